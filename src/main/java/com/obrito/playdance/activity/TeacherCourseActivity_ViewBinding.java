/*
 * Binds TeacherCourseActivity's title text and session list to its fields and sends back-icon taps
 * to the no-argument onViewClicked. unbind undoes this once and throws if it is called again.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class TeacherCourseActivity_ViewBinding implements Unbinder {
  private TeacherCourseActivity target;

  private View view7f0902dc;

  @UiThread
  public TeacherCourseActivity_ViewBinding(TeacherCourseActivity target) {
    // Searches from the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherCourseActivity_ViewBinding(final TeacherCourseActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a view with this id is missing or has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvTeacherCourse = Utils.findRequiredViewAsType(source, R.id.rv_teacher_course, "field 'rvTeacherCourse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f0902dc = view;
    // Debounced, so a quick double tap on back triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherCourseActivity target = this.target;
    // Fails on a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvTeacherCourse = null;

    // Removing the listener releases its reference to the activity.
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
  }
}
