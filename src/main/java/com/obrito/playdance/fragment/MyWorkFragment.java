/*
 * Shows a user's video works in one of three modes chosen by type: 1 lists the user's own videos,
 * 2 the videos the user liked, and 3 swaps the grid for two tabbed MyWorkItemFragment pages built
 * with types 1 and 2. In the grid modes, lazyLoad and pull-to-refresh reset page to 1, load-more
 * keeps the current page, and loadData picks the endpoint by type. Each successful response
 * advances page, replaces or extends both the adapter and urlList, and toggles the empty-state
 * view and the no-more-data footer. urlList mirrors the grid so a tapped cell can open
 * VideoPlayActivity with the full list and its position.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.VideoPlayActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.VideoListBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.MyPagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyWorkFragment extends BaseFragment {

    @BindView(R.id.rv_mywork)
    RecyclerView rvMywork;
    @BindView(R.id.stl_mywork)
    SlidingTabLayout stlMywork;
    @BindView(R.id.vp_mywork)
    ViewPager vpMywork;
    @BindView(R.id.srl_mywork)
    SmartRefreshLayout srlMywork;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata_title)
    TextView tvNodataTitle;
    @BindView(R.id.tv_nodata_desc)
    TextView tvNodataDesc;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;


    /**
     * Pages for type 3 only; filled once by initViewPager and paired by index with mTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;
    private MyPagerAdapter mAdapter;

    /**
     * Built only for types 1 and 2; its list and urlList are kept in the same order.
     */
    CanRVAdapter adapter;
    /**
     * Serialized whole into the player intent, so it must hold the same items in the same order as
     * the adapter for the tapped position to index the right video.
     */
    private List<VideoListBean.ObjBean.ListBean> urlList = new ArrayList<>();
    /**
     * Next page to request, counting from 1; reset to 1 on refresh and lazy load, and incremented
     * after each successful response that carries an obj.
     */
    private int page;
    /**
     * 1 means own videos, 2 liked videos, 3 tabbed pages; any other value skips both setup
     * branches, and loadData requests nothing.
     */
    private int type;
    private String userId;


    /**
     * type and userId are kept in the arguments and restored in onCreate. initView and every
     * request read them from the instance.
     */
    public static MyWorkFragment newInstance(int type, String userId) {
        Bundle bundle = new Bundle();//创建Bundle对象
        bundle.putInt("type", type);
        bundle.putString("userId", userId);
        MyWorkFragment fragment = new MyWorkFragment();
        fragment.setArguments(bundle);
        // Also set directly so the values are present on the instance before onCreate runs.
        fragment.type = type;
        fragment.userId = userId;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores both values from the arguments, which the system keeps when it re-creates the
        // fragment, while plain fields start over.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            userId = getArguments().getString("userId");
        }
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_my_work;
    }

    @Override
    protected void initView(View view) {
        // Grid modes show the refresh layout and hide the tab strip and pager.
        if (type == 1 || type == 2) {
            srlMywork.setVisibility(View.VISIBLE);
            stlMywork.setVisibility(View.GONE);
            vpMywork.setVisibility(View.GONE);
            initRecycler();
            srlMywork.setRefreshFooter(new ClassicsFooter(mContext));
            srlMywork.setRefreshHeader(new ClassicsHeader(mContext));
            srlMywork.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Load-more leaves page as it is, since the last successful response already
                    // advanced it.
                    loadData();
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Refresh restarts from page 1 so the response replaces the list instead of
                    // appending to it.
                    page = 1;
                    loadData();
                }
            });
            // Only the liked mode replaces the empty-state image and texts; mode 1 keeps the
            // layout's own.
            if (type == 2) {
                ivNodata.setImageResource(R.mipmap.mylike_nodata);
                tvNodataTitle.setText("互相喜欢，礼尚往来");
                tvNodataDesc.setText("还没有记录，喜欢的作品都将在这里展示");
            }
        } else if (type == 3) {

            // Tab mode has no list of its own, so its empty-state view is hidden outright.
            llNodata.setVisibility(View.GONE);
            srlMywork.setVisibility(View.GONE);
            stlMywork.setVisibility(View.VISIBLE);
            vpMywork.setVisibility(View.VISIBLE);
            initViewPager();
        }

    }

    @Override
    protected void lazyLoad() {
        page = 1;
        loadData();
    }

    private void loadData() {

        // Type 3 and any other value send no request here.
        if (type == 1) {
            getVideoListByUser();
        } else if (type == 2) {
            getVideoListByUserParise();
        }
    }

    private void initRecycler() {
        //赋值adapter
        rvMywork.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Three items per row; each cell shows the like count as text and loads the cover from
        // getPicFullUrl with Glide.
        adapter = new CanRVAdapter<VideoListBean.ObjBean.ListBean>(rvMywork, R.layout.item_mywork) {
            @Override
            protected void setView(CanHolderHelper helper, int position, VideoListBean.ObjBean.ListBean listBean) {

                // Concatenation converts the numeric count to its decimal text.
                helper.setText(R.id.tv_item_mywork, listBean.getPariseAmount() + "");
                ImageView iv = helper.getImageView(R.id.iv_item_mywork);
                Glide.with(mContext).load(listBean.getPicFullUrl()).into(iv);
                // A new listener is set on every bind and replaces the previous one, so position
                // always matches the row currently shown.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bundle = new Bundle();
                        // The whole list travels with the tapped index as pos; the cast works
                        // because urlList is created as an ArrayList, which is Serializable.
                        bundle.putSerializable("urlList", (Serializable) urlList);
                        it = new Intent(mContext, VideoPlayActivity.class);
                        it.putExtras(bundle);
                        it.putExtra("pos", position);
                        startActivity(it);
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        rvMywork.setAdapter(adapter);

    }

    private void initViewPager() {
        // Titles and pages pair by index: tab 0 uses item type 1 and tab 1 uses item type 2, both
        // for the same userId.
        mTitles = new String[]{"课时", "课程"};
        mFragments.add(MyWorkItemFragment.newInstance(1, userId));
        mFragments.add(MyWorkItemFragment.newInstance(2, userId));
        // The child fragment manager ties the pages to this fragment's lifecycle.
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        vpMywork.setAdapter(mAdapter);
        // The tab strip is bound only after the pager has its adapter, and it takes the same
        // titles.
        stlMywork.setViewPager(vpMywork, mTitles);
    }


    /**
     * Requests one page of 20 of the user's own videos; the same callback handles both the first
     * page and later pages.
     */
    private void getVideoListByUser() {
        Map<String, Object> bodyValue = new HashMap<String, Object>();
        bodyValue.put("pageNum", page);
        bodyValue.put("pageSize", 20);
        bodyValue.put("userId", userId);
        HttpBusiness.getInstance().postMap(mContext, "search/getVideoListByUser", bodyValue, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                // Both the refresh and the load-more spinner are stopped, whichever gesture
                // started the request.
                srlMywork.finishRefresh();
                srlMywork.finishLoadMore();
                VideoListBean videoListBean = new Gson().fromJson(data, VideoListBean.class);
                // A null obj leaves page unchanged, so the next load-more asks for the same page
                // again.
                if (videoListBean.getObj() != null) {
                    // The empty state shows only for an empty first page; an empty later page
                    // leaves the existing grid visible.
                    if (videoListBean.getObj().getList().size() > 0) {
                        llNodata.setVisibility(View.GONE);
                    } else if (page == 1) {
                        llNodata.setVisibility(View.VISIBLE);
                    }
                    // A page shorter than the pageSize of 20 marks the end; for example, 12 items
                    // on page 3 disables further load-more.
                    if (videoListBean.getObj().getList().size() < 20)
                        srlMywork.setNoMoreData(true);
                    // Page 1 replaces both lists and later pages append to both, which keeps
                    // urlList aligned with adapter positions.
                    if (page == 1) {
                        urlList.clear();
                        urlList.addAll(videoListBean.getObj().getList());
                        adapter.setList(videoListBean.getObj().getList());
                    } else {
                        urlList.addAll(videoListBean.getObj().getList());
                        adapter.addMoreList(videoListBean.getObj().getList());
                    }
                    // After a full first page of 20 items, page becomes 2 for the next load-more.
                    page++;
                }
            }

            @Override
            public void onError(String msg) {
                // On error page stays put, so retrying loads the same page.
                srlMywork.finishRefresh();
                srlMywork.finishLoadMore();
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * Same request shape and response handling as getVideoListByUser, against the liked-videos
     * endpoint; a change to paging must be made in both.
     */
    private void getVideoListByUserParise() {
        Map<String, Object> bodyValue = new HashMap<String, Object>();
        bodyValue.put("pageNum", page);
        bodyValue.put("pageSize", 20);
        bodyValue.put("userId", userId);
        HttpBusiness.getInstance().postMap(mContext, "search/getVideoListByUserParise", bodyValue, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                srlMywork.finishRefresh();
                srlMywork.finishLoadMore();
                VideoListBean videoListBean = new Gson().fromJson(data, VideoListBean.class);
                if (videoListBean.getObj() != null) {
                    if (videoListBean.getObj().getList().size() > 0) {
                        llNodata.setVisibility(View.GONE);
                    } else if (page == 1) {
                        llNodata.setVisibility(View.VISIBLE);
                    }
                    if (videoListBean.getObj().getList().size() < 20)
                        srlMywork.setNoMoreData(true);
                    if (page == 1) {
                        urlList.clear();
                        urlList.addAll(videoListBean.getObj().getList());
                        adapter.setList(videoListBean.getObj().getList());
                    } else {
                        urlList.addAll(videoListBean.getObj().getList());
                        adapter.addMoreList(videoListBean.getObj().getList());
                    }
                    page++;
                }
            }

            @Override
            public void onError(String msg) {
                srlMywork.finishRefresh();
                srlMywork.finishLoadMore();
                ToastUtils.showShort(mContext, msg);
            }
        });
    }
}
