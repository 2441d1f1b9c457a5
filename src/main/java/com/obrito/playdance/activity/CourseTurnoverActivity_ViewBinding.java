/*
 * Binds CourseTurnoverActivity's title, tab strip and pager fields, and wires the back icon to its
 * onClick. Each lookup is required and throws if the view is missing or has another type. unbind
 * clears these fields once.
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

public class CourseTurnoverActivity_ViewBinding implements Unbinder {
  private CourseTurnoverActivity target;

  /**
   * Keeps the back icon, which has no activity field, so unbind can detach its listener.
   */
  private View view7f0902dc;

  public CourseTurnoverActivity_ViewBinding(CourseTurnoverActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CourseTurnoverActivity_ViewBinding(final CourseTurnoverActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.stl_courseturnover = Utils.findRequiredViewAsType(source, R.id.stl_courseturnover, "field 'stl_courseturnover'", SlidingTabLayout.class);
    target.vp_courseturnove = Utils.findRequiredViewAsType(source, R.id.vp_courseturnove, "field 'vp_courseturnove'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f0902dc = view;
    // The debouncing listener ignores repeat taps until it re-enables itself and calls onClick
    // without arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CourseTurnoverActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.stl_courseturnover = null;
    target.vp_courseturnove = null;

    // Clears the listener so the back icon no longer references the activity.
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
  }
}
