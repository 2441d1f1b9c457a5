/*
 * Shows one category of notice messages (fans, likes or comments, picked by a string type from the
 * arguments) as a paged, pull-to-refresh list. initRecycleView uses the type once to choose the
 * row layout and the empty-state text, and every request also sends it. Loading starts from
 * lazyLoad or refreshLoad only when a token is stored. getNormalMessageList posts the page, and
 * its callbacks fill or clear the adapter, record whether the last page was reached, and call
 * loadingComplete to switch between the list and the empty view. pageIndex and noMoreData are
 * shared between the refresh listener and these callbacks.
 */
package com.obrito.playdance.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.adapter.NormalNoticeMessageAdapter;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.NormalMessageBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;

public class NormalNoticeMessageFragment extends BaseFragment {


    /**
     * Rows per request, sent as a string along with the page number.
     */
    private static final int pageSize = 10;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_emptyTitle)
    TextView tvEmptyTitle;
    @BindView(R.id.tv_emptyDes)
    TextView tvEmptyDes;

    public static final String FANS = "1";//粉丝
    public static final String FAVORITE = "2";//赞了
    public static final String COMMENT = "3";//评论

    private String type;//1粉丝消息 2点赞消息 3评论消息
    //分页
    private int pageIndex = 1;
    /**
     * Copies the server's last-page flag from the latest success; while it is true, load-more
     * sends no request.
     */
    private boolean noMoreData;


    //消息列表适配器
    private NormalNoticeMessageAdapter normalNoticeMessageAdapter;


    /**
     * Only the bundle carries the type; initView reads it from the arguments, so the fragment
     * relies on a TYPE entry being present.
     */
    public static Fragment createInstance(String type) {
        Fragment contentFragment = new NormalNoticeMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fg_normal_notice_message;
    }


    /**
     * Type falls back to fans when the bundle has no TYPE key. The adapter is built before the
     * refresh listener is registered.
     */
    @Override
    protected void initView(View view) {
        //初始化试图
        type = getArguments().getString("TYPE", FANS);

        initRecycleView();

        registerListener();


    }

    private void initRecycleView() {


        // 未知类型时使用粉丝消息布局
        int resId = R.layout.item_fans_notice_message;

        // A type outside the three constants keeps the empty-state text from the layout.
        switch (type) {
            case FANS:
                resId = R.layout.item_fans_notice_message;
                tvEmptyTitle.setText("还没有收到粉丝消息");
                tvEmptyDes.setText("还没有收到粉丝消息");
                break;
            case FAVORITE:
                resId = R.layout.item_favorite_notice_message;
                tvEmptyTitle.setText("还没有收到喜欢");
                tvEmptyDes.setText("多给别人点赞，别人也会给你回赞哦！");
                break;

            case COMMENT:
                resId = R.layout.item_comment_notice_message;
                tvEmptyTitle.setText("还没有收到评论");
                tvEmptyDes.setText("没有评论好无聊，找到更多好友一起玩耍吧！");
                break;
        }

        //设置刷新头部
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        //设置刷新尾部
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        //初始化RecycleView
        rvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        normalNoticeMessageAdapter = new NormalNoticeMessageAdapter(mContext, resId);
        rvMessage.setAdapter(normalNoticeMessageAdapter);
        //设置刷新头部
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        //设置刷新尾部
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));


    }

    @Override
    protected void lazyLoad() {
        // With no stored token nothing is requested, and the views keep their current visibility.
        if (!TextUtils.isEmpty(SPUtil.getInfo("token"))) {
            getNormalMessageList(pageIndex);
        }

    }

    @Override
    protected void refreshLoad() {
        // Unlike lazyLoad, a missing token here explicitly shows the empty view and hides the
        // refresh layout.
        if (!TextUtils.isEmpty(SPUtil.getInfo("token"))) {
            pageIndex = 1;
            getNormalMessageList(pageIndex);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 获取消息列表
     *
     * @param pageNum 页码
     */
    private void getNormalMessageList(final int pageNum) {

        // Every value is sent as a string, including the page numbers.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        HttpBusiness.getInstance().postMap(mContext, "front/message/getNorMsgByType", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

                Log.e("消息列表", result);

                NormalMessageBean normalMessageBean = new Gson().fromJson(result, NormalMessageBean.class);
                // An empty first page shows the empty view and hides the list.
                loadingComplete(!checkListIsNotNull(normalMessageBean.obj.list) && pageNum == 1);
                // Taken from the server instead of the row count, so a full final page still stops
                // load-more.
                noMoreData = normalMessageBean.obj.isLastPage;
                refreshLayout.setNoMoreData(noMoreData);

                // An empty first page clears the adapter.
                if (checkListIsNotNull(normalMessageBean.obj.list)) {
                    // pageIndex is 1 after a refresh, so the first page replaces the rows and each
                    // load-more page is appended.
                    if (pageIndex == 1) {
                        normalNoticeMessageAdapter.replaceAll(normalMessageBean.obj.list);
                    } else {
                        normalNoticeMessageAdapter.addAll(normalMessageBean.obj.list);
                    }
                } else if (pageNum == 1) {
                    normalNoticeMessageAdapter.clear();
                }
            }

            @Override
            public void onError(String error) {
                Log.e("tag", error);
                // A failed request shows the empty view only when nothing is loaded yet. A failed
                // later page is requested again on the next load-more.
                loadingComplete(normalNoticeMessageAdapter.getItemCount() == 0);
                // Example: load-more raised pageIndex to 3 and failed, so it drops back to 2 and
                // the next load-more asks for 3 again. A failed page 1 leaves it at 1.
                if (pageNum > 1) {
                    pageIndex = pageNum - 1;
                }
            }
        });

    }


    /**
     * 监听事件
     */
    private void registerListener() {
        //刷新监听事件
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Once the last page is known, no request is made; setNoMoreData has already told
                // the footer.
                if (!noMoreData) {
                    pageIndex += 1;
                    getNormalMessageList(pageIndex);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getNormalMessageList(pageIndex);
            }
        });

    }


    /**
     * 数据加载完毕
     */
    private void loadingComplete(boolean isEmpty) {
        // Both animations are ended because the caller does not track which gesture started the
        // request. The list and the empty view are never visible together.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        llEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

}
