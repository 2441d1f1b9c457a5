/*
 * Connects MyQrcodeActivity's annotated fields and click handler to views, in the form ButterKnife
 * generates for @BindView and @OnClick. The constructor looks up each required view under the
 * given root, assigns it to the activity field and routes the four clickable views to
 * onViewClicked. unbind undoes all of this and may run only once.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class MyQrcodeActivity_ViewBinding implements Unbinder {
  private MyQrcodeActivity target;

  private View ivTitleRightView;

  private View ivTitleBackView;

  private View tvMyqrcodeSaveView;

  private View tvMyqrcodeScanView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public MyQrcodeActivity_ViewBinding(MyQrcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQrcodeActivity_ViewBinding(final MyQrcodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click binding; the error text names both so a
    // missing id reports each use.
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    ivTitleRightView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, so a quick double tap on
    // share does not start two captures.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMyqrcode = Utils.findRequiredViewAsType(source, R.id.iv_myqrcode, "field 'ivMyqrcode'", ImageView.class);
    target.tvMyqrcodeName = Utils.findRequiredViewAsType(source, R.id.tv_myqrcode_name, "field 'tvMyqrcodeName'", TextView.class);
    target.ivMyqrcodeSex = Utils.findRequiredViewAsType(source, R.id.iv_myqrcode_sex, "field 'ivMyqrcodeSex'", ImageView.class);
    target.tvMyqrcodeDance = Utils.findRequiredViewAsType(source, R.id.tv_myqrcode_dance, "field 'tvMyqrcodeDance'", TextView.class);
    target.llMyqrcodeSave = Utils.findRequiredViewAsType(source, R.id.ll_myqrcode_save, "field 'llMyqrcodeSave'", LinearLayout.class);
    target.llMyqrcodeLogo = Utils.findRequiredViewAsType(source, R.id.ll_myqrcode_logo, "field 'llMyqrcodeLogo'", LinearLayout.class);
    // The back, save and scan views have no activity field; they are kept only here so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myqrcode_save, "method 'onViewClicked'");
    tvMyqrcodeSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myqrcode_scan, "method 'onViewClicked'");
    tvMyqrcodeScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyQrcodeActivity target = this.target;
    // A cleared target marks an earlier unbind, so a second call fails with IllegalStateException
    // instead of running on nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity holds no view references after
    // unbinding.
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.ivMyqrcode = null;
    target.tvMyqrcodeName = null;
    target.ivMyqrcodeSex = null;
    target.tvMyqrcodeDance = null;
    target.llMyqrcodeSave = null;
    target.llMyqrcodeLogo = null;

    // Detaching listeners before dropping the references stops the views from calling back into
    // the activity after unbind.
    ivTitleRightView.setOnClickListener(null);
    ivTitleRightView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvMyqrcodeSaveView.setOnClickListener(null);
    tvMyqrcodeSaveView = null;
    tvMyqrcodeScanView.setOnClickListener(null);
    tvMyqrcodeScanView = null;
  }
}
