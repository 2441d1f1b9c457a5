/*
 * Connects StudentInfoFragment's annotated fields to views found in the inflated layout and routes
 * taps on the header container to onViewClicked. The constructor looks up each view by id and
 * casts it to the field's type. unbind reverses this by nulling every field and detaching the
 * click listener. The binding holds the fragment and the header view until unbind, which may run
 * only once.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentInfoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the bindings are already released.
   */
  private StudentInfoFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View llClassStudentHead;

  public StudentInfoFragment_ViewBinding(final StudentInfoFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception carrying the quoted field description when the id is
    // absent or the view has another type, so the layout and the fields must stay in step.
    target.civClassStudent = Utils.findRequiredViewAsType(source, R.id.civ_class_student, "field 'civClassStudent'", CircleImageView.class);
    target.tvClassStudentName = Utils.findRequiredViewAsType(source, R.id.tv_class_student_name, "field 'tvClassStudentName'", TextView.class);
    target.tvClassStudentTime = Utils.findRequiredViewAsType(source, R.id.tv_class_student_time, "field 'tvClassStudentTime'", TextView.class);
    target.tvClassStudentCourse = Utils.findRequiredViewAsType(source, R.id.tv_class_student_course, "field 'tvClassStudentCourse'", TextView.class);
    target.tvClassStudentJoin = Utils.findRequiredViewAsType(source, R.id.tv_class_student_join, "field 'tvClassStudentJoin'", TextView.class);
    target.tvClassStudentBuy = Utils.findRequiredViewAsType(source, R.id.tv_class_student_buy, "field 'tvClassStudentBuy'", TextView.class);
    target.tvClassStudentCost = Utils.findRequiredViewAsType(source, R.id.tv_class_student_cost, "field 'tvClassStudentCost'", TextView.class);
    target.tvClassStudentEnd = Utils.findRequiredViewAsType(source, R.id.tv_class_student_end, "field 'tvClassStudentEnd'", TextView.class);
    target.tvClassStudentLeave = Utils.findRequiredViewAsType(source, R.id.tv_class_student_leave, "field 'tvClassStudentLeave'", TextView.class);
    target.tvClassStudentLeft = Utils.findRequiredViewAsType(source, R.id.tv_class_student_left, "field 'tvClassStudentLeft'", TextView.class);
    target.tvClassStudentThiscost = Utils.findRequiredViewAsType(source, R.id.tv_class_student_thiscost, "field 'tvClassStudentThiscost'", TextView.class);
    target.tvClassStudentLearned = Utils.findRequiredViewAsType(source, R.id.tv_class_student_learned, "field 'tvClassStudentLearned'", TextView.class);
    target.tvClassStudentPhone = Utils.findRequiredViewAsType(source, R.id.tv_class_student_phone, "field 'tvClassStudentPhone'", TextView.class);
    target.tvClassStudentAge = Utils.findRequiredViewAsType(source, R.id.tv_class_student_age, "field 'tvClassStudentAge'", TextView.class);
    target.tvClassStudentSex = Utils.findRequiredViewAsType(source, R.id.tv_class_student_sex, "field 'tvClassStudentSex'", TextView.class);
    View view;
    // The header has no field of its own; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.ll_class_student_head, "method 'onViewClicked'");
    llClassStudentHead = view;
    // The debouncing listener ignores rapid repeat taps, which keeps a quick double tap from
    // calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudentInfoFragment target = this.target;
    // A second unbind call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civClassStudent = null;
    target.tvClassStudentName = null;
    target.tvClassStudentTime = null;
    target.tvClassStudentCourse = null;
    target.tvClassStudentJoin = null;
    target.tvClassStudentBuy = null;
    target.tvClassStudentCost = null;
    target.tvClassStudentEnd = null;
    target.tvClassStudentLeave = null;
    target.tvClassStudentLeft = null;
    target.tvClassStudentThiscost = null;
    target.tvClassStudentLearned = null;
    target.tvClassStudentPhone = null;
    target.tvClassStudentAge = null;
    target.tvClassStudentSex = null;

    // Detaching the listener drops its reference to the fragment, so the old view no longer keeps
    // the fragment reachable.
    llClassStudentHead.setOnClickListener(null);
    llClassStudentHead = null;
  }
}
