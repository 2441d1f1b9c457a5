/*
 * Detail screen for one dance room. initView fills the header from values in the arguments bundle
 * and sets up a two-tab pager, then lazyLoad posts the room id to the detail endpoint and
 * overwrites the header text with the server's values. The three summary rows open the price,
 * timetable or comment screens, each passed the same room id. The id, score and commentNum fields
 * keep their argument values throughout, since the network reply only changes the displayed text.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.BrandTimetableActivity;
import com.obrito.playdance.activity.CommentActivity;
import com.obrito.playdance.activity.DanceroomPriceActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.DanceroomDetailBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class DanceroomDetailFragment extends BaseFragment {
    @BindView(R.id.iv_danceroom_img)
    ImageView ivDanceroomImg;
    @BindView(R.id.tv_danceroom_name)
    TextView tvDanceroomName;
    @BindView(R.id.tv_danceroom_students)
    TextView tvDanceroomStudents;
    @BindView(R.id.stl_danceroom)
    SlidingTabLayout stlDanceroom;
    @BindView(R.id.vp_danceroom)
    ViewPager vpDanceroom;
    @BindView(R.id.tv_danceroom_price)
    TextView tvDanceroomPrice;
    @BindView(R.id.tv_danceroom_time)
    TextView tvDanceroomTime;
    @BindView(R.id.tv_danceroom_comment)
    TextView tvDanceroomComment;

    private MyPagerAdapter mAdapter;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private String[] mTitles;

    private int id;
    private String danceroomName, danceroomImg, studentNum, price, freeScope;
    private float score;
    private int commentNum;

    /**
     * The caller's bundle becomes the arguments as is, so it must carry every key initView reads,
     * with commentNum and score as numeric strings.
     */
    public static DanceroomDetailFragment newInstance(Bundle bundle) {

        DanceroomDetailFragment danceroomDetailFragment = new DanceroomDetailFragment();
        danceroomDetailFragment.setArguments(bundle);

        return danceroomDetailFragment;
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_danceroom_detail;
    }

    @Override
    protected void initView(View view) {
        id = getArguments().getInt("id", 0);
        danceroomName = getArguments().getString("danceroomName");
        danceroomImg = getArguments().getString("danceroomImg");
        price = getArguments().getString("price");
        // parseInt and parseFloat throw on a missing or non-numeric value, so these two keys are
        // preconditions; for example score "5" becomes 5.0f and later prints as "5.0分".
        commentNum = Integer.parseInt(getArguments().getString("commentNum"));
        studentNum = getArguments().getString("studentNum");
        score = Float.parseFloat(getArguments().getString("score"));
        freeScope = getArguments().getString("freeScope");

        Glide.with(mContext).load(danceroomImg).into(ivDanceroomImg);
        tvDanceroomName.setText(danceroomName);
        tvDanceroomStudents.setText("累计" + studentNum + "人到舞蹈室学习");
        tvDanceroomPrice.setText("¥" + price + "起");
        tvDanceroomTime.setText("本月" + freeScope + "个时间段空闲");
        // With score 4.5f and commentNum 3 this shows "4.5分  3条评论".
        tvDanceroomComment.setText(score + "分  " + commentNum + "条评论");

        initViewPager();
    }

    @Override
    protected void lazyLoad() {
        danceRoomDetail();
    }

    @OnClick({R.id.ll_danceroom_price, R.id.ll_danceroom_time, R.id.ll_danceroom_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_danceroom_price:
                it = new Intent(mContext, DanceroomPriceActivity.class);
                it.putExtra("id", id);
                startActivity(it);
                break;
            case R.id.ll_danceroom_time:
                it = new Intent(mContext, BrandTimetableActivity.class);
                it.putExtra("id", id);
                // Type 4 is passed here and to CommentActivity, alongside the room id.
                it.putExtra("type", 4);
                startActivity(it);
                break;
            case R.id.ll_danceroom_comment:
                // The comment screen opens only when the count from the arguments is above zero;
                // otherwise a short toast appears instead.
                if (commentNum > 0) {
                    it = new Intent(mContext, CommentActivity.class);
                    it.putExtra("type", 4);
                    it.putExtra("id", id);
                    it.putExtra("commentNum", commentNum);
                    it.putExtra("score", score);
                    startActivity(it);
                } else {
                    ToastUtils.showShort(mContext, "暂无评论");
                }
                break;

            default:
                break;
        }
    }

    private void initViewPager() {
        // Titles and pages are paired by index, and the same title array goes to both the adapter
        // and the tab layout, so their lengths must stay equal.
        mTitles = new String[]{"班级", "课程"};
        mFragments.add(CmineItemFragment.newInstance(51, id));
        mFragments.add(CmineItemFragment.newInstance(52, id));
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        vpDanceroom.setAdapter(mAdapter);
        stlDanceroom.setViewPager(vpDanceroom, mTitles);
    }

    private void danceRoomDetail() {
        HashMap map = new HashMap();
        map.put("id", id);
        // The raw map carries the id as an Integer; the reply is parsed into DanceroomDetailBean,
        // and only the header text views are updated.
        HttpBusiness.getInstance().postMap(mContext, "front/factory/danceroom/detail", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                DanceroomDetailBean bean = new Gson().fromJson(response, DanceroomDetailBean.class);
                tvDanceroomName.setText(bean.getObj().getName());
                tvDanceroomStudents.setText("累计" + bean.getObj().getStudentAmount() + "人到舞蹈室学习");
                tvDanceroomPrice.setText("¥" + bean.getObj().getMinPrice() + "起");
                tvDanceroomTime.setText("本月" + bean.getObj().getFreeScope() + "个时间段空闲");
                // The score part still comes from the arguments, while the comment count comes
                // from the reply.
                tvDanceroomComment.setText(score + "分  " + bean.getObj().getCommentAmount() + "条评论");

            }

            @Override
            public void onError(String error) {
                // On failure the header keeps the values shown from the arguments, and the error
                // text is shown as a toast.
                ToastUtils.showShort(mContext, error);
            }
        });
    }
}
