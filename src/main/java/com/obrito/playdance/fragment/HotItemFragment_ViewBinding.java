/*
 * Connects HotItemFragment's three view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind. The constructor must run after inflation, because each
 * lookup fails with an error naming the field when the view is missing or of the wrong type.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotItemFragment_ViewBinding implements Unbinder {
  private HotItemFragment target;

  public HotItemFragment_ViewBinding(HotItemFragment target, View source) {
    this.target = target;

    target.llBlockhotNodata = Utils.findRequiredViewAsType(source, R.id.ll_blockhot_nodata, "field 'llBlockhotNodata'", LinearLayout.class);
    target.srlBlockHot = Utils.findRequiredViewAsType(source, R.id.srl_block_hot, "field 'srlBlockHot'", SmartRefreshLayout.class);
    target.rvBlockHot = Utils.findRequiredViewAsType(source, R.id.rv_block_hot, "field 'rvBlockHot'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotItemFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBlockhotNodata = null;
    target.srlBlockHot = null;
    target.rvBlockHot = null;
  }
}
