/*
 * Shows one class's hour summary. On start it reads a class id and a mode from the launching
 * intent, builds two PartnerFragment pages for that id, and fetches the class detail from the
 * server to fill the header and the two count labels. Two tab labels and a ViewPager stay in step
 * through showIndicator, whether the user taps a tab or swipes. An edit button opens
 * CreateCourseTimeActivity for the same id, and the detail is fetched again when a
 * CreateCourseTime event message arrives.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.adapter.MyFragmentPagerAdapter;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.CourseDetailBean;
import com.obrito.playdance.fragment.PartnerFragment;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassHourActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.iv_classhour_img)
    ImageView ivClasshourImg;
    @BindView(R.id.tv_classhour_title)
    TextView tvClasshourTitle;
    @BindView(R.id.tv_classhour_buynum)
    TextView tvClasshourBuynum;   //人数
    @BindView(R.id.tv_classhour_hournum)
    TextView tvClasshourHournum;  //课时数
    @BindView(R.id.tv_classhour_kind)
    TextView tvClasshourKind;     //舞种
    @BindViews({R.id.tv_classhour_buy, R.id.tv_classhour_drawback})
    List<TextView> titles;        //类别列表
    @BindViews({R.id.tv_classhour_buytimes, R.id.tv_classhour_drawbacknum})
    List<TextView> nums;          //数量列表
    @BindViews({R.id.iv_classhour_indicator1, R.id.iv_classhour_indicator2})
    List<ImageView> indicators;   //指示器列表
    @BindView(R.id.vp_classhour)
    ViewPager vpClasshour;
    private MyFragmentPagerAdapter mAdapter;
    /**
     * Holds the pages in display order; the adapter is built from this list, so its order decides
     * which page each tab selects.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Class id from the intent, or 0 when the extra is absent. It is sent as classesId in the
     * detail request and passed to both pages.
     */
    private int id;
    /**
     * Type 2 hides the edit button in initView; any other value, including the default 0, leaves
     * it shown.
     */
    private int type;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_class_hour);
    }

    @Override
    public void initView() {
        // id must be read before initViewPager runs, because both pages are created with its
        // current value and are never rebuilt.
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type",0);

        tvTitle.setText("课时详情");
        ivTitleRight.setImageResource(R.mipmap.danceroom_edit);
        initViewPager();
        if (type==2){
            ivTitleRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        classesDetail();
    }

    @Override
    public void doEventBus(String msg) {
        // Reloads the header when the course-time screen posts this message, so edits made there
        // show up here.
        if (msg.equals("CreateCourseTime")){
            classesDetail();
        }
    }

    @OnClick({R.id.iv_title_back, R.id.iv_title_right, R.id.tv_classhour_buy, R.id.tv_classhour_drawback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.iv_title_right:   //跳转至课时设置
                // it and mContext come from BaseActivity. The next screen receives the class id
                // together with type 2.
                it = new Intent(mContext, CreateCourseTimeActivity.class);
                it.putExtra("id",id);
                it.putExtra("type",2);
                startActivity(it);
                break;
            case R.id.tv_classhour_buy:
                // showIndicator is called directly because setCurrentItem on the page already
                // shown fires no onPageSelected. When the page does change, the listener repeats
                // the same update harmlessly.
                showIndicator(0);
                vpClasshour.setCurrentItem(0);
                break;
            case R.id.tv_classhour_drawback:
                showIndicator(1);
                vpClasshour.setCurrentItem(1);
                break;
        }
    }

    private void initViewPager() {
        // Page order must match the tab lists: the fragment built with 1 sits at index 0 (buy tab)
        // and the one built with 2 at index 1 (drawback tab).
        mFragments.add(PartnerFragment.newInstance(4,1,id));
        mFragments.add(PartnerFragment.newInstance(4,2,id));
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        vpClasshour.setAdapter(mAdapter);

        // Keeps the tab styling in step when the user swipes between pages; only onPageSelected
        // does any work.
        vpClasshour.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showIndicator(int position) {
        // The bound of 2 matches the size of each bound list. For example, position 1 paints index
        // 0 gray and hides its indicator, then paints index 1 dark and shows its indicator.
        // INVISIBLE rather than GONE keeps the hidden indicator's space, so the tab row does not
        // shift.
        for (int i = 0; i < 2; i++) {
            if (position == i) {
                titles.get(i).setTextColor(Color.parseColor("#ff2b2c30"));
                nums.get(i).setTextColor(Color.parseColor("#ff2b2c30"));
                indicators.get(i).setVisibility(View.VISIBLE);
            } else {
                titles.get(i).setTextColor(Color.parseColor("#7B7D86"));
                nums.get(i).setTextColor(Color.parseColor("#7B7D86"));
                indicators.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 获取班级详情-基本信息
     */
    private void classesDetail(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("classesId",id);
        HttpBusiness.getInstance().postMap(mContext, "front/classes/detail", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                // The response body is parsed into CourseDetailBean, and every header field below
                // reads from its obj.
                CourseDetailBean bean = new Gson().fromJson(data,CourseDetailBean.class);
                Glide.with(mContext).load(bean.getObj().getPicFullUrl()).into(ivClasshourImg);
                tvClasshourTitle.setText(bean.getObj().getName());
                tvClasshourBuynum.setText(bean.getObj().getSalesAmount()+"人购买");
                // Only the first price entry is used; for example, a classAmount of 10 shows
                // "10课时起". With an empty list this label keeps whatever text it had.
                if (bean.getObj().getPriceList().size()>0){
                    tvClasshourHournum.setText(bean.getObj().getPriceList().get(0).getClassAmount()+"课时起");
                }
                tvClasshourKind.setText(bean.getObj().getDanceType());
                // Concatenating with "" yields a String, so the CharSequence overload of setText
                // receives the counts.
                nums.get(0).setText(""+bean.getObj().getSalesAmount());
                nums.get(1).setText(""+bean.getObj().getRefundOrderAmunt());
            }

            @Override
            public void onError(String data) {
                // The error text from the callback is shown as a short toast; the views keep their
                // previous content.
                ToastUtils.showShort(mContext,data);
            }
        });
    }
}
