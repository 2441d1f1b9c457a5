/*
 * Connects a MyOrderActivity to its layout. It stores the title text, the tab strip and the
 * ViewPager in the activity's fields, and it gives the back icon a debounced listener that calls
 * onClick. unbind nulls those fields and detaches the listener, and it throws if the binding was
 * already cleared.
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

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  private View view7f0902dc;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.stl_myorder = Utils.findRequiredViewAsType(source, R.id.stl_myorder, "field 'stl_myorder'", SlidingTabLayout.class);
    target.vp_myorder = Utils.findRequiredViewAsType(source, R.id.vp_myorder, "field 'vp_myorder'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    // Held only so that unbind can clear the back icon's listener.
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // A repeat unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.stl_myorder = null;
    target.vp_myorder = null;

    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
  }
}
