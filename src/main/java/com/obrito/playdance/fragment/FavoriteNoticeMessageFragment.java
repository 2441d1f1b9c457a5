/*
 * Paged list of messages fetched from the notice endpoint with type "2", ten per page. lazyLoad
 * requests the first page; pull-to-refresh resets pageIndex to 1 and reloads, while load-more
 * bumps pageIndex and appends. pageIndex and isShowLoading are shared between the request and its
 * callbacks, and loadComplete ends both the refresh and load-more animations after every reply or
 * error.
 */
package com.obrito.playdance.fragment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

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

public class FavoriteNoticeMessageFragment extends BaseFragment {

    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshLayout;

    private NormalNoticeMessageAdapter normalNoticeMessageAdapter;
    /**
     * 1-based page number sent as pageNum; it moves before the request is made and is rolled back
     * on failure.
     */
    private int pageIndex = 1;
    private static final int pageSize = 10;
    /**
     * Sent as postMap's fourth argument; loadComplete sets it to false, so only requests made
     * before the first reply or error pass true.
     */
    private boolean isShowLoading = true;

    @Override
    protected int setContentViewById() {
        return R.layout.fg_favorite_notice_message;
    }

    @Override
    protected void initView(View view) {
        initRecycleView();
        registerListener();
    }

    @Override
    protected void lazyLoad() {
        getNormalMessageList();
    }

    private void initRecycleView() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        rvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        normalNoticeMessageAdapter = new NormalNoticeMessageAdapter(mContext, R.layout.item_fans_notice_message);
        rvMessage.setAdapter(normalNoticeMessageAdapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
    }

    private void getNormalMessageList() {
        HashMap<String, String> map = new HashMap<>();
        // The token comes from SPUtil storage, and the numbers are sent as strings, for example
        // pageNum "3" and pageSize "10" for the third page.
        map.put("token", SPUtil.getInfo("token"));
        map.put("type", "2");
        map.put("pageNum", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        HttpBusiness.getInstance().postMap(mContext, "front/message/getNorMsgByType", map, isShowLoading, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                NormalMessageBean normalMessageBean = new Gson().fromJson(response, NormalMessageBean.class);
                // An empty first page hides the whole refresh layout, so pull-to-refresh is
                // unavailable while the empty view shows. An empty later page keeps the rows.
                refreshLayout.setVisibility(normalMessageBean.obj.size == 0 && pageIndex == 1 ? View.GONE : View.VISIBLE);
                llEmpty.setVisibility(normalMessageBean.obj.size == 0 && pageIndex == 1 ? View.VISIBLE : View.GONE);
                // Page 1 replaces all rows, so a refresh discards earlier pages; later pages
                // append in order.
                if (pageIndex == 1) {
                    normalNoticeMessageAdapter.replaceAll(normalMessageBean.obj.list);
                } else {
                    normalNoticeMessageAdapter.addAll(normalMessageBean.obj.list);
                }
                Log.e("tag", response);
                loadComplete();
            }

            @Override
            public void onError(String error) {
                Log.e("tag", error);
                // Rolling back a failed page means the next load-more asks for the same page
                // again: a failed page 3 resets pageIndex to 2, and the next pull up retries page
                // 3. Page 1 is never decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                loadComplete();
            }
        });
    }
    private void registerListener(){
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incrementing before the call is what the error path relies on when it
                // decrements.
                pageIndex++;
                getNormalMessageList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getNormalMessageList();
            }
        });
    }

    private void loadComplete() {
        // Both finish calls run whichever gesture triggered the request, so the indicator ends
        // either way.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        isShowLoading = false;
    }
}
