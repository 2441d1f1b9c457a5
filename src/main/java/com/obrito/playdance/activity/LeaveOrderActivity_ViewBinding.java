/*
 * Binds LeaveOrderActivity's title, list, refresh layout and empty-state container to its fields,
 * and sends clicks on the back button to onViewClicked(). Each lookup throws if the layout lacks
 * the id or the view has another type, so the layout and these bindings must change together.
 * unbind clears the fields and the back listener once, and a second call throws
 * IllegalStateException.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeaveOrderActivity_ViewBinding implements Unbinder {
  private LeaveOrderActivity target;

  /**
   * The back button has no field on the target and is kept only so unbind can remove its listener.
   */
  private View backViewRef;

  public LeaveOrderActivity_ViewBinding(LeaveOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaveOrderActivity_ViewBinding(final LeaveOrderActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvLeaveOrder = Utils.findRequiredViewAsType(source, R.id.rv_leave_order, "field 'rvLeaveOrder'", RecyclerView.class);
    // The cast requires the view under srl_leave_order to be a SmartRefreshLayout, because the
    // activity sets its header, footer and listener on this field.
    target.srlLeaveOrder = Utils.findRequiredViewAsType(source, R.id.srl_leave_order, "field 'srlLeaveOrder'", SmartRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    backViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Routed through a debouncing listener, so rapid repeat taps on back are dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LeaveOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvLeaveOrder = null;
    target.srlLeaveOrder = null;
    target.llNodata = null;

    // Clearing the listener drops the view's hold on the anonymous listener, which captures the
    // activity.
    backViewRef.setOnClickListener(null);
    backViewRef = null;
  }
}
