/*
 * Binds live-stream list entries into item_dance_live_list rows, showing the cover image with a
 * default placeholder, the title and the city.
 */
package com.obrito.playdance.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.obrito.playdance.R;
import com.obrito.playdance.adapter.base.BaseAdapterHelper;
import com.obrito.playdance.adapter.base.RecyclerAdapter;
import com.obrito.playdance.bean.LiveListBean;

public class DanceLiveListAdapter extends RecyclerAdapter<LiveListBean.ObjBean.ListBean> {
    public DanceLiveListAdapter(Context context) {
        super(context, R.layout.item_dance_live_list);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, LiveListBean.ObjBean.ListBean ob, int position) {
        // City visibility follows whether place is empty. A non-empty noticeTime shows the notice
        // view and puts that time in the count view; otherwise the count view shows onlineWatcher
        // followed by a fixed suffix.
        helper.setImageUrl(R.id.iv_livePhoto,ob.pic,R.mipmap.image_default)
                .setText(R.id.tv_liveTitle,ob.liveName)
                .setText(R.id.tv_locationCity,ob.place)
                .setInVisible(R.id.tv_locationCity,!TextUtils.isEmpty(ob.place))
                .setVisible(R.id.tv_notice,!TextUtils.isEmpty(ob.noticeTime))
                .setText(R.id.tv_onlineCount,(!TextUtils.isEmpty(ob.noticeTime))?ob.noticeTime:ob.onlineWatcher + "人观看");
    }
}
