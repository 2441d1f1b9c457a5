/*
 * Finds the RecyclerView in the inflated layout and stores it in the fragment. unbind clears that
 * field and can run only once.
 */
package com.obrito.playdance.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class CourseStudentFragment_ViewBinding implements Unbinder {
  private CourseStudentFragment target;

  public CourseStudentFragment_ViewBinding(CourseStudentFragment target, View source) {
    this.target = target;

    target.rvCourseStudent = Utils.findRequiredViewAsType(source, R.id.rv_course_student, "field 'rvCourseStudent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseStudentFragment target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseStudent = null;
  }
}
