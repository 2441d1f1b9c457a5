/*
 * Binds MyCollectFragment's list view from the inflated layout and clears it on unbind; a second
 * unbind throws.
 */
package com.obrito.playdance.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class MyCollectFragment_ViewBinding implements Unbinder {
    private MyCollectFragment target;

    public MyCollectFragment_ViewBinding(MyCollectFragment target, View source) {
        this.target = target;

        // Throws an exception naming the field if rv_mycollect is missing or is not a
        // RecyclerView.
        target.rvMycollect = Utils.findRequiredViewAsType(source, R.id.rv_mycollect, "field 'rvMycollect'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyCollectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMycollect = null;
    }
}
