/*
 * Binds MusicSortFragment's list and no-data views from the inflated layout and clears them again
 * on unbind; each view is required and must match its expected type.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class MusicSortFragment_ViewBinding implements Unbinder {
    private MusicSortFragment target;

    public MusicSortFragment_ViewBinding(MusicSortFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view has a different type.
        target.rvMusicSort = Utils.findRequiredViewAsType(source, R.id.rv_music_sort, "field 'rvMusicSort'", RecyclerView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MusicSortFragment target = this.target;
        // A second unbind is rejected with an exception instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMusicSort = null;
        target.llNodata = null;
    }
}
