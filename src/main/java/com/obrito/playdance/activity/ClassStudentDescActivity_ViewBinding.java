/*
 * Connects the views of a ClassStudentDescActivity layout to that activity's fields and sends
 * clicks on seven views to its onViewClicked method. The constructor finds each view by id and
 * fails, naming the quoted field, if a view is missing or of the wrong type. It also remembers
 * each clickable view so unbind can later remove its listener. unbind nulls the activity's fields
 * and listeners, and it may run only once per binding.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The activity is held from construction until unbind, which sets this to null to mark the binding
 * as cleared.
 */
public class ClassStudentDescActivity_ViewBinding implements Unbinder {
  private ClassStudentDescActivity target;

  /**
   * One field per clickable view exists so unbind can detach its listener; the activity's own
   * TextView fields for buy, cost, end and leave are cleared separately.
   */
  private View tvClassStudentBuyView;

  private View tvClassStudentCostView;

  private View tvClassStudentEndView;

  private View tvClassStudentLeaveView;

  private View ivTitleBackView;

  private View llClassStudentHeadView;

  private View tvClassStudentFinishView;

  /**
   * Searches from the window's decor view, so the activity must already have called setContentView
   * or the required lookups fail.
   */
  public ClassStudentDescActivity_ViewBinding(ClassStudentDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassStudentDescActivity_ViewBinding(final ClassStudentDescActivity target,
      View source) {
    this.target = target;

    View view;
    // Plain fields need only a typed lookup; findRequiredViewAsType throws if the id is absent
    // from the layout or the view is not of the named class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The head image must be a CircleImageView to match the field type in the activity.
    target.civClassStudent = Utils.findRequiredViewAsType(source, R.id.civ_class_student, "field 'civClassStudent'", CircleImageView.class);
    target.tvClassStudentName = Utils.findRequiredViewAsType(source, R.id.tv_class_student_name, "field 'tvClassStudentName'", TextView.class);
    target.tvClassStudentTime = Utils.findRequiredViewAsType(source, R.id.tv_class_student_time, "field 'tvClassStudentTime'", TextView.class);
    // A clickable view with a field is found once, cast for the field with castView, and also
    // stored here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_class_student_buy, "field 'tvClassStudentBuy' and method 'onViewClicked'");
    target.tvClassStudentBuy = Utils.castView(view, R.id.tv_class_student_buy, "field 'tvClassStudentBuy'", TextView.class);
    tvClassStudentBuyView = view;
    // The debouncing listener ignores a click that comes before the main thread has run again
    // after an accepted one, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All handlers forward the clicked view to the same method, which switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_student_cost, "field 'tvClassStudentCost' and method 'onViewClicked'");
    target.tvClassStudentCost = Utils.castView(view, R.id.tv_class_student_cost, "field 'tvClassStudentCost'", TextView.class);
    tvClassStudentCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_student_end, "field 'tvClassStudentEnd' and method 'onViewClicked'");
    target.tvClassStudentEnd = Utils.castView(view, R.id.tv_class_student_end, "field 'tvClassStudentEnd'", TextView.class);
    tvClassStudentEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_student_leave, "field 'tvClassStudentLeave' and method 'onViewClicked'");
    target.tvClassStudentLeave = Utils.castView(view, R.id.tv_class_student_leave, "field 'tvClassStudentLeave'", TextView.class);
    tvClassStudentLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClassStudentLeft = Utils.findRequiredViewAsType(source, R.id.tv_class_student_left, "field 'tvClassStudentLeft'", TextView.class);
    target.tvClassStudentThiscost = Utils.findRequiredViewAsType(source, R.id.tv_class_student_thiscost, "field 'tvClassStudentThiscost'", TextView.class);
    target.tvClassStudentLearned = Utils.findRequiredViewAsType(source, R.id.tv_class_student_learned, "field 'tvClassStudentLearned'", TextView.class);
    target.tvClassStudentPhone = Utils.findRequiredViewAsType(source, R.id.tv_class_student_phone, "field 'tvClassStudentPhone'", TextView.class);
    target.tvClassStudentAge = Utils.findRequiredViewAsType(source, R.id.tv_class_student_age, "field 'tvClassStudentAge'", TextView.class);
    target.tvClassStudentSex = Utils.findRequiredViewAsType(source, R.id.tv_class_student_sex, "field 'tvClassStudentSex'", TextView.class);
    // Back, head and finish are bound for clicks only; the activity declares no field for them.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_student_head, "method 'onViewClicked'");
    llClassStudentHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The finish view gets its listener here, so its id must exist in the layout even though the
    // activity keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.tv_class_student_finish, "method 'onViewClicked'");
    tvClassStudentFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled before the clearing work, so a repeated unbind sees
    // null and throws.
    ClassStudentDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views after unbinding; any later
    // use of them in the activity would hit null.
    target.tvTitle = null;
    target.civClassStudent = null;
    target.tvClassStudentName = null;
    target.tvClassStudentTime = null;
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

    // Each listener is removed before its reference is dropped, so clicks after unbind no longer
    // reach onViewClicked.
    tvClassStudentBuyView.setOnClickListener(null);
    tvClassStudentBuyView = null;
    tvClassStudentCostView.setOnClickListener(null);
    tvClassStudentCostView = null;
    tvClassStudentEndView.setOnClickListener(null);
    tvClassStudentEndView = null;
    tvClassStudentLeaveView.setOnClickListener(null);
    tvClassStudentLeaveView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    llClassStudentHeadView.setOnClickListener(null);
    llClassStudentHeadView = null;
    tvClassStudentFinishView.setOnClickListener(null);
    tvClassStudentFinishView = null;
  }
}
