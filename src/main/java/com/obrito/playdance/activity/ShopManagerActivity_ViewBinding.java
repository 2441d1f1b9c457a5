/*
 * Binds a ShopManagerActivity's views. It finds a tab strip, a view pager and three text views by
 * id and stores them in the activity's fields. It then attaches click listeners to six views, and
 * all six forward to the activity's single onViewClicked, which must tell them apart by view id.
 * Each clickable view is also kept in a field of this binder so unbind can detach its listener
 * later. Build the binder once the activity's layout is in place, and call unbind at most once;
 * after it, the activity's view fields are null.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;

public class ShopManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ShopManagerActivity target;

  private View view2131296988;

  private View view2131297332;

  private View view2131297331;

  private View view2131297333;

  private View view2131296972;

  private View view2131296971;

  /**
   * Looks views up in the window's decor view, so the content layout must already be set or the
   * required lookups fail.
   */
  public ShopManagerActivity_ViewBinding(ShopManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopManagerActivity_ViewBinding(final ShopManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.stl_shopmanager = Utils.findRequiredViewAsType(source, R.id.stl_shopmanager, "field 'stl_shopmanager'", SlidingTabLayout.class);
    target.vp_shopmanager = Utils.findRequiredViewAsType(source, R.id.vp_shopmanager, "field 'vp_shopmanager'", ViewPager.class);
    target.tvShopmanagerStudents = Utils.findRequiredViewAsType(source, R.id.tv_shopmanager_students, "field 'tvShopmanagerStudents'", TextView.class);
    target.tvShopmanagerDanceroom = Utils.findRequiredViewAsType(source, R.id.tv_shopmanager_danceroom, "field 'tvShopmanagerDanceroom'", TextView.class);
    target.tvShopmanagerTeacher = Utils.findRequiredViewAsType(source, R.id.tv_shopmanager_teacher, "field 'tvShopmanagerTeacher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296988 = view;
    // The debouncing listener drops a repeat click that arrives before it resets, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopmanager_students, "method 'onViewClicked'");
    view2131297332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopmanager_danceroom, "method 'onViewClicked'");
    view2131297331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopmanager_teacher, "method 'onViewClicked'");
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopmanager_work, "method 'onViewClicked'");
    view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopmanager_leave, "method 'onViewClicked'");
    view2131296971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopManagerActivity target = this.target;
    // A second unbind call fails here instead of clearing already nulled fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stl_shopmanager = null;
    target.vp_shopmanager = null;
    target.tvShopmanagerStudents = null;
    target.tvShopmanagerDanceroom = null;
    target.tvShopmanagerTeacher = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // anonymous listeners that reference the activity.
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131297332.setOnClickListener(null);
    view2131297332 = null;
    view2131297331.setOnClickListener(null);
    view2131297331 = null;
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
  }
}
