/*
 * Shows the discovery tab as two horizontal lists, a hot list and a best-choice list, both filled
 * from a single POST to "search/street/hotList". lazyLoad and pull-to-refresh both call
 * streetHotList. Its callback ends the refresh, parses the JSON with Gson, shows the empty view
 * only when both lists are empty, and hands each list to its adapter. initView must run before any
 * load, because it builds the adapters that the callback writes into. Tapping a card in either
 * list opens CourseDetailActivity with the item's id and a type code derived from the item's type.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.CourseDetailActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.BlockFindBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class BlockFindFragment extends BaseFragment {

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_block_find;
    }

    @BindView(R.id.rv_blockfind_hot)
    RecyclerView rv_blockfind_hot;
    @BindView(R.id.rv_blockfind_popular)
    RecyclerView rv_blockfind_popular;
    @BindView(R.id.ll_blockfind_nodata)
    LinearLayout llBlockfindNodata;
    @BindView(R.id.srl_blockfind)
    SmartRefreshLayout srlBlockfind;
    CanRVAdapter hotAdapter;
    CanRVAdapter popularAdapter;

    @Override
    protected void initView(View v) {
        // The request sends no page parameter, so only pull-to-refresh is wired, and it reruns the
        // same request.
        srlBlockfind.setRefreshHeader(new ClassicsHeader(mContext));
        srlBlockfind.setEnableLoadMore(false);
        srlBlockfind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                streetHotList();
            }
        });
        initRecycler();
    }

    @Override
    protected void lazyLoad() {
        streetHotList();
    }

    private void initRecycler() {
        // Each RecyclerView needs its own LayoutManager instance, because one manager cannot be
        // attached to two views; hence manager and managers.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager managers = new LinearLayoutManager(mContext);
        managers.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_blockfind_hot.setLayoutManager(manager);
        hotAdapter = new CanRVAdapter<BlockFindBean.ObjBean.HotListBean>(rv_blockfind_hot, R.layout.item_blockfind_hot) {
            @Override
            protected void setView(CanHolderHelper helper, int position, final BlockFindBean.ObjBean.HotListBean objBean) {
                helper.setText(R.id.tv_blockfind_hottitle, objBean.getMainName());
                helper.setText(R.id.tv_blockfind_hotname, objBean.getPublishName());
                LinearLayout llBlockfindHot = helper.getView(R.id.ll_blockfind_hot);
                CircleImageView civBlockfindHot = helper.getView(R.id.civ_blockfind_hot);
                ImageView ivBlockfindHot = helper.getImageView(R.id.iv_blockfind_hot);
                Glide.with(mContext)
                        .load(objBean.getPicFullUrl())
                        .apply(new RequestOptions().placeholder(R.mipmap.image_default))
                        .into(ivBlockfindHot);
                Glide.with(mContext)
                        .load(objBean.getUserPicUrl())
                        .apply(new RequestOptions().placeholder(R.mipmap.head_defalt1))
                        .into(civBlockfindHot);
                // A new listener is set on every bind and replaces the previous one, so a recycled
                // card always opens the item it currently shows; objBean is final so the listener
                // can capture it.
                llBlockfindHot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Item type 1 opens the detail with "type" 2, and any other value opens it
                        // with "type" 1. For example, getType() 1 gives 2, and getType() 0 or 2
                        // gives 1. The two branches differ only in that extra.
                        if (objBean.getType() == 1) {
                            it = new Intent(mContext, CourseDetailActivity.class);
                            it.putExtra("id", objBean.getMainId());
                            it.putExtra("type", 2);
                            startActivity(it);
                        } else {
                            it = new Intent(mContext, CourseDetailActivity.class);
                            it.putExtra("id", objBean.getMainId());
                            it.putExtra("type", 1);
                            startActivity(it);
                        }
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {
            }
        };
        rv_blockfind_hot.setAdapter(hotAdapter);

        rv_blockfind_popular.setLayoutManager(managers);
        popularAdapter = new CanRVAdapter<BlockFindBean.ObjBean.BestChooseListBean>(rv_blockfind_popular, R.layout.item_blockfind_popular) {
            // Same binding as the hot list, using the popular card's own view ids and the
            // best-choice item type.
            @Override
            protected void setView(CanHolderHelper helper, int position, final BlockFindBean.ObjBean.BestChooseListBean objBean) {
                helper.setText(R.id.tv_blockfind_popu_title, objBean.getMainName());
                helper.setText(R.id.tv_blockfind_popu_name, objBean.getPublishName());
                LinearLayout llBlockfindPopu = helper.getView(R.id.ll_blockfind_popu);
                CircleImageView civBlockfindPopu = helper.getView(R.id.civ_blockfind_popu);
                ImageView ivBlockfindPopu = helper.getImageView(R.id.iv_blockfind_popu);
                Glide.with(mContext)
                        .load(objBean.getPicFullUrl())
                        .apply(new RequestOptions().placeholder(R.mipmap.image_default))
                        .into(ivBlockfindPopu);
                Glide.with(mContext)
                        .load(objBean.getUserPicUrl())
                        .apply(new RequestOptions().placeholder(R.mipmap.head_defalt1))
                        .into(civBlockfindPopu);
                llBlockfindPopu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same type mapping as the hot list: 1 becomes 2, and anything else
                        // becomes 1.
                        if (objBean.getType() == 1) {
                            it = new Intent(mContext, CourseDetailActivity.class);
                            it.putExtra("id", objBean.getMainId());
                            it.putExtra("type", 2);
                            startActivity(it);
                        } else {
                            it = new Intent(mContext, CourseDetailActivity.class);
                            it.putExtra("id", objBean.getMainId());
                            it.putExtra("type", 1);
                            startActivity(it);
                        }
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        rv_blockfind_popular.setAdapter(popularAdapter);
    }

    //大街列表
    private void streetHotList() {
        // Both filters are sent as empty strings, so the request carries no keyword and no city
        // code.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("searchString", "");//关键词搜索
        maps.put("cityCode", "");//城市编码

        HttpBusiness.getInstance().postMap(mContext, "search/street/hotList", maps, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                // Refresh is finished first in both callbacks, so the header stops spinning even
                // if the parsing below throws.
                srlBlockfind.finishRefresh();
                BlockFindBean blockFindBean = new Gson().fromJson(data, BlockFindBean.class);
                // The empty view shows only when both lists are empty; for example, 0 hot items
                // and 3 best-choice items hides it.
                if (blockFindBean.getObj().getHotList().size()>0 || blockFindBean.getObj().getBestChooseList().size()>0) {
                    llBlockfindNodata.setVisibility(View.GONE);
                } else {
                    llBlockfindNodata.setVisibility(View.VISIBLE);
                }
                hotAdapter.setList(blockFindBean.getObj().getHotList());
                popularAdapter.setList(blockFindBean.getObj().getBestChooseList());
            }

            @Override
            public void onError(String msg) {
                srlBlockfind.finishRefresh();
                // The callback's error text is shown as a short toast, and the lists keep whatever
                // they showed before.
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

}
