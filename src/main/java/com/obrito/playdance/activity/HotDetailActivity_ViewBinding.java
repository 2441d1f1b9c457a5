/*
 * Connects HotDetailActivity's annotated view fields and its back-click method to views found
 * under a root view, and undoes that link. The constructor looks up five required views by id with
 * their expected types. It routes clicks on the back button through a DebouncingOnClickListener to
 * onViewClicked. unbind clears those fields and the listener, and can succeed only once per
 * binding.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.obrito.playdance.R;

public class HotDetailActivity_ViewBinding implements Unbinder {
  private HotDetailActivity target;

  private View view7f090240;

  public HotDetailActivity_ViewBinding(HotDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public HotDetailActivity_ViewBinding(final HotDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the text argument
    // names the field in that error.
    target.ivHotDetail = Utils.findRequiredViewAsType(source, R.id.iv_hot_detail, "field 'ivHotDetail'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.wvHotDetail = Utils.findRequiredViewAsType(source, R.id.wv_hot_detail, "field 'wvHotDetail'", WebView.class);
    target.tvHotDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_detail_title, "field 'tvHotDetailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_hot_detail_back, "method 'onViewClicked'");
    // The back view is kept so unbind can remove its listener later.
    view7f090240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HotDetailActivity target = this.target;
    // target is nulled on the first unbind, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHotDetail = null;
    target.toolbar = null;
    target.appBar = null;
    target.wvHotDetail = null;
    target.tvHotDetailTitle = null;

    view7f090240.setOnClickListener(null);
    view7f090240 = null;
  }
}
