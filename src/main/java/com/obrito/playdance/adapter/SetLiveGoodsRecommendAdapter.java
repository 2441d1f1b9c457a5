/*
 * Shows selectable goods rows for choosing live-stream recommendations. The type given at
 * construction decides where title, price and class count come from. Type 1 reads them from the
 * item itself; any other type reads them from the first entry of its priceList. Tapping a row
 * flips hasRecommend and redraws the list, so the selection is kept in the items themselves.
 */
package com.obrito.playdance.adapter;

import android.content.Context;
import android.view.View;

import com.obrito.playdance.R;
import com.obrito.playdance.adapter.base.BaseAdapterHelper;
import com.obrito.playdance.adapter.base.RecyclerAdapter;
import com.obrito.playdance.bean.LiveRecommendBean;

public class SetLiveGoodsRecommendAdapter extends RecyclerAdapter<LiveRecommendBean.ObjBean.ListBean> {
    /**
     * Set once in the constructor. A value of 1 selects the item-level fields; any other value
     * selects the priceList path.
     */
    private int type;
    //hasRecommend: 1选中 其他未选中
    public SetLiveGoodsRecommendAdapter(Context context, int type) {
        super(context, R.layout.item_set_live_goods_recommend);
        this.type = type;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final LiveRecommendBean.ObjBean.ListBean item, int position) {
        helper.setImageUrl(R.id.iv_photo, item.picFullUrl);
        if(type == 1){
            helper.setText(R.id.tv_title, item.name)
                    .setText(R.id.tv_price, String.format("¥%s", item.price))
                    .setText(R.id.tv_classCount, item.danceType + " 共" + item.totalClasses + "课程");
        }else{
            // A null or empty priceList clears title, price and class count for that row.
            if(item.priceList != null && item.priceList.size() > 0){
                helper.setText(R.id.tv_title, item.priceList.get(0).classesName)
                        .setText(R.id.tv_price, String.format("¥%s", item.priceList.get(0).price))
                        .setText(R.id.tv_classCount, item.danceType + " 共" + item.priceList.get(0).classAmount + "课时");
            }else{
                helper.setText(R.id.tv_title, "")
                        .setText(R.id.tv_price, "")
                        .setText(R.id.tv_classCount, "");
            }
        }

        // The highlighted background and the tick icon both follow the same hasRecommend == 1
        // test, so they always change together.
        helper.setBackgroundRes(R.id.rl_selectStatus, item.hasRecommend == 1 ? R.drawable.bg_item_select : R.drawable.bg_item_un_select)
                .setVisible(R.id.iv_select, item.hasRecommend == 1)
                .setOnClickListener(R.id.item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // Any value other than 1, including the starting one, becomes 1. A selected
                       // row (1) becomes 2.
                       if(item.hasRecommend == 1){
                           item.hasRecommend = 2;
                       }else{
                           item.hasRecommend = 1;
                       }

                       notifyDataSetChanged();
                    }
                });
    }
}
