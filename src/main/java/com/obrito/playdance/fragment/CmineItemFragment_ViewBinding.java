/*
 * Wires CmineItemFragment's list, refresh layout and no-data view to required, type-checked views
 * under the root, and nulls them on unbind. A missing id or wrong view type fails during
 * construction.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CmineItemFragment_ViewBinding implements Unbinder {
  private CmineItemFragment target;

  public CmineItemFragment_ViewBinding(CmineItemFragment target, View source) {
    this.target = target;

    target.rv_cmine = Utils.findRequiredViewAsType(source, R.id.rv_cmine, "field 'rv_cmine'", RecyclerView.class);
    target.srlCmine = Utils.findRequiredViewAsType(source, R.id.srl_cmine, "field 'srlCmine'", SmartRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CmineItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared on the first unbind, so a second call throws here.
    this.target = null;

    target.rv_cmine = null;
    target.srlCmine = null;
    target.llNodata = null;
  }
}
