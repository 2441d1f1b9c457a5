/*
 * Binds BrandClassActivity's ViewPager, tab strip and title to its fields and sends back-arrow
 * clicks to onViewClicked(). All lookups are required, so a missing id throws when the binding is
 * created. The constructor that takes only the activity searches its decor view, so it must run
 * after the content view is set. unbind() clears the fields and the listener and throws if called
 * again.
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

public class BrandClassActivity_ViewBinding implements Unbinder {
  private BrandClassActivity target;

  private View ivTitleBackView;

  public BrandClassActivity_ViewBinding(BrandClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandClassActivity_ViewBinding(final BrandClassActivity target, View source) {
    this.target = target;

    View view;
    target.vpMyorder = Utils.findRequiredViewAsType(source, R.id.vp_myorder, "field 'vpMyorder'", ViewPager.class);
    target.stlMyorder = Utils.findRequiredViewAsType(source, R.id.stl_myorder, "field 'stlMyorder'", SlidingTabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Only the click method needs this view, not an activity field. The reference is kept so
    // unbind() can detach the debounced listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BrandClassActivity target = this.target;
    // The target is nulled first, so a repeated unbind() call fails here instead of acting on the
    // binding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMyorder = null;
    target.stlMyorder = null;
    target.tvTitle = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
