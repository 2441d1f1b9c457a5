/*
 * Binds the no-data layout, banner and grid of BlockStoreFragment from the inflated layout and
 * clears them again on unbind. Every lookup is required, so a layout missing any of the three ids
 * fails at bind time instead of leaving a null field. No click listeners are set here, so unbind
 * only has fields to reset.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.youth.banner.Banner;

public class BlockStoreFragment_ViewBinding implements Unbinder {
  private BlockStoreFragment target;

  public BlockStoreFragment_ViewBinding(BlockStoreFragment target, View source) {
    this.target = target;

    target.llStoreNodata = Utils.findRequiredViewAsType(source, R.id.ll_store_nodata, "field 'llStoreNodata'", LinearLayout.class);
    target.bnStore = Utils.findRequiredViewAsType(source, R.id.bn_store, "field 'bnStore'", Banner.class);
    target.rvStore = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'rvStore'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BlockStoreFragment target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStoreNodata = null;
    target.bnStore = null;
    target.rvStore = null;
  }
}
