/*
 * Binds SelectCityActivity's six annotated views and its back button to views under a given root.
 * The constructor looks up each required id, assigns the typed views to the activity's fields, and
 * routes clicks on the back view to the activity's no-argument onViewClicked. unbind nulls those
 * fields, detaches the listener, and may run only once.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  private View ivSelectcityBackView;

  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Binds against the window's decor view, so setContentView must have run before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing or the view is of another
    // type, so the layout must contain all six ids.
    target.tv_selectcity_current = Utils.findRequiredViewAsType(source, R.id.tv_selectcity_current, "field 'tv_selectcity_current'", TextView.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    target.rv_selectcity_left = Utils.findRequiredViewAsType(source, R.id.rv_selectcity_left, "field 'rv_selectcity_left'", RecyclerView.class);
    target.rv_selectcity_right = Utils.findRequiredViewAsType(source, R.id.rv_selectcity_right, "field 'rv_selectcity_right'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    view = Utils.findRequiredView(source, R.id.iv_selectcity_back, "method 'onViewClicked'");
    ivSelectcityBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because the target handler takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCityActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here instead of touching fields that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_selectcity_current = null;
    target.tvSideBarHint = null;
    target.rv_selectcity_left = null;
    target.rv_selectcity_right = null;
    target.rv = null;
    target.indexBar = null;

    // Detaching the listener removes the back view's reference to the activity held by the
    // anonymous class.
    ivSelectcityBackView.setOnClickListener(null);
    ivSelectcityBackView = null;
  }
}
