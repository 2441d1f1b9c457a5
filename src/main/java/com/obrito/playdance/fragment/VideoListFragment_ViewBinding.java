/*
 * Binds VideoListFragment's annotated view fields: the constructor looks up each id in source and
 * assigns the matching field, and unbind nulls those fields and drops the target.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoListFragment_ViewBinding implements Unbinder {
    private VideoListFragment target;

    public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
        this.target = target;

        // Each lookup must find a view of the stated class; the quoted field description
        // identifies the field in the error raised when the view is absent or of the wrong type.
        target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
        target.srlVideoList = Utils.findRequiredViewAsType(source, R.id.srl_video_list, "field 'srlVideoList'", SmartRefreshLayout.class);
        target.ivBlockclassNodata = Utils.findRequiredViewAsType(source, R.id.iv_blockclass_nodata, "field 'ivBlockclassNodata'", ImageView.class);
        target.tvBlockclassNodataTitle = Utils.findRequiredViewAsType(source, R.id.tv_blockclass_nodata_title, "field 'tvBlockclassNodataTitle'", TextView.class);
        target.tvBlockclassNodataDesc = Utils.findRequiredViewAsType(source, R.id.tv_blockclass_nodata_desc, "field 'tvBlockclassNodataDesc'", TextView.class);
        target.llBlockclassNodata = Utils.findRequiredViewAsType(source, R.id.ll_blockclass_nodata, "field 'llBlockclassNodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VideoListFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what lets that check catch any later call.
        this.target = null;

        target.rvVideoList = null;
        target.srlVideoList = null;
        target.ivBlockclassNodata = null;
        target.tvBlockclassNodataTitle = null;
        target.tvBlockclassNodataDesc = null;
        target.llBlockclassNodata = null;
    }
}
