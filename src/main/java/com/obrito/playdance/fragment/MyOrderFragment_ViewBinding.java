/*
 * Connects MyOrderFragment's three view fields to views in an inflated layout and releases them
 * again. The constructor looks up each id in source and fails if a view is missing or has the
 * wrong type. unbind nulls the fields and works only once.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment target;

  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    this.target = target;

    target.rv_myorder = Utils.findRequiredViewAsType(source, R.id.rv_myorder, "field 'rv_myorder'", RecyclerView.class);
    target.srlMyorder = Utils.findRequiredViewAsType(source, R.id.srl_myorder, "field 'srlMyorder'", SmartRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_myorder = null;
    target.srlMyorder = null;
    target.llNodata = null;
  }
}
