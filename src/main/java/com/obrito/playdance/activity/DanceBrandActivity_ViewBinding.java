/*
 * Wires a DanceBrandActivity to its layout: the constructor looks up the title text, sliding tab
 * strip and pager into the activity's fields and routes back-arrow clicks to the activity's
 * onClick, and unbind later reverses all of it.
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

public class DanceBrandActivity_ViewBinding implements Unbinder {
  private DanceBrandActivity target;

  /**
   * Kept so unbind can detach the click listener it attached to the back arrow.
   */
  private View view7f0902dc;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole activity layout.
   */
  public DanceBrandActivity_ViewBinding(DanceBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DanceBrandActivity_ViewBinding(final DanceBrandActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.stl_dancebrand = Utils.findRequiredViewAsType(source, R.id.stl_dancebrand, "field 'stl_dancebrand'", SlidingTabLayout.class);
    target.vp_dancebrand = Utils.findRequiredViewAsType(source, R.id.vp_dancebrand, "field 'vp_dancebrand'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DanceBrandActivity target = this.target;
    // A second unbind fails here instead of touching views whose references were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.stl_dancebrand = null;
    target.vp_dancebrand = null;

    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
  }
}
