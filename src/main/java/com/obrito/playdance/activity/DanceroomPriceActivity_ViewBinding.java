/*
 * Binds the price screen's views into DanceroomPriceActivity fields and sends clicks on three
 * views to its one onViewClicked handler, passing the clicked view so the handler can tell them
 * apart. The constructor looks up each view once in the source hierarchy and fails at once if a
 * required id is absent. It keeps the clickable views so unbind can detach their listeners. unbind
 * may run only once, and afterwards the activity's view fields are null.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class DanceroomPriceActivity_ViewBinding implements Unbinder {
  private DanceroomPriceActivity target;

  private View viewTitleRight;

  private View viewTitleBack;

  private View viewDanceroomPriceBack;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups throw.
   */
  @UiThread
  public DanceroomPriceActivity_ViewBinding(DanceroomPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DanceroomPriceActivity_ViewBinding(final DanceroomPriceActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The title-right icon is both a field and a click source, so it is found once as a plain
    // View, then cast for the field and also kept for unbind.
    View view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    viewTitleRight = view;
    // A debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvDanceroomPrice = Utils.findRequiredViewAsType(source, R.id.rv_danceroom_price, "field 'rvDanceroomPrice'", RecyclerView.class);
    target.tvDanceroomPriceday = Utils.findRequiredViewAsType(source, R.id.tv_danceroom_priceday, "field 'tvDanceroomPriceday'", TextView.class);
    target.rvDanceroomPriceday = Utils.findRequiredViewAsType(source, R.id.rv_danceroom_priceday, "field 'rvDanceroomPriceday'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_danceroom_priceday_back, "method 'onViewClicked'");
    viewDanceroomPriceBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layouts holds the two price LinearLayouts in order, the "one" layout then the "two" layout,
    // and both lookups are required.
    target.layouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ll_danceroom_priceone, "field 'layouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_danceroom_pricetwo, "field 'layouts'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DanceroomPriceActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTitleRight = null;
    target.rvDanceroomPrice = null;
    target.tvDanceroomPriceday = null;
    target.rvDanceroomPriceday = null;
    target.layouts = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewDanceroomPriceBack.setOnClickListener(null);
    viewDanceroomPriceBack = null;
  }
}
