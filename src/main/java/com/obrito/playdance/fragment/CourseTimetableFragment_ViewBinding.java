/*
 * Looks up the tab strip and the ViewPager in the inflated layout and stores them in the
 * fragment's fields. unbind sets both fields back to null, and calling it a second time throws.
 */
package com.obrito.playdance.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;

public class CourseTimetableFragment_ViewBinding implements Unbinder {
  private CourseTimetableFragment target;

  public CourseTimetableFragment_ViewBinding(CourseTimetableFragment target, View source) {
    this.target = target;

    target.stl_course_timetable = Utils.findRequiredViewAsType(source, R.id.stl_course_timetable, "field 'stl_course_timetable'", SlidingTabLayout.class);
    target.vp_course_timetable = Utils.findRequiredViewAsType(source, R.id.vp_course_timetable, "field 'vp_course_timetable'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CourseTimetableFragment target = this.target;
    // The null check makes a second unbind throw instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stl_course_timetable = null;
    target.vp_course_timetable = null;
  }
}
