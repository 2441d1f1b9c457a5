/*
 * Looks up DanceLiveListFragment's empty view, grid and refresh layout by id in the inflated root
 * and assigns them to its fields. unbind nulls them and may run only once, throwing on a second
 * call.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DanceLiveListFragment_ViewBinding implements Unbinder {
  private DanceLiveListFragment target;

  public DanceLiveListFragment_ViewBinding(DanceLiveListFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has another type, so the three
    // fields are non-null after construction.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rvLivePlay = Utils.findRequiredViewAsType(source, R.id.rv_live_play, "field 'rvLivePlay'", RecyclerView.class);
    target.srlLivePlay = Utils.findRequiredViewAsType(source, R.id.srl_live_play, "field 'srlLivePlay'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DanceLiveListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;
    target.rvLivePlay = null;
    target.srlLivePlay = null;
  }
}
