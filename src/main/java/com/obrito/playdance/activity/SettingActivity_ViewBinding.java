/*
 * Binds SettingActivity's layout: it assigns two text fields and gives twelve clickable views
 * debouncing listeners that all call the activity's single onViewClicked. Each listener passes the
 * clicked view through, so the activity chooses the action by id. The constructor holds each
 * clickable view in its own field; unbind nulls the activity's fields, then removes and drops each
 * listener, and may be called only once.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that has already been
   * cleared.
   */
  private SettingActivity target;

  /**
   * Each View field below holds one clickable view only so unbind can detach its listener; none of
   * them is exposed to the activity.
   */
  private View ivTitleBackView;

  private View accountView;

  private View infoView;

  private View privateView;

  private View learnInfoView;

  private View notifyView;

  private View scanView;

  private View cacheView;

  private View serviceView;

  private View helpView;

  private View aboutView;

  private View logoutView;

  /**
   * Lookups run against the window's decor view, so the activity's layout must already be set or
   * each required lookup fails with an error naming the missing item.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Only these two views become activity fields; the rest are bound for clicks alone.
    target.tvSettingCache = Utils.findRequiredViewAsType(source, R.id.tv_setting_cache, "field 'tvSettingCache'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back button has no activity field, so onViewClicked must handle its id to go back.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap fires one action, such
    // as starting only one new screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_account, "method 'onViewClicked'");
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_info, "method 'onViewClicked'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_private, "method 'onViewClicked'");
    privateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_learninfo, "method 'onViewClicked'");
    learnInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_notify, "method 'onViewClicked'");
    notifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_scan, "method 'onViewClicked'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is a layout row, not a text view; clicking anywhere in it reaches the cache-clearing
    // case.
    view = Utils.findRequiredView(source, R.id.ll_setting_cache, "method 'onViewClicked'");
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_service, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The help view is wired to onViewClicked like the others; what happens then depends only on
    // the activity's switch.
    view = Utils.findRequiredView(source, R.id.tv_setting_help, "method 'onViewClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_about, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_logout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Throws on a second call, so the activity must unbind once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching views that belong to a layout it no
    // longer uses.
    target.tvSettingCache = null;
    target.tvTitle = null;

    // Each listener holds a reference to the activity, so it is removed before the reference here
    // is dropped.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    privateView.setOnClickListener(null);
    privateView = null;
    learnInfoView.setOnClickListener(null);
    learnInfoView = null;
    notifyView.setOnClickListener(null);
    notifyView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
