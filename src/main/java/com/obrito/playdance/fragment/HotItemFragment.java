/*
 * Shows one paged list of hot items for a given type, fetching them from the "search/hot/list"
 * endpoint ten at a time. The type comes from the fragment arguments. initView wires
 * pull-to-refresh and load-more on the SmartRefreshLayout, and lazyLoad triggers the first fetch.
 * Refresh and first load reset page to 1; blockHotList requests that page and advances it on
 * success, so page always names the next page to fetch. Tapping a row opens HotDetailActivity with
 * the item id and this fragment's type.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.HotDetailActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.HotListBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;

public class HotItemFragment extends BaseFragment {

    @BindView(R.id.ll_blockhot_nodata)
    LinearLayout llBlockhotNodata;
    @BindView(R.id.srl_block_hot)
    SmartRefreshLayout srlBlockHot;
    @BindView(R.id.rv_block_hot)
    RecyclerView rvBlockHot;

    /**
     * List category, sent as the "type" request field and passed on to the detail screen.
     */
    private int type;

    /**
     * Next page number to request. It is set to 1 on refresh or first load and incremented only
     * after a successful response, so a failed load more retries the same page.
     */
    private int page;
    private CanRVAdapter adapter;

    /**
     * Stores type both in the arguments and directly in the field; the arguments copy is the one
     * that survives when the system recreates the fragment.
     */
    public static HotItemFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        HotItemFragment fragment = new HotItemFragment();
        fragment.setArguments(args);
        fragment.type=type;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The current field value is the fallback, so a missing key keeps whatever newInstance
            // set.
            type = getArguments().getInt("type", type);
        }
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_hot_item;
    }

    @Override
    protected void initView(View view) {
        srlBlockHot.setRefreshHeader(new ClassicsHeader(mContext));
        srlBlockHot.setRefreshFooter(new ClassicsFooter(mContext));
        srlBlockHot.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // No page reset here: it fetches the page left by the last successful response,
                // for example page 2 after the first page has loaded.
                blockHotList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;

                blockHotList();
            }
        });

        initRecycler();
    }

    @Override
    protected void lazyLoad() {
        page=1;
        blockHotList();
    }

    private void initRecycler() {

        rvBlockHot.setLayoutManager(new LinearLayoutManager(mContext));

        // Each row shows the time, the read count with a suffix, the title, the description and
        // the main picture loaded by Glide. The whole row container opens the detail screen.
        adapter = new CanRVAdapter<HotListBean.ObjBean.ListBean>(rvBlockHot, R.layout.item_hot_list) {
            @Override
            protected void setView(CanHolderHelper helper, int i, HotListBean.ObjBean.ListBean listBean) {
                helper.setText(R.id.tv_hotlist_time, listBean.getCreateTime());
                helper.setText(R.id.tv_hotlist_read, listBean.getTotalRead()+"人阅读");
                helper.setText(R.id.tv_hotlist_title,listBean.getTitle());
                helper.setText(R.id.tv_hotlist_desc, listBean.getDescription());
                LinearLayout layout = helper.getView(R.id.ll_hotlist);
                ImageView imageView = helper.getView(R.id.iv_hotlist);
                Glide.with(mContext).load(listBean.getMainPic()).into(imageView);

                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        it=new Intent(mContext,HotDetailActivity.class);
                        it.putExtra("id",listBean.getId());
                        it.putExtra("type",type);
                        startActivity(it);
                    }
                });

            }

            @Override
            protected void setItemListener(CanHolderHelper canHolderHelper) {

            }
        };
        rvBlockHot.setAdapter(adapter);
    }

    //获取热点列表
    private void blockHotList() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNum", page);
        hashMap.put("pageSize", 10);
        hashMap.put("type", type);
        HttpBusiness.getInstance().postMap(mContext, "search/hot/list", hashMap, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                srlBlockHot.finishRefresh();
                srlBlockHot.finishLoadMore();

                HotListBean hotListBean = new Gson().fromJson(result, HotListBean.class);

                // The empty placeholder appears only for an empty first page. An empty later page
                // leaves the loaded rows and the placeholder state unchanged.
                if (hotListBean.getObj().getList().size() > 0) {
                    llBlockhotNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llBlockhotNodata.setVisibility(View.VISIBLE);
                }

                // A short page ends paging: with pageSize 10, a page of 7 items marks no more
                // data, so the footer stops offering load more.
                if (hotListBean.getObj().getList().size() < 10) {
                    srlBlockHot.setNoMoreData(true);
                }

                // Page 1 replaces the whole list, which is how a refresh drops old rows; later
                // pages are appended.
                if (page == 1) {
                    adapter.setList(hotListBean.getObj().getList());
                } else {
                    adapter.addMoreList(hotListBean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String message) {
                // Both finish calls run whichever gesture started the request, so neither spinner
                // stays stuck; page is left unchanged.
                srlBlockHot.finishRefresh();
                srlBlockHot.finishLoadMore();

                ToastUtils.showShort(mContext, message);
            }
        });
    }

}
