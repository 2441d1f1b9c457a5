/*
 * Connects CourseTeacherPayActivity to its layout by looking up eleven views by id, casting each
 * to its field type and storing it on the activity. It also attaches click listeners to the back
 * button and the submit view, and both forward to onViewClicked, which branches on the view id.
 * unbind reverses every step: it clears the target, nulls each view field and detaches both
 * listeners, and it refuses to run twice.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.obrito.playdance.view.RoundImageView;

public class CourseTeacherPayActivity_ViewBinding implements Unbinder {
  private CourseTeacherPayActivity target;

  /**
   * Kept only so unbind can detach the back button's listener; the next field does the same for
   * the submit view.
   */
  private View view2131296988;

  private View view2131299159;

  /**
   * Searches the whole window through its decor view, so the content view must already be set.
   */
  public CourseTeacherPayActivity_ViewBinding(CourseTeacherPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseTeacherPayActivity_ViewBinding(final CourseTeacherPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The cast target is RoundImageView; if the layout holds a different view type under this id,
    // the lookup throws instead of assigning.
    target.ivTeacherCourse = Utils.findRequiredViewAsType(source, R.id.iv_teacher_course, "field 'ivTeacherCourse'", RoundImageView.class);
    target.tvTeacherCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_teacher_course_title, "field 'tvTeacherCourseTitle'", TextView.class);
    target.tvTeacherCourseType = Utils.findRequiredViewAsType(source, R.id.tv_teacher_course_type, "field 'tvTeacherCourseType'", TextView.class);
    target.tvTeacherCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_course_num, "field 'tvTeacherCourseNum'", TextView.class);
    target.tvTeacherCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_teacher_course_time, "field 'tvTeacherCourseTime'", TextView.class);
    target.tvTeacherCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_teacher_course_price, "field 'tvTeacherCoursePrice'", TextView.class);
    target.tvTeacherCourseStudents = Utils.findRequiredViewAsType(source, R.id.tv_teacher_course_students, "field 'tvTeacherCourseStudents'", TextView.class);
    target.tvTeacherCourseRoom = Utils.findRequiredViewAsType(source, R.id.tv_teacher_course_room, "field 'tvTeacherCourseRoom'", TextView.class);
    target.tvTeacherCourseRoomprice = Utils.findRequiredViewAsType(source, R.id.tv_teacher_course_roomprice, "field 'tvTeacherCourseRoomprice'", TextView.class);
    // The radio group is bound here, but its checked-change listener is set by initView, not by
    // this class.
    target.rgTeacherCoursePay = Utils.findRequiredViewAsType(source, R.id.rg_teacher_course_pay, "field 'rgTeacherCoursePay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher_course_submit, "method 'onViewClicked'");
    view2131299159 = view;
    // Debounced, so rapid repeat taps on submit are filtered before they reach onViewClicked and
    // roomOrder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseTeacherPayActivity target = this.target;
    // Fails fast on a second call, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTeacherCourse = null;
    target.tvTeacherCourseTitle = null;
    target.tvTeacherCourseType = null;
    target.tvTeacherCourseNum = null;
    target.tvTeacherCourseTime = null;
    target.tvTeacherCoursePrice = null;
    target.tvTeacherCourseStudents = null;
    target.tvTeacherCourseRoom = null;
    target.tvTeacherCourseRoomprice = null;
    target.rgTeacherCoursePay = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener
    // captured as target.
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131299159.setOnClickListener(null);
    view2131299159 = null;
  }
}
