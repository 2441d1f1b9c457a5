/*
 * Shows the user's collected courses in a list, and opens a course's detail screen when a row is
 * tapped. The type from newInstance decides what lazyLoad does: only type 1 fetches the first page
 * of favourites from the server, and any other type leaves the list empty. initView sets up the
 * adapter before any load, so storeList can hand its results straight to it.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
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
import com.obrito.playdance.activity.CourseDetailActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.CollectListBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import java.util.HashMap;

/**
 * 描述: 收藏碎片
 */
public class MyCollectFragment extends BaseFragment {

    /**
     * Filled in by MyCollectFragment_ViewBinding from the fragment_my_collect layout.
     */
    @BindView(R.id.rv_mycollect)
    RecyclerView rvMycollect;

    /**
     * Only the value 1 triggers a load in lazyLoad.
     */
    private int type;
    private CanRVAdapter adapter;

    /**
     * The type is stored in the arguments and on the instance, and lazyLoad uses it to decide whether to load anything.
     */
    public static MyCollectFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MyCollectFragment fragment = new MyCollectFragment();
        fragment.setArguments(args);
        fragment.type = type;
        return fragment;
    }


    @Override
    protected int setContentViewById() {
        return R.layout.fragment_my_collect;
    }

    @Override
    protected void initView(View rootView) {
        initRecycler();
    }


    @Override
    protected void lazyLoad() {
        if (getArguments() != null) {
            // Arguments win over the field, so the type survives when the fragment is recreated
            // without newInstance.
            type = getArguments().getInt("type", type);
        }
        if (type == 1) {
            storeList();
        }
    }

    private void initRecycler() {
        rvMycollect.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row shows the course name, its dance type and lesson count, its picture and a
        // checkbox. The row click captures that row's bean.
        adapter = new CanRVAdapter<CollectListBean.ObjBean.ListBean>(rvMycollect, R.layout.item_mycollect) {
            @Override
            protected void setView(CanHolderHelper holder, int pos, CollectListBean.ObjBean.ListBean bean) {
                holder.setText(R.id.tv_collect_title, bean.getName());
                // For example, a dance type "Jazz" with 12 classes shows "Jazz  共12节课".
                holder.setText(R.id.tv_collect_type, bean.getDanceType() + "  共" + bean.getClassesAmount() + "节课");
                CheckBox checkBox = holder.getView(R.id.cb_collect);
                LinearLayout ll_collect = holder.getView(R.id.ll_collect);
                ImageView iv_collect = holder.getImageView(R.id.iv_collect);
                Glide.with(mContext).load(bean.getPicUrl()).into(iv_collect);
                // The checkbox only reflects the bean's check flag; no listener is attached here,
                // so toggling it does not change the bean.
                checkBox.setChecked(bean.isCheck());
                ll_collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        it = new Intent(mContext, CourseDetailActivity.class);
                        it.putExtra("id", bean.getSourceId());
                        // The collected item's type is mapped the other way round for the detail
                        // screen: 1 sends type 2 and 2 sends type 1. Any other value sends no type
                        // extra at all.
                        if (bean.getType() == 1) {
                            it.putExtra("type", 2);
                        } else if (bean.getType() == 2) {
                            it.putExtra("type", 1);
                        }
                        startActivity(it);
                    }
                });

            }

            @Override
            protected void setItemListener(CanHolderHelper contentHolder) {
            }
        };
        rvMycollect.setAdapter(adapter);
    }


    /**
     * 收藏列表
     */
    private void storeList() {
        // Only page 1 with up to 20 items is requested, and it replaces whatever the adapter held.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        HttpBusiness.getInstance().postMap(mContext, "front/storeup/storeList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                CollectListBean bean = new Gson().fromJson(result, CollectListBean.class);
                adapter.setList(bean.getObj().getList());
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

}
