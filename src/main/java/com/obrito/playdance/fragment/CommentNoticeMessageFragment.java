/*
 * Shows the user's type-3 notice messages in a paged list with pull-to-refresh and load-more. Both
 * gestures and lazyLoad go through getNormalMessageList, which reads the shared pageIndex: refresh
 * resets it to 1 and load-more increments it before the call. Page 1 replaces the adapter's rows
 * and later pages are appended; a failed later page rolls pageIndex back so the next load-more
 * asks for it again. isShowLoading is passed to the request as true only on the first request and
 * is false afterwards.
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

public class CommentNoticeMessageFragment extends BaseFragment {
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshLayout;

    private int pageIndex = 1;
    /**
     * Sent as pageSize with every request, as the string "10".
     */
    private static final int pageSize = 10;
    private boolean isShowLoading = true;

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
        rvMessage.setAdapter(new NormalNoticeMessageAdapter(mContext, R.layout.item_fans_notice_message));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
    }

    private void getNormalMessageList() {
        HashMap<String, String> params = new HashMap<>();
        // The saved token is read fresh on every request.
        params.put("token", SPUtil.getInfo("token"));
        // Fixed message type sent with every page of this fragment.
        params.put("type", "3");
        params.put("pageNum", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        HttpBusiness.getInstance().postMap(mContext, "front/message/getNorMsgByType", params, isShowLoading, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                NormalMessageBean messageBean = new Gson().fromJson(data, NormalMessageBean.class);
                // Exactly one of the list and the empty view is visible: the empty view when the
                // first page's obj.size is 0, the list otherwise.
                refreshLayout.setVisibility(messageBean.obj.size == 0 && pageIndex == 1 ? View.GONE : View.VISIBLE);
                llEmpty.setVisibility(messageBean.obj.size == 0 && pageIndex == 1 ? View.VISIBLE : View.GONE);
                NormalNoticeMessageAdapter adapter = (NormalNoticeMessageAdapter) rvMessage.getAdapter();
                if (pageIndex == 1) {
                    // Page 1 replaces rows, so a refresh drops everything loaded before it.
                    adapter.replaceAll(messageBean.obj.list);
                } else {
                    adapter.addAll(messageBean.obj.list);
                }
                Log.e("tag", data);
                loadComplete();
            }

            @Override
            public void onError(String errorMsg) {
                Log.e("tag", errorMsg);
                if (pageIndex > 1) {
                    // Undoes the increment from onLoadMore, e.g. a failing page 3 leaves pageIndex
                    // at 2 so the next load-more requests 3 again; a failed page 1 stays at 1.
                    pageIndex--;
                }
                loadComplete();
            }
        });
        // Set right after the request is issued, so only the very first call ever passes true;
        // loadComplete clears it again.
        isShowLoading = false;
    }

    private void registerListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the fetch, which reads pageIndex when it builds its
                // parameters.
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
        // Both finish calls run whichever gesture started the load, so one completion path serves
        // refresh, load-more and the first load.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        isShowLoading = false;
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fg_comment_notice_message;
    }

}
