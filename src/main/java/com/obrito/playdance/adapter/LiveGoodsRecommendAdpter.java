/*
 * Lists recommended goods in a live room, showing each item's name and its price behind a yuan
 * sign.
 */
package com.obrito.playdance.adapter;

import android.content.Context;

import com.obrito.playdance.R;
import com.obrito.playdance.adapter.base.BaseAdapterHelper;
import com.obrito.playdance.adapter.base.RecyclerAdapter;
import com.obrito.playdance.bean.LiveRecommendBean;

public class LiveGoodsRecommendAdpter extends RecyclerAdapter<LiveRecommendBean.ObjBean.ListBean> {


    public LiveGoodsRecommendAdpter(Context context) {
        super(context, R.layout.item_live_goods_recommend);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, LiveRecommendBean.ObjBean.ListBean item, int position) {
        helper
                .setText(R.id.tv_title, item.name)
                .setText(R.id.tv_price, String.format("¥%s",item.price))

        ;
    }
}
