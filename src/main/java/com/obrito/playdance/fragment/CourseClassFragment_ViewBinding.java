/*
 * Wires CourseClassFragment's tab strip and ViewPager to required, type-checked views under the
 * root and nulls both on unbind; a missing view fails during construction.
 */
package com.obrito.playdance.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;

public class CourseClassFragment_ViewBinding implements Unbinder {
  private CourseClassFragment target;

  public CourseClassFragment_ViewBinding(CourseClassFragment target, View source) {
    this.target = target;

    target.stl_course_class = Utils.findRequiredViewAsType(source, R.id.stl_course_class, "field 'stl_course_class'", SlidingTabLayout.class);
    target.vp_course_class = Utils.findRequiredViewAsType(source, R.id.vp_course_class, "field 'vp_course_class'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CourseClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind throw IllegalStateException.
    this.target = null;

    target.stl_course_class = null;
    target.vp_course_class = null;
  }
}
