/*
 * Wires DanceFragment to its inflated layout: it looks up the pager, the frame and the three tab
 * labels by id and assigns them to the fragment's fields. Clicks on those labels and on the search
 * icon are routed to the fragment's onClick. The four click views are kept in fields so that
 * unbind can detach their listeners.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.obrito.playdance.view.NoScrollViewPager;

public class DanceFragment_ViewBinding implements Unbinder {
  private DanceFragment target;

  private View ivDanceSearchView;

  private View tvDanceLiveView;

  private View tvDanceLikeView;

  private View tvDanceRecommendView;

  /**
   * Each required lookup throws if the layout lacks the id or the view has another type, so every
   * bound field is non-null once construction finishes.
   */
  public DanceFragment_ViewBinding(final DanceFragment target, View source) {
    this.target = target;

    View view;
    target.vp_dance = Utils.findRequiredViewAsType(source, R.id.vp_dance, "field 'vp_dance'", NoScrollViewPager.class);
    target.fl_dance = Utils.findRequiredViewAsType(source, R.id.fl_dance, "field 'fl_dance'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_dance_search, "method 'onClick'");
    ivDanceSearchView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap opens SearchActivity
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dance_live, "method 'onClick'");
    tvDanceLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dance_like, "method 'onClick'");
    tvDanceLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dance_recommend, "method 'onClick'");
    tvDanceRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order here, live, like, recommend, is the index order that setTitleText and the pager
    // depend on.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_dance_live, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_dance_like, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_dance_recommend, "field 'textViews'", TextView.class));
  }

  @Override
  public void unbind() {
    DanceFragment target = this.target;
    // Unbinding is one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_dance = null;
    target.fl_dance = null;
    target.textViews = null;

    // Clearing the listeners drops the views' references back to the fragment.
    ivDanceSearchView.setOnClickListener(null);
    ivDanceSearchView = null;
    tvDanceLiveView.setOnClickListener(null);
    tvDanceLiveView = null;
    tvDanceLikeView.setOnClickListener(null);
    tvDanceLikeView = null;
    tvDanceRecommendView.setOnClickListener(null);
    tvDanceRecommendView = null;
  }
}
