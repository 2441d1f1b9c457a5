/*
 * Shows a paged list of the users a given user follows, or of that user's fans, chosen by the type
 * extra, with a follow toggle on each row. initView reads type and userId and wires the
 * pull-to-refresh layout, whose refresh and load-more both go through loadData to followList or
 * fansList. Those two share the page counter and the row list: page 1 replaces the list, later
 * pages append to it, and the result is pushed to the adapter. Tapping a row opens that user's
 * profile. Tapping the toggle calls userFollow or followCancel, which flip that row's flag in the
 * shared list on success, or opens the login screen when no token is stored.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.FollowBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe 关注、粉丝列表
 */
public class FollowActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_nadata)
    ImageView ivNadata;
    @BindView(R.id.tv_nadata_title)
    TextView tvNadataTitle;
    @BindView(R.id.tv_nadata_desc)
    TextView tvNadataDesc;
    @BindView(R.id.ll_nadata)
    LinearLayout llNadata;
    @BindView(R.id.rv_follow)
    RecyclerView rvFollow;
    @BindView(R.id.srl_follow)
    SmartRefreshLayout srlFollow;

    /**
     * Shows the rows of the shared list. setList is called after every page load and after every
     * follow change.
     */
    private CanRVAdapter adapter;
    private int type;//1:关注列表  其他:粉丝列表
    /**
     * The next page to request, counting from 1. It is set to 1 for the first load and for
     * refresh, and advances only after a successful page.
     */
    private int page;
    /**
     * The user whose list is shown, sent as userId in both list requests. It is null when the
     * intent lacks the extra.
     */
    private String userId;
    /**
     * All rows loaded so far, in page order. The positions passed to userFollow and followCancel
     * index into this list.
     */
    private List<FollowBean.ObjBean.ListBean> list = new ArrayList<>();
    private boolean followFlag;

    @Override
    public void initContentView(Bundle bundle) {
        setContentView(R.layout.activity_follow);

    }

    @Override
    public void initView() {
        // type defaults to 1, so an intent without the extra shows the follow list.
        type = getIntent().getIntExtra("type",1);
        userId = getIntent().getStringExtra("userId");

        // Only the follow list sets the empty-state image and texts. The fans list keeps the
        // layout's own.
        if (type == 1) {
            tvTitle.setText("关注");
            ivNadata.setImageResource(R.mipmap.follow_nodata);
            tvNadataTitle.setText("目前还没有关注");
            tvNadataDesc.setText("有关注的用户将显示在这里");
        } else {
            tvTitle.setText("粉丝");
        }
        srlFollow.setRefreshHeader(new ClassicsHeader(mContext));
        srlFollow.setRefreshFooter(new ClassicsFooter(mContext));
        srlFollow.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more leaves page as the last success left it, so it asks for the next page.
                // After a failure it asks for the same page again.
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the reply replaces the list instead of appending
                // to it.
                page = 1;
                loadData();
            }
        });
        initRecycler();

    }

    @Override
    public void initData() {
        page = 1;
        loadData();
    }

    /**
     * Both list requests share page, list and the adapter, and differ only in the endpoint they
     * call.
     */
    private void loadData(){
        if (type == 1){
            followList();
        }else {
            fansList();
        }
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        onBackPressed();
    }

    private void initRecycler() {
        rvFollow.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CanRVAdapter<FollowBean.ObjBean.ListBean>(rvFollow,R.layout.item_follow) {
            @Override
            protected void setView(CanHolderHelper helper, final int position, final FollowBean.ObjBean.ListBean bean) {
                final ImageView iv_sex = helper.getImageView(R.id.iv_item_follow_sex);
                final ImageView iv_follow = helper.getImageView(R.id.iv_item_follow_follow);
                final CircleImageView civ = helper.getView(R.id.civ_item_follow);
                final LinearLayout item = helper.getView(R.id.item);
                followFlag = bean.isFollowFlag();
                // The icon and the background are both set in each branch, so a recycled row shows
                // this bean's flag rather than the previous one's.
                if (bean.isFollowFlag() == true){
                    iv_follow.setImageResource(R.mipmap.choosed);
                    iv_follow.setBackgroundResource(R.drawable.solid_gray_40);
                }else {
                    iv_follow.setImageResource(R.mipmap.icon_add_follow_white);
                    iv_follow.setBackgroundResource(R.drawable.solid_red_30);
                }
                // The follow list reads each record's main* fields and the fans list reads its
                // follow* fields, for the name, picture, sex and the profile to open.
                if (type == 1){
                    helper.setText(R.id.tv_item_follow_name,bean.getMainName());
                    // An empty or null remark is replaced by a fixed placeholder motto.
                    if (TextUtils.isEmpty(bean.getMainRemark())){
                        helper.setText(R.id.tv_item_follow_motto,"跑圈中～我也在想怎么填简介");
                    }else {
                        helper.setText(R.id.tv_item_follow_motto, bean.getMainRemark());
                    }
                    Glide.with(mContext).load(bean.getMainPic()).into(civ);
                    // Sex 1 shows the boy icon, and any other value shows the girl icon.
                    if (bean.getMainSex() == 1)
                        iv_sex.setImageResource(R.mipmap.message_boy);
                    else
                        iv_sex.setImageResource(R.mipmap.message_girl);
                }else {
                    helper.setText(R.id.tv_item_follow_name,bean.getFollowName());
                    if (TextUtils.isEmpty(bean.getMainRemark())){
                        helper.setText(R.id.tv_item_follow_motto,"跑圈中～我也在想怎么填简介");
                    }else {
                        helper.setText(R.id.tv_item_follow_motto, bean.getMainRemark());
                    }
                    Glide.with(mContext).load(bean.getFollowPic()).into(civ);
                    if (bean.getFollowSex() == 1)
                        iv_sex.setImageResource(R.mipmap.message_boy);
                    else
                        iv_sex.setImageResource(R.mipmap.message_girl);
                }


                // Both listeners are set again on every bind, replacing those of the bean the
                // recycled row showed before. Each click therefore acts on the bean and position
                // bound last.
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (type == 1){
                            PersonalInfoActivity.startAty(mContext,2,bean.getMainUid());
                        }else {
                            PersonalInfoActivity.startAty(mContext,2,bean.getFollowUid());
                        }
                    }
                });
                iv_follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no stored token, no follow request is sent and the login screen
                        // opens instead.
                        if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                            it = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(it);
                        } else {
                            if (type == 1){
                                // The row's current flag picks the action: true unfollows and
                                // false follows. The bound position goes along so the callback can
                                // update the matching entry in list.
                                if (bean.isFollowFlag() == true)
                                    followCancel(bean.getMainUid(),position);
                                else
                                    userFollow(bean.getMainUid(),position);
                            }else {
                                if (bean.isFollowFlag() == true)
                                    followCancel(bean.getFollowUid(),position);
                                else
                                    userFollow(bean.getFollowUid(),position);
                            }
                        }

                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {
            }
        };
        rvFollow.setAdapter(adapter);
    }

    private void followList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        // Pages hold 10 rows, and a reply with fewer than 10 ends loading. For example, with 23
        // users, pages 1 and 2 return 10 each, and page 3 returns 3, sets no-more-data and leaves
        // page at 4.
        map.put("pageSize", 10);
        map.put("userId", userId);
        HttpBusiness.getInstance().postMap(mContext, "front/user/followList", map, false,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // Both indicators are finished whichever gesture started the request, so
                        // neither keeps spinning.
                        srlFollow.finishRefresh();
                        srlFollow.finishLoadMore();
                        FollowBean bean = new Gson().fromJson(result, FollowBean.class);
                        // Rows hide the empty state; an empty first page shows it again.
                        if (bean.getObj().getList().size() > 0){
                            llNadata.setVisibility(View.GONE);
                        } else if (page == 1) {
                            llNadata.setVisibility(View.VISIBLE);
                        }
                        // A page of exactly 10 rows keeps load-more open, so the next load-more
                        // may return an empty page. That reply still advances page.
                        if (bean.getObj().getList().size() < 10){
                            srlFollow.setNoMoreData(true);
                        }
                        // Page 1 replaces the rows so that a refresh drops stale entries. Later
                        // pages append.
                        if (page == 1){
                            list.clear();
                            list.addAll(bean.getObj().getList());
                        }else {
                            list.addAll(bean.getObj().getList());
                        }
                        adapter.setList(list);
                        // Advanced only here, on success, so the next load-more asks for the
                        // following page.
                        page++;
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure, page and list are left unchanged, so a retry requests the
                        // same page again.
                        srlFollow.finishRefresh();
                        srlFollow.finishLoadMore();
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }
    /**
     * Runs the same paging flow as followList, but against the fans endpoint.
     */
    private void fansList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 10);
        map.put("userId", userId);
        HttpBusiness.getInstance().postMap(mContext, "front/user/fansList", map, false,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        srlFollow.finishRefresh();
                        srlFollow.finishLoadMore();
                        FollowBean bean = new Gson().fromJson(result, FollowBean.class);
                        if (bean.getObj().getList().size() > 0){
                            llNadata.setVisibility(View.GONE);
                        } else if (page == 1) {
                            llNadata.setVisibility(View.VISIBLE);
                        }
                        if (bean.getObj().getList().size() < 10){
                            srlFollow.setNoMoreData(true);
                        }
                        if (page == 1){
                            list.clear();
                            list.addAll(bean.getObj().getList());
                        }else {
                            list.addAll(bean.getObj().getList());
                        }
                        adapter.setList(list);
                        page++;
                    }

                    @Override
                    public void onError(String msg) {
                        srlFollow.finishRefresh();
                        srlFollow.finishLoadMore();
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }


    /**
     * The userId parameter hides the field of the same name, so the id sent is the tapped user's,
     * not the list owner's.
     */
    private void userFollow(int userId, final int pos) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        HttpBusiness.getInstance().postMap(mContext, "front/user/follow", map, false,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.showShort(mContext, "关注成功");
                        // pos was captured when the row was bound. The entry is updated locally
                        // instead of reloading the page, and setList redraws the row with the
                        // followed icon.
                        list.get(pos).setFollowFlag(true);
                        adapter.setList(list);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    /**
     * Mirrors userFollow against the unfollow endpoint, and clears the row's flag on success.
     */
    private void followCancel(int userId, final int pos) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        HttpBusiness.getInstance().postMap(mContext, "front/user/followCancel", map, false,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.showShort(mContext, "已取消关注");
                        // Clearing the flag makes the next tap on this row send a follow request
                        // instead.
                        list.get(pos).setFollowFlag(false);
                        adapter.setList(list);
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure the flag is unchanged, so the toggle keeps its old look and
                        // the same action on the next tap.
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the back-icon click to this activity's window, after
        // super.onCreate has run.
        ButterKnife.bind(this);
    }
}
