/*
 * Lists the courses of one product type for a live session, lets the user choose which ones to
 * recommend, then saves that choice. initView reads liveId and type from the arguments built by
 * createInstance, sets up SetLiveGoodsRecommendAdapter and fetches the list at once, so lazyLoad
 * has nothing to do. saveRecommend is called from outside with the dialog hosting this fragment
 * and posts the ids of the rows whose hasRecommend flag is 1.
 */
package com.obrito.playdance.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.adapter.SetLiveGoodsRecommendAdapter;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.LiveRecommendBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class LiveRecommendFragment extends BaseFragment {

    @BindView(R.id.rv_goodsRecommend)
    RecyclerView rvGoodsRecommend;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private int type;
    private int liveId;
    private SetLiveGoodsRecommendAdapter adapter;


    public static LiveRecommendFragment createInstance(int liveId, int type) {
        LiveRecommendFragment fragment = new LiveRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("liveId", liveId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fg_live_recommend;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view) {
        // getArguments is read without a check, so the fragment has to be built through
        // createInstance.
        type = getArguments().getInt("type");
        liveId = getArguments().getInt("liveId");
        adapter = new SetLiveGoodsRecommendAdapter(mContext, type);
        rvGoodsRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        rvGoodsRecommend.setAdapter(adapter);
        getMyRecommendList(liveId, type);
    }

    //获取我的推荐列表
    private void getMyRecommendList(int liveId, int type) {
        // A single request with pageSize 100 fetches the list with no paging, so only the first
        // 100 courses returned by the server can be shown.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("liveId", String.valueOf(liveId));
        hashMap.put("productType", String.valueOf(type));
        hashMap.put("pageNum", "1");
        hashMap.put("pageSize", "100");
        HttpBusiness.getInstance().postMap(mContext, "front/course/liveList", hashMap, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e("获取我的推荐列表", result);
                LiveRecommendBean liveRecommendBean = new Gson().fromJson(result, LiveRecommendBean.class);
                // An empty or missing list, like an error, swaps the recycler for the empty
                // placeholder. A non-empty list replaces all adapter rows.
                if (checkListIsNotNull(liveRecommendBean.obj.list)) {
                    adapter.replaceAll(liveRecommendBean.obj.list);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    rvGoodsRecommend.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message) {
                Log.e("获取我的推荐列表", message);
                ToastUtils.s(mContext, message);
                llEmpty.setVisibility(View.VISIBLE);
                rvGoodsRecommend.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Walks every adapter row. For example, with rows 3, 5 and 7 where only 3 and 7 have
     * hasRecommend 1, courseIds is sent as the JSON text [3,7]. If no row is marked, no request is
     * sent and the dialog is left open.
     */
    public void saveRecommend(BaseNiceDialog dialog) {
        ArrayList<Integer> recommends = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).hasRecommend == 1) {
                recommends.add(adapter.getItem(i).id);
            }
        }
        if (recommends.size() > 0) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("liveId", String.valueOf(liveId));
            // The save request uses the key "type", while the fetch used "productType" for the
            // same value.
            hashMap.put("type", String.valueOf(type));
            hashMap.put("courseIds", new Gson().toJson(recommends));
            HttpBusiness.getInstance().postMap(mContext, "front/course/setCourseRecommend", hashMap, false, new HttpCallBack() {
                @Override
                public void onSuccess(String result) {
                    ToastUtils.s(mContext, "保存成功");
                    // The dialog is dismissed whether the save succeeds or fails; only the toast
                    // text differs.
                    dialog.dismiss();
                }

                @Override
                public void onError(String message) {
                    ToastUtils.s(mContext, message);
                    dialog.dismiss();
                }
            });
        }
    }

}
