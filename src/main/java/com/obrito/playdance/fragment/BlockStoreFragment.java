/*
 * Shows a store page with an image banner above a two-column product grid. The fragment is built
 * through newInstance, which stores type in its arguments; initView reads it back, fills the
 * banner list, attaches the banner and then builds the grid. Each grid cell opens the goods detail
 * screen when tapped. lazyLoad is empty, so all content comes from initView.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.GoodsDetailActivity;
import com.obrito.playdance.adapter.ImageAdapter;
import com.obrito.playdance.base.BaseFragment;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

public class BlockStoreFragment extends BaseFragment {
    @BindView(R.id.bn_store)
    Banner bnStore;
    @BindView(R.id.rv_store)
    RecyclerView rvStore;
    @BindView(R.id.ll_store_nodata)
    LinearLayout llStoreNodata;
    private List<String> banners = new ArrayList<>();
    private int type;
    private CanRVAdapter adapter;

    /**
     * type is written both to the field and to the arguments Bundle, because a fragment the system
     * recreates through its no-argument constructor keeps only the arguments.
     */
    public static BlockStoreFragment newInstance(int type) {
        Bundle args = new Bundle();
        BlockStoreFragment fragment = new BlockStoreFragment();
        fragment.type = type;
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_block_store;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            // The current field value is the default, so a missing key leaves type unchanged.
            type = getArguments().getInt("type", type);
        }
        //轮播图
        banners.add("http://images.example/FuySHh-DOxW0vFmJ3ZdlxBbEFmuU");
        banners.add("http://images.example/FuySHh-DOxW0vFmJ3ZdlxBbEFmuU");
        banners.add("http://images.example/FuySHh-DOxW0vFmJ3ZdlxBbEFmuU");
        banners.add("http://images.example/FiuvDC4nHDJ03fbdbDzLh6IB9Vvu");
        // addBannerLifecycleObserver ties the banner to this fragment's lifecycle, and the
        // rectangle indicator marks which of the images is showing.
        bnStore.setAdapter(new ImageAdapter(banners)).addBannerLifecycleObserver(this)
                .setIndicator(new RectangleIndicator(mContext));

        initRecycler();
    }

    private void initRecycler() {
        rvStore.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The adapter receives the RecyclerView and the item layout; setView runs each time a row
        // is bound.
        adapter = new CanRVAdapter<String>(rvStore, R.layout.item_store) {

            @Override
            protected void setView(CanHolderHelper helper, int position, String itemData) {
                LinearLayout llItemGoods = helper.getView(R.id.ll_item_goods);
                // A new listener replaces the old one every time a recycled row is bound; neither
                // position nor item data is read, so every cell opens the same screen.
                llItemGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, GoodsDetailActivity.class));
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        rvStore.setAdapter(adapter);
        // The grid is filled from the banner list, so it has one cell per banner entry, four with
        // the values added in initView.
        adapter.setList(banners);
    }

    @Override
    protected void lazyLoad() {

    }
}
