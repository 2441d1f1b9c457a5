/*
 * Binds the fragment's list, refresh layout and empty-state view by id when it is constructed, and
 * sets those fields back to null on unbind.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CtimetableItemFragment_ViewBinding implements Unbinder {
  private CtimetableItemFragment target;

  public CtimetableItemFragment_ViewBinding(CtimetableItemFragment target, View source) {
    this.target = target;

    // Fails when a required view is missing or has another type; the string names the field in
    // that error.
    target.rv_ctimetable = Utils.findRequiredViewAsType(source, R.id.rv_ctimetable, "field 'rv_ctimetable'", RecyclerView.class);
    target.srlCtimetable = Utils.findRequiredViewAsType(source, R.id.srl_ctimetable, "field 'srlCtimetable'", SmartRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CtimetableItemFragment target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_ctimetable = null;
    target.srlCtimetable = null;
    target.llNodata = null;
  }
}
