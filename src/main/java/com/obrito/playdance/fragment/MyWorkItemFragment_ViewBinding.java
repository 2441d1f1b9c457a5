/*
 * Binds MyWorkItemFragment's six view fields from the inflated layout and clears them again. The
 * constructor looks up each view by id and expected class and fails if a view is missing or of
 * another class. unbind nulls every field and drops the target reference, so a second call throws
 * IllegalStateException.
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

public class MyWorkItemFragment_ViewBinding implements Unbinder {
  private MyWorkItemFragment target;

  public MyWorkItemFragment_ViewBinding(MyWorkItemFragment target, View source) {
    this.target = target;

    target.rvMyworkItem = Utils.findRequiredViewAsType(source, R.id.rv_mywork_item, "field 'rvMyworkItem'", RecyclerView.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.tvNodataTitle = Utils.findRequiredViewAsType(source, R.id.tv_nodata_title, "field 'tvNodataTitle'", TextView.class);
    target.tvNodataDesc = Utils.findRequiredViewAsType(source, R.id.tv_nodata_desc, "field 'tvNodataDesc'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.srlMyworkItem = Utils.findRequiredViewAsType(source, R.id.srl_mywork_item, "field 'srlMyworkItem'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyWorkItemFragment target = this.target;
    // Guards against a double unbind: target is cleared just below, so a second call finds it
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyworkItem = null;
    target.ivNodata = null;
    target.tvNodataTitle = null;
    target.tvNodataDesc = null;
    target.llNodata = null;
    target.srlMyworkItem = null;
  }
}
