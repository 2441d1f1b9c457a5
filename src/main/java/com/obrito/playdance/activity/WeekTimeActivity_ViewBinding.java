/*
 * Binds WeekTimeActivity's tab bar, pager, grid and two buttons to its fields, and routes cancel
 * and confirm clicks to onViewClicked. Required lookups fail if a view id is missing or has the
 * wrong type. The two button views are kept in fields only so unbind can detach their listeners.
 * unbind clears everything once; a second call throws IllegalStateException.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;
import com.obrito.playdance.view.MaxHeightRecyclerView;

public class WeekTimeActivity_ViewBinding implements Unbinder {
  private WeekTimeActivity target;

  private View view7f090bcc;

  private View view7f090bcd;

  /**
   * Looks views up in the activity's decor view, so it must run after setContentView.
   */
  public WeekTimeActivity_ViewBinding(WeekTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeekTimeActivity_ViewBinding(final WeekTimeActivity target, View source) {
    this.target = target;

    View view;
    target.stl_weektime = Utils.findRequiredViewAsType(source, R.id.stl_weektime, "field 'stl_weektime'", SlidingTabLayout.class);
    target.vp_weektime = Utils.findRequiredViewAsType(source, R.id.vp_weektime, "field 'vp_weektime'", ViewPager.class);
    target.rv_weektimemain = Utils.findRequiredViewAsType(source, R.id.rv_weektimemain, "field 'rv_weektimemain'", MaxHeightRecyclerView.class);
    // The same view fills the field and receives clicks; it is stored in view7f090bcc for unbind.
    view = Utils.findRequiredView(source, R.id.tv_weektimemain_cancel, "field 'tvWeektimemainCancel' and method 'onViewClicked'");
    target.tvWeektimemainCancel = Utils.castView(view, R.id.tv_weektimemain_cancel, "field 'tvWeektimemainCancel'", TextView.class);
    view7f090bcc = view;
    // DebouncingOnClickListener ignores a click that comes in right after another, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weektimemain_confirm, "field 'tvWeektimemainConfirm' and method 'onViewClicked'");
    target.tvWeektimemainConfirm = Utils.castView(view, R.id.tv_weektimemain_confirm, "field 'tvWeektimemainConfirm'", TextView.class);
    view7f090bcd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled first so that any later call reaches the exception.
    WeekTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stl_weektime = null;
    target.vp_weektime = null;
    target.rv_weektimemain = null;
    target.tvWeektimemainCancel = null;
    target.tvWeektimemainConfirm = null;

    view7f090bcc.setOnClickListener(null);
    view7f090bcc = null;
    view7f090bcd.setOnClickListener(null);
    view7f090bcd = null;
  }
}
