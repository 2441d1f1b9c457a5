/*
 * Lists the viewers of a live room from a data list passed in at construction. Each row shows the
 * viewer's name, avatar and a sex icon.
 */
package com.obrito.playdance.adapter;

import android.content.Context;

import com.obrito.playdance.R;
import com.obrito.playdance.adapter.base.BaseAdapterHelper;
import com.obrito.playdance.adapter.base.RecyclerAdapter;
import com.obrito.playdance.bean.WatchLiveBean;

import java.util.List;

public class ShowLiveOnlineUserAdapter extends RecyclerAdapter<WatchLiveBean.ObjBean> {
    public ShowLiveOnlineUserAdapter(Context context, List<WatchLiveBean.ObjBean> dataList) {
        super(context, R.layout.item_show_live_user, dataList);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, WatchLiveBean.ObjBean item, int position) {
        // sex 1 picks the male icon. Every other value, including an unset one, shows the female
        // icon.
        helper.setText(R.id.tv_nickName, item.name)
                .setImageResource(R.id.iv_userSex, item.sex == 1 ? R.mipmap.icon_pop_man : R.mipmap.icon_pop_women)
                .setImageUrl(R.id.iv_avatar, item.pic);
    }
}
