/*
 * Shows the avatars of viewers in a live room, loading each from its pic URL through the shared
 * helper with a local default head image supplied as well.
 */
package com.obrito.playdance.adapter;

import android.content.Context;

import com.obrito.playdance.R;
import com.obrito.playdance.adapter.base.BaseAdapterHelper;
import com.obrito.playdance.adapter.base.RecyclerAdapter;
import com.obrito.playdance.bean.WatchLiveBean;

public class LiveViewerAdapter extends RecyclerAdapter<WatchLiveBean.ObjBean> {

    public LiveViewerAdapter(Context context) {
        super(context, R.layout.item_live_viewer);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, WatchLiveBean.ObjBean
            item, int position) {
        helper
                .setImageUrl(R.id.iv_avatar, item.pic, R.mipmap.head_defalt2)
        ;
    }
}
