/*
 * Connects ChooseAreaActivity's annotated view fields and its click handler to views found in a
 * source view, and undoes this in unbind. The one-argument constructor uses the window's decor
 * view as the source. The all button and the back button both reach onViewClicked through
 * debouncing listeners, and the handler tells them apart by view id. Both clickable views are also
 * kept in fields so unbind can remove their listeners.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class ChooseAreaActivity_ViewBinding implements Unbinder {
  private ChooseAreaActivity target;

  private View tvChooseAreaAllView;
  private View backView;

  public ChooseAreaActivity_ViewBinding(ChooseAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseAreaActivity_ViewBinding(final ChooseAreaActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, using the
    // quoted text to name the field or method in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvChooseArea = Utils.findRequiredViewAsType(source, R.id.rv_choose_area, "field 'rvChooseArea'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_area_all, "field 'tvChooseAreaAll' and method 'onViewClicked'");
    target.tvChooseAreaAll = Utils.castView(view, R.id.tv_choose_area_all, "field 'tvChooseAreaAll'", TextView.class);
    tvChooseAreaAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseAreaActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvChooseArea = null;
    target.tvChooseAreaAll = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it after unbind.
    tvChooseAreaAllView.setOnClickListener(null);
    tvChooseAreaAllView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
