/*
 * Connects the fragment's annotated view fields to views in the inflated layout and clears them
 * again. The constructor looks up each of the five views by id and fails with an error naming the
 * field if one is missing or of the wrong type. unbind nulls those fields and the stored target.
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

public class MusicCollectFragment_ViewBinding implements Unbinder {
    private MusicCollectFragment target;

    public MusicCollectFragment_ViewBinding(MusicCollectFragment target, View source) {
        this.target = target;

        target.rvMusicCollect = Utils.findRequiredViewAsType(source, R.id.rv_music_collect, "field 'rvMusicCollect'", RecyclerView.class);
        target.ivMusicCollectNodata = Utils.findRequiredViewAsType(source, R.id.iv_music_collect_nodata, "field 'ivMusicCollectNodata'", ImageView.class);
        target.tvMusicCollectNodataTitle = Utils.findRequiredViewAsType(source, R.id.tv_music_collect_nodata_title, "field 'tvMusicCollectNodataTitle'", TextView.class);
        target.tvMusicCollectNodataDesc = Utils.findRequiredViewAsType(source, R.id.tv_music_collect_nodata_desc, "field 'tvMusicCollectNodataDesc'", TextView.class);
        target.llMusicCollectNodata = Utils.findRequiredViewAsType(source, R.id.ll_music_collect_nodata, "field 'llMusicCollectNodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MusicCollectFragment target = this.target;
        // A second unbind throws because the first one already cleared target, so each binding can
        // be undone only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMusicCollect = null;
        target.ivMusicCollectNodata = null;
        target.tvMusicCollectNodataTitle = null;
        target.tvMusicCollectNodataDesc = null;
        target.llMusicCollectNodata = null;
    }
}
