/*
 * Shows live rooms in a two-column grid, fetched ten at a time from "search/liveList".
 * Pull-to-refresh reloads page 1, and load-more fetches the next page until the server reports the
 * last one. Tapping an item routes by its data: a notice time opens the notice screen, a secret
 * asks for a password in a dialog, and otherwise the item goes straight to watchLive. watchLive
 * asks the server for access and opens LivePlayActivity only on success. pageIndex and noMoreData
 * are shared between the refresh listeners and the response callbacks, and the error path rolls
 * pageIndex back.
 */
package com.obrito.playdance.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.LivePlayActivity;
import com.obrito.playdance.activity.NoticeLivePlayActivity;
import com.obrito.playdance.adapter.DanceLiveListAdapter;
import com.obrito.playdance.adapter.base.BaseRecyclerAdapter;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.LiveListBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

public class DanceLiveListFragment extends BaseFragment {
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.srl_live_play)
    SmartRefreshLayout srlLivePlay;
    @BindView(R.id.rv_live_play)
    RecyclerView rvLivePlay;
    private DanceLiveListAdapter listAdapter;
    /**
     * Copied from the server's isLastPage after each successful page; while it is true, load-more
     * requests nothing.
     */
    private boolean noMoreData;
    private static final int pageSize = 10;
    /**
     * One-based number of the page last requested.
     */
    private int pageIndex = 1;
    /**
     * Passed as postMap's boolean flag; loadingComplete sets it back to false.
     */
    private boolean showLording = false;

    @Override
    protected int setContentViewById() {
        return R.layout.fg_dance_live_play;
    }

    @Override
    protected void initView(View rootView) {
        srlLivePlay.setRefreshHeader(new ClassicsHeader(mContext));
        srlLivePlay.setRefreshFooter(new ClassicsFooter(mContext));
        rvLivePlay.setLayoutManager(new GridLayoutManager(mContext, 2));
        listAdapter = new DanceLiveListAdapter(mContext);
        rvLivePlay.setAdapter(listAdapter);
        // Must follow the adapter's creation, since it registers the item-click listener on
        // listAdapter.
        registerListener();
    }

    private void registerListener() {
        srlLivePlay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!noMoreData) {
                    // Incremented before the request: if page 3 fails, onError puts it back to 2,
                    // so the next load-more asks for page 3 again.
                    pageIndex++;
                    getLiveList(pageIndex);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getLiveList(pageIndex);
            }
        });
        listAdapter.setOnClickItemListener(new BaseRecyclerAdapter.OnClickItemListener<LiveListBean.ObjBean.ListBean>() {
            @Override
            public void onClickItem(LiveListBean.ObjBean.ListBean listBean, int position) {
                // The checks run in order, so a notice time wins over a secret: a scheduled room
                // opens the notice screen even if it has a password.
                if (!TextUtils.isEmpty(listBean.noticeTime)) {
                    startActivity(NoticeLivePlayActivity.getLaunchIntent(mContext, listBean));
                } else if (!TextUtils.isEmpty(listBean.secret)){
                    showInputPasswordDialog(listBean);
                }else{
                    // Open rooms send an empty secret and pass no dialog to close.
                    watchLive(listBean,"",null);
                }
            }
        });
    }

    /**
     * Loads the host's picture and the cover into the dialog. Confirm needs a non-blank trimmed
     * password and leaves the dialog open, so a rejected password only shows the error toast and
     * the user can try again.
     */
    private void showInputPasswordDialog(final LiveListBean.ObjBean.ListBean item) {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_show_input_live_password)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        ImageView ivHeader = holder.getView(R.id.iv_header);
                        ImageView ivBackground = holder.getView(R.id.iv_background);
                        final EditText et_password = holder.getView(R.id.et_password);
                        Glide.with(mContext).load(item.userPic).into(ivHeader);
                        Glide.with(mContext).load(item.pic).into(ivBackground);
                        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String password = et_password.getText().toString().trim();
                                if (TextUtils.isEmpty(password)) {
                                    ToastUtils.s(mContext, "请输入密码");
                                } else {
                                    watchLive(item,password,dialog);
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getChildFragmentManager());
    }

    /**
     * Posts the token, live id and secret. On success it closes the dialog when one was given and
     * opens LivePlayActivity with the item; on error it only shows a toast.
     */
    private void watchLive(final LiveListBean.ObjBean.ListBean item, String password, final BaseNiceDialog dialog) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtil.getInfo("token"));
        params.put("liveId", String.valueOf(item.id));
        params.put("secret",password);
        HttpBusiness.getInstance().postMap(mContext, "front/live/watchLive", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e("watchLive", result);
                if (dialog != null) {
                    dialog.dismiss();
                }
                startActivity(LivePlayActivity.getLaunchIntent(mContext, item));
            }

            @Override
            public void onError(String error) {
                ToastUtils.s(mContext, error);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The first visible load fetches the current page, which is 1 unless a load-more has
        // already run.
        getLiveList(pageIndex);
    }

    @Override
    protected void refreshLoad() {
        super.refreshLoad();
        // Reloads from the first page, so the result replaces the list.
        pageIndex = 1;
        getLiveList(pageIndex);
    }

    /**
     * The parameter shadows the field: callbacks use the requested page number, except the
     * replace-or-append choice, which reads the field.
     */
    private void getLiveList(int pageIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtil.getInfo("token"));
        params.put("pageNum", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        HttpBusiness.getInstance().postMap(mContext, "search/liveList", params, showLording, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e("直播列表", result);
                // Only code 0 is handled; any other code changes nothing here.
                LiveListBean bean = new Gson().fromJson(result, LiveListBean.class);
                if (bean.code == 0) {
                    List<LiveListBean.ObjBean.ListBean> list = bean.obj.list;
                    // An empty first page shows the empty view and clears the list.
                    loadingComplete(!checkListIsNotNull(list) && pageIndex == 1);
                    // The footer is told as well, so it shows its no-more-data state.
                    noMoreData = bean.obj.isLastPage;
                    srlLivePlay.setNoMoreData(noMoreData);
                    if (checkListIsNotNull(list)) {
                        // Page 1 replaces the list, for example after a pull-to-refresh; later
                        // pages append to it.
                        if (DanceLiveListFragment.this.pageIndex == 1) {
                            listAdapter.replaceAll(list);
                        } else {
                            listAdapter.addAll(list);
                        }
                    } else if (pageIndex == 1) {
                        listAdapter.clear();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // First-page errors clear the list and show the empty view; a failed later page is
                // requested again on the next load-more.
                loadingComplete(pageIndex == 1);
                if (pageIndex == 1) {
                    listAdapter.clear();
                } else {
                    DanceLiveListFragment.this.pageIndex = pageIndex - 1;
                }
                ToastUtils.s(mContext, error);
            }
        });
    }

    /**
     * Finishes both the refresh and the load-more animation, whichever was running, then shows
     * either the empty view or the list, never both.
     */
    private void loadingComplete(boolean isEmpty) {
        srlLivePlay.finishLoadMore();
        srlLivePlay.finishRefresh();
        llEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        srlLivePlay.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
        showLording = false;
    }

}
