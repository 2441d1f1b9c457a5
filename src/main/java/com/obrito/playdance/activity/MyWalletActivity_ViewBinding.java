/*
 * Connects MyWalletActivity's annotated views and click handler to the layout, in the form
 * ButterKnife generates. The constructor fills the title, right icon, tab strip and pager fields,
 * and routes the back and right icons to onViewClicked. unbind clears the fields and listeners and
 * may run only once.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View ivTitleRightView;

  private View ivTitleBackView;

  /**
   * Binds against the decor view so the whole activity layout is searched.
   */
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The right icon is both a field and a click source, so a single lookup covers both bindings.
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    ivTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stlMywallet = Utils.findRequiredViewAsType(source, R.id.stl_mywallet, "field 'stlMywallet'", SlidingTabLayout.class);
    target.vpMywallet = Utils.findRequiredViewAsType(source, R.id.vp_mywallet, "field 'vpMywallet'", ViewPager.class);
    // The back icon has no field in the activity; the reference is kept only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of running on nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ivTitleRight = null;
    target.stlMywallet = null;
    target.vpMywallet = null;

    // Removing the listeners keeps the views from calling onViewClicked on an activity that has
    // been unbound.
    ivTitleRightView.setOnClickListener(null);
    ivTitleRightView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
