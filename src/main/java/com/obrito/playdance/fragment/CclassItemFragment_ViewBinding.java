/*
 * Wires CclassItemFragment's three @BindView fields to views found by id under the given root, and
 * clears them again on unbind. Each lookup is required and type-checked, so a missing or wrongly
 * typed view fails in the constructor.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CclassItemFragment_ViewBinding implements Unbinder {
  private CclassItemFragment target;

  public CclassItemFragment_ViewBinding(CclassItemFragment target, View source) {
    this.target = target;

    target.rv_cclass = Utils.findRequiredViewAsType(source, R.id.rv_cclass, "field 'rv_cclass'", RecyclerView.class);
    target.srlCclass = Utils.findRequiredViewAsType(source, R.id.srl_cclass, "field 'srlCclass'", SmartRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CclassItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.rv_cclass = null;
    target.srlCclass = null;
    target.llNodata = null;
  }
}
