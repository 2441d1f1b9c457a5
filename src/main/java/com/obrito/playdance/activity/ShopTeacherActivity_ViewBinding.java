/*
 * Binds a ShopTeacherActivity's title text, tab strip and view pager to its fields. Clicks on the
 * back, work and leave icons go to its onViewClicked, which switches on the view id. The three
 * clickable views are kept so unbind can remove their listeners; unbind also nulls the bound
 * fields and may run only once.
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

public class ShopTeacherActivity_ViewBinding implements Unbinder {
  private ShopTeacherActivity target;

  private View view2131296973;

  private View view2131296975;

  private View view2131296974;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must be set first.
   */
  public ShopTeacherActivity_ViewBinding(ShopTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopTeacherActivity_ViewBinding(final ShopTeacherActivity target, View source) {
    this.target = target;

    View view;
    target.tvShopteacherTitle = Utils.findRequiredViewAsType(source, R.id.tv_shopteacher_title, "field 'tvShopteacherTitle'", TextView.class);
    target.stlShopteacher = Utils.findRequiredViewAsType(source, R.id.stl_shopteacher, "field 'stlShopteacher'", SlidingTabLayout.class);
    target.vpShopteacher = Utils.findRequiredViewAsType(source, R.id.vp_shopteacher, "field 'vpShopteacher'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_shopteacher_back, "method 'onViewClicked'");
    view2131296973 = view;
    // Debounced, so a repeated tap before the listener resets is ignored rather than opening a
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopteacher_work, "method 'onViewClicked'");
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopteacher_leave, "method 'onViewClicked'");
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopTeacherActivity target = this.target;
    // A null target means unbind already ran; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopteacherTitle = null;
    target.stlShopteacher = null;
    target.vpShopteacher = null;

    // Removing each listener drops its reference to the activity before the binder lets go of the
    // view.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
  }
}
