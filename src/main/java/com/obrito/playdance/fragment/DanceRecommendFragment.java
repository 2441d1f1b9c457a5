/*
 * Shows a vertically paged video feed whose pages come from a VerticalViewPagerAdapter built over
 * the shared urlList. The type argument picks the source: type 1 reads the followed-video list,
 * and only loads it if a token is stored. Other types read videoList when a token exists and
 * search/videoList otherwise. Pull-to-refresh replaces the list from page 1, load-more appends the
 * next page, and the page-scroll listener decides which gesture is currently allowed. The first
 * load runs in lazyLoad. EventBus carries "VideoPauseOne" out when the page is hidden or paused,
 * and "VideoPublish" or "login" in to trigger refreshes.
 */
package com.obrito.playdance.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.adapter.VerticalViewPagerAdapter;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.VideoListBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DanceRecommendFragment extends BaseFragment {
    @BindView(R.id.vvp_dance_item)
    VerticalViewPager vvp_dance_item;
    @BindView(R.id.pb_dance)
    ProgressBar pbDance;
    private VerticalViewPagerAdapter adapter;
    /**
     * The loaders mutate this list in place. They then either reassign it to the adapter or call
     * notifyDataSetChanged, so list and adapter must stay the same object.
     */
    private List<VideoListBean.ObjBean.ListBean> urlList = new ArrayList<>();
    /**
     * Next page for the two general feeds. It starts at 1, is reset to 1 on refresh, and is reset
     * to 1 after any response with fewer than 10 items.
     */
    private int pageNum = 1;
    private int type;
    /**
     * Tells videoList and searchVideoList whether to replace or append. Only the refresh listener
     * sets it to true, so the first lazyLoad runs with false and appends to the empty list.
     */
    private boolean isRefresh;
    /**
     * Separate page counter for type 1, used as the argument to videoFollowList.
     */
    private int pageNumFollow = 1;
    @BindView(R.id.srl_dance_item)
    SmartRefreshLayout srl_dance_item;

    public DanceRecommendFragment() {
    }

    /**
     * The type is stored both on the instance and in the arguments Bundle, so a fragment recreated
     * by the system recovers it in onCreate.
     */
    public static DanceRecommendFragment newInstance(int type) {
        Bundle args = new Bundle();
        DanceRecommendFragment fragment = new DanceRecommendFragment();
        fragment.type = type;
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The current field is the default, so a Bundle without "type" leaves it unchanged.
            type = getArguments().getInt("type", type);
        }
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_dance_recommend;
    }

    @Override
    protected void initView(View view) {
        adapter = new VerticalViewPagerAdapter(getChildFragmentManager());
        // Keeps two pages on each side of the current one alive, so neighbouring video fragments
        // stay created while the user swipes.
        vvp_dance_item.setOffscreenPageLimit(2);
        adapter.setUrlList(urlList);
        vvp_dance_item.setAdapter(adapter);
        // Pull-to-refresh only on the first page, load-more only on the last one
        vvp_dance_item.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Example with 10 items: on position 0, scrolled under halfway, refresh is
                // enabled. Position 9 equals size minus 1 and enables load-more, and positions 1
                // to 8 disable both. On an empty list, position 0 still matches the first branch.
                if (i == 0 && v < 0.5) {
                    srl_dance_item.setEnableRefresh(true);
                    srl_dance_item.setEnableLoadMore(false);
                } else if (i == urlList.size() - 1) {
                    srl_dance_item.setEnableRefresh(false);
                    srl_dance_item.setEnableLoadMore(true);
                } else {
                    srl_dance_item.setEnableRefresh(false);
                    srl_dance_item.setEnableLoadMore(false);
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        srl_dance_item.setRefreshHeader(new ClassicsHeader(mContext));
        srl_dance_item.setRefreshFooter(new ClassicsFooter(mContext));
        srl_dance_item.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The follow feed decides replace or append from its page argument, so it never
                // reads isRefresh and load-more passes the counter unchanged.
                if (type == 1) {
                    videoFollowList(pageNumFollow);
                } else {
                    isRefresh = false;
                    // A stored token selects the logged-in endpoint, and without one the search
                    // endpoint serves the same list shape.
                    if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                        searchVideoList();
                    } else {
                        videoList();
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (type == 1) {
                    pageNumFollow = 1;
                    videoFollowList(pageNumFollow);
                } else {
                    isRefresh = true;
                    pageNum = 1;
                    if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                        searchVideoList();
                    } else {
                        videoList();
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (type == 1) {
            // With no token the follow feed requests nothing, so the progress bar stays visible
            // until a "login" event triggers a refresh.
            if (!TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                videoFollowList(pageNumFollow);
            }
        } else {
            if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                searchVideoList();
            } else {
                videoList();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the page in a parent pager sends the same message as onPause, so both cases pause
        // playback through whoever listens for it.
        if (!isVisibleToUser) {
            EventBus.getDefault().post("VideoPauseOne");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().post("VideoPauseOne");
    }

    /**
     * "VideoPublish" re-enables refresh for every type but auto-refreshes only type 2. "login"
     * auto-refreshes every type, and autoRefresh ends in the onRefresh listener above.
     */
    @Override
    public void doEventBus(String msg) {
        if (msg.equals("VideoPublish")) {
            srl_dance_item.setEnableRefresh(true);
            if (type == 2) {
                srl_dance_item.autoRefresh();
            }
        }
        if (msg.equals("login")) {
            srl_dance_item.autoRefresh();
        }
    }

    private void makeData() {
        for (int i = 0; i < 10; i++) {
            VideoListBean.ObjBean.ListBean listBean = new VideoListBean.ObjBean.ListBean();
            listBean.setVideoFullUrl("http://img.video.example/news//2019-12-26/f1146dd1-648d-4db4-95f9-f7958a52fc5a.mp4");
            urlList.add(listBean);
        }
    }

    /**
     * The parameter shadows the pageNum field, so the page-1 check below tests the argument, not
     * the general-feed counter.
     */
    private void videoFollowList(int pageNum) {
        HashMap map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        HttpBusiness.getInstance().postMap(mContext, "front/video/videoFollowList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                // One callback serves both gestures, so both are finished whichever one started
                // the request.
                srl_dance_item.finishLoadMore();
                srl_dance_item.finishRefresh();
                VideoListBean videoListBean = new Gson().fromJson(response, VideoListBean.class);
                // The spinner is hidden only after a non-empty page, so an empty first response
                // leaves it showing.
                if (videoListBean.getObj().getList().size() > 0) {
                    pbDance.setVisibility(View.GONE);
                }
                // A short page marks the end: for example, 7 items sets no-more-data, and further
                // load-more gestures stop requesting.
                if (videoListBean.getObj().getList().size() < 10) {
                    srl_dance_item.setNoMoreData(true);
                }
                // Setting the adapter again redraws the pager from the first position with the
                // replaced list. Later pages append and just notify.
                if (pageNum == 1) {
                    urlList.clear();
                    urlList.addAll(videoListBean.getObj().getList());
                    adapter.setUrlList(urlList);
                    vvp_dance_item.setAdapter(adapter);
                } else {
                    urlList.addAll(videoListBean.getObj().getList());
                    adapter.notifyDataSetChanged();
                }
                // Example: refresh sets 1 and requests page 1, success makes it 2, and the next
                // load-more asks for page 2.
                pageNumFollow++;
            }

            @Override
            public void onError(String exception) {
                srl_dance_item.finishLoadMore();
                srl_dance_item.finishRefresh();
                ToastUtils.showShort(mContext, exception);
            }
        });
    }

    private void videoList() {
        HashMap map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        HttpBusiness.getInstance().postMap(mContext, "front/video/videoList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                srl_dance_item.finishLoadMore();
                srl_dance_item.finishRefresh();
                VideoListBean videoListBean = new Gson().fromJson(response, VideoListBean.class);
                if (videoListBean.getObj().getList().size() > 0) {
                    pbDance.setVisibility(View.GONE);
                }
                // Replace on refresh so old items do not stay ahead of the fresh page. Otherwise
                // the new items are appended in place.
                if (isRefresh) {
                    urlList.clear();
                    urlList.addAll(videoListBean.getObj().getList());
                    adapter.setUrlList(urlList);
                    vvp_dance_item.setAdapter(adapter);
                } else {
                    urlList.addAll(videoListBean.getObj().getList());
                    adapter.notifyDataSetChanged();
                }
                // Example: page 3 returns 4 items, so pageNum goes to 4 and is then reset to 1.
                // The next load-more therefore requests page 1 again, and its items are appended.
                DanceRecommendFragment.this.pageNum++;
                if (videoListBean.getObj().getList().size() < 10) {
                    DanceRecommendFragment.this.pageNum = 1;
                }
            }

            @Override
            public void onError(String exception) {
                srl_dance_item.finishLoadMore();
                srl_dance_item.finishRefresh();
                ToastUtils.showShort(mContext, exception);
            }
        });
    }

    /**
     * Same flow as videoList, including the isRefresh and pageNum handling, but against the search
     * endpoint used when no token is stored.
     */
    private void searchVideoList() {
        HashMap map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        HttpBusiness.getInstance().postMap(mContext, "search/videoList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                srl_dance_item.finishLoadMore();
                srl_dance_item.finishRefresh();
                VideoListBean videoListBean = new Gson().fromJson(response, VideoListBean.class);
                if (videoListBean.getObj().getList().size() > 0) {
                    pbDance.setVisibility(View.GONE);
                }
                if (isRefresh) {
                    urlList.clear();
                    urlList.addAll(videoListBean.getObj().getList());
                    adapter.setUrlList(urlList);
                    vvp_dance_item.setAdapter(adapter);
                } else {
                    urlList.addAll(videoListBean.getObj().getList());
                    adapter.notifyDataSetChanged();
                }
                DanceRecommendFragment.this.pageNum++;
                if (videoListBean.getObj().getList().size() < 10) {
                    DanceRecommendFragment.this.pageNum = 1;
                }
            }

            @Override
            public void onError(String exception) {
                srl_dance_item.finishLoadMore();
                srl_dance_item.finishRefresh();
                ToastUtils.showShort(mContext, exception);
            }
        });
    }
}
