/*
 * Connects BrandVideoActivity's annotated fields to views in its layout and routes taps on five
 * views to its onViewClicked. The constructor looks up each view by id, casts it to the field's
 * type, and keeps the clickable views in private fields. unbind uses those fields to detach the
 * listeners, then clears the activity's view fields, and it may run only once per binding.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class BrandVideoActivity_ViewBinding implements Unbinder {
  private BrandVideoActivity target;

  private View view7f0901af;

  private View view7f0901c1;

  private View view7f0901c0;

  private View view7f0907b6;

  private View view7f0907b7;

  /**
   * Looks up views from the window's decor view, so this must be constructed after the layout has
   * been set.
   */
  public BrandVideoActivity_ViewBinding(BrandVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandVideoActivity_ViewBinding(final BrandVideoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent from the hierarchy, and the description
    // string names the field or method that needed it.
    target.txvvBrandVideo = Utils.findRequiredViewAsType(source, R.id.txvv_brand_video, "field 'txvvBrandVideo'", TXCloudVideoView.class);
    view = Utils.findRequiredView(source, R.id.ivPlayThun, "field 'ivPlayThun' and method 'onViewClicked'");
    target.ivPlayThun = Utils.castView(view, R.id.ivPlayThun, "field 'ivPlayThun'", ImageView.class);
    view7f0901af = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the two text views and the list take no clicks, so only the activity field is
    // assigned.
    target.iv_dance_play = Utils.findRequiredViewAsType(source, R.id.iv_dance_play, "field 'iv_dance_play'", ImageView.class);
    target.tvBrandVideoName = Utils.findRequiredViewAsType(source, R.id.tv_brand_video_name, "field 'tvBrandVideoName'", TextView.class);
    target.tvBrandVideoAddress = Utils.findRequiredViewAsType(source, R.id.tv_brand_video_address, "field 'tvBrandVideoAddress'", TextView.class);
    target.rvBrandVideo = Utils.findRequiredViewAsType(source, R.id.rv_brand_video, "field 'rvBrandVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_brand_video_edit, "field 'ivBrandVideoEdit' and method 'onViewClicked'");
    target.ivBrandVideoEdit = Utils.castView(view, R.id.iv_brand_video_edit, "field 'ivBrandVideoEdit'", ImageView.class);
    view7f0901c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, call and map views have no activity field, so only their references are kept, for
    // removing listeners later.
    view = Utils.findRequiredView(source, R.id.iv_brand_video_back, "method 'onViewClicked'");
    view7f0901c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brand_video_call, "method 'onViewClicked'");
    view7f0907b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brand_video_map, "method 'onViewClicked'");
    view7f0907b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrandVideoActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvvBrandVideo = null;
    target.ivPlayThun = null;
    target.iv_dance_play = null;
    target.tvBrandVideoName = null;
    target.tvBrandVideoAddress = null;
    target.rvBrandVideo = null;
    target.ivBrandVideoEdit = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that point back at the activity.
    view7f0901af.setOnClickListener(null);
    view7f0901af = null;
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
    view7f0907b6.setOnClickListener(null);
    view7f0907b6 = null;
    view7f0907b7.setOnClickListener(null);
    view7f0907b7 = null;
  }
}
