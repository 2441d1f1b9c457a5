/*
 * Binds the tab strip, pager and add button of BrandChargeFragment and sends taps on the button to
 * onViewClicked. The button is found once and serves both as the typed field and as the listener
 * host; castView checks that it is an ImageView. unbind clears the three fields and removes the
 * listener, and may be called only once.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;

public class BrandChargeFragment_ViewBinding implements Unbinder {
  private BrandChargeFragment target;

  private View viewIvBrandCharge;

  public BrandChargeFragment_ViewBinding(final BrandChargeFragment target, View source) {
    this.target = target;

    View view;
    target.stlBrandCharge = Utils.findRequiredViewAsType(source, R.id.stl_brand_charge, "field 'stlBrandCharge'", SlidingTabLayout.class);
    target.vpBrandCharge = Utils.findRequiredViewAsType(source, R.id.vp_brand_charge, "field 'vpBrandCharge'", ViewPager.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_brand_charge, "field 'ivBrandCharge' and method 'onViewClicked'");
    target.ivBrandCharge = Utils.castView(view, R.id.iv_brand_charge, "field 'ivBrandCharge'", ImageView.class);
    viewIvBrandCharge = view;
    // The debouncing listener drops taps that come too close together, so a quick double tap does
    // not open the creation screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BrandChargeFragment target = this.target;
    // Fails on a second call because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlBrandCharge = null;
    target.vpBrandCharge = null;
    target.ivBrandCharge = null;

    // Removing the listener drops the anonymous class that captures the fragment.
    viewIvBrandCharge.setOnClickListener(null);
    viewIvBrandCharge = null;
  }
}
