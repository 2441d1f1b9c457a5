/*
 * Binds BrandWorkActivity's pager, its three two-element view lists, and click handlers for the
 * back button and both tab titles. Each clickable view gets a debounced listener that forwards to
 * onViewClicked and is kept in a field so unbind can remove it. unbind clears everything once and
 * throws if called again.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class BrandWorkActivity_ViewBinding implements Unbinder {
  private BrandWorkActivity target;

  private View view7f0901c2;

  private View view7f0907bd;

  private View view7f0907be;

  public BrandWorkActivity_ViewBinding(BrandWorkActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BrandWorkActivity_ViewBinding(final BrandWorkActivity target, View source) {
    this.target = target;

    View view;
    target.vpBrandWork = Utils.findRequiredViewAsType(source, R.id.vp_brand_work, "field 'vpBrandWork'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_brand_work_back, "method 'onViewClicked'");
    view7f0901c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title views are looked up twice: here for the click listener and again below as members
    // of titles.
    view = Utils.findRequiredView(source, R.id.tv_brand_work_title1, "method 'onViewClicked'");
    view7f0907bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brand_work_title2, "method 'onViewClicked'");
    view7f0907be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each list follows argument order, so index 0 is the view ending in 1 and index 1 the view
    // ending in 2. Nulls would be dropped, but required lookups throw rather than return null.
    target.titles = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_brand_work_title1, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_brand_work_title2, "field 'titles'", TextView.class));
    target.nums = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_brand_work_num1, "field 'nums'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_brand_work_num2, "field 'nums'", TextView.class));
    target.indicators = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_brand_work_indicator1, "field 'indicators'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_brand_work_indicator2, "field 'indicators'", ImageView.class));
  }

  @Override
  public void unbind() {
    BrandWorkActivity target = this.target;
    // The first call clears target, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBrandWork = null;
    target.titles = null;
    target.nums = null;
    target.indicators = null;

    // Detaching the listeners stops the views from holding references back to the activity after
    // unbinding.
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
    view7f0907bd.setOnClickListener(null);
    view7f0907bd = null;
    view7f0907be.setOnClickListener(null);
    view7f0907be = null;
  }
}
