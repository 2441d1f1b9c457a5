/*
 * Binds StartActivity's advertisement container, skip label, image and video views from a root
 * view. Clicks on the container and the label go through a debouncing listener to onViewClicked.
 * unbind clears the fields and listeners and may run only once.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  private View rvAdsView;
  private View tvAdsView;

  public StartActivity_ViewBinding(StartActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.rv_ads, "field 'rvAds' and method 'onViewClicked'");
    target.rvAds = Utils.castView(view, R.id.rv_ads, "field 'rvAds'", RelativeLayout.class);
    // The view is kept so that unbind can remove its click listener.
    rvAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ads, "field 'tvAds' and method 'onViewClicked'");
    target.tvAds = Utils.castView(view, R.id.tv_ads, "field 'tvAds'", TextView.class);
    tvAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAds = Utils.findRequiredViewAsType(source, R.id.iv_ads, "field 'ivAds'", ImageView.class);
    target.txvAds = Utils.findRequiredViewAsType(source, R.id.txv_ads, "field 'txvAds'", TXCloudVideoView.class);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    // A second unbind throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAds = null;
    target.tvAds = null;
    target.ivAds = null;
    target.txvAds = null;

    rvAdsView.setOnClickListener(null);
    rvAdsView = null;
    tvAdsView.setOnClickListener(null);
    tvAdsView = null;
  }
}
