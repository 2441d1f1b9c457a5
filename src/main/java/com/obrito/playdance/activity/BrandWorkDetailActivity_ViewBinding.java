/*
 * Wires BrandWorkDetailActivity's annotated fields and click handler to views found under a root
 * view. The constructor looks up each view by id, assigns it to the activity's field, and attaches
 * a debounced listener that forwards to onViewClicked for the back button, the two images and the
 * student row. It keeps those four views in its own fields only so that unbind can detach their
 * listeners. unbind nulls the activity's view fields and listeners and is meant to be called once,
 * since a second call throws.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.obrito.playdance.view.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BrandWorkDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a repeated unbind is detected.
   */
  private BrandWorkDetailActivity target;

  /**
   * Views that carry click listeners, kept so unbind can remove each listener.
   */
  private View ivWorkDetailStudentView;
  private View ivWorkDetailTeacherView;
  private View ivTitleBackView;
  private View llWorkDetailView;

  public BrandWorkDetailActivity_ViewBinding(BrandWorkDetailActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public BrandWorkDetailActivity_ViewBinding(final BrandWorkDetailActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is not found or the view is not of the given type, and
    // the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.civWorkDetail = Utils.findRequiredViewAsType(source, R.id.civ_work_detail, "field 'civWorkDetail'", CircleImageView.class);
    target.tvWorkDetailName = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_name, "field 'tvWorkDetailName'", TextView.class);
    target.tvWorkDetailComment = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_comment, "field 'tvWorkDetailComment'", TextView.class);
    // Looks the view up once and then casts it, because the same view is both assigned to a field
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.iv_work_detail_student, "field 'ivWorkDetailStudent' and method 'onViewClicked'");
    target.ivWorkDetailStudent = Utils.castView(view, R.id.iv_work_detail_student, "field 'ivWorkDetailStudent'", RoundImageView.class);
    ivWorkDetailStudentView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWorkDetailStudent = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_student, "field 'tvWorkDetailStudent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_work_detail_teacher, "field 'ivWorkDetailTeacher' and method 'onViewClicked'");
    target.ivWorkDetailTeacher = Utils.castView(view, R.id.iv_work_detail_teacher, "field 'ivWorkDetailTeacher'", RoundImageView.class);
    ivWorkDetailTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWorkDetailTeacher = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_teacher, "field 'tvWorkDetailTeacher'", TextView.class);
    target.tvWorkDetailTeachername = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_teachername, "field 'tvWorkDetailTeachername'", TextView.class);
    target.tvWorkDetailCourse = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_course, "field 'tvWorkDetailCourse'", TextView.class);
    target.tvWorkDetailClass = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_class, "field 'tvWorkDetailClass'", TextView.class);
    target.tvWorkDetailCharge = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_charge, "field 'tvWorkDetailCharge'", TextView.class);
    target.tvWorkDetailPhone = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_phone, "field 'tvWorkDetailPhone'", TextView.class);
    target.llWorkDetailStudent = Utils.findRequiredViewAsType(source, R.id.ll_work_detail_student, "field 'llWorkDetailStudent'", LinearLayout.class);
    // The back button has no field in the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The student row is likewise bound for clicks only and opens the personal info screen through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_work_detail, "method 'onViewClicked'");
    llWorkDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrandWorkDetailActivity target = this.target;
    // A second unbind finds target already null and fails here instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so this binding no longer holds the activity.
    this.target = null;

    target.tvTitle = null;
    target.civWorkDetail = null;
    target.tvWorkDetailName = null;
    target.tvWorkDetailComment = null;
    target.ivWorkDetailStudent = null;
    target.tvWorkDetailStudent = null;
    target.ivWorkDetailTeacher = null;
    target.tvWorkDetailTeacher = null;
    target.tvWorkDetailTeachername = null;
    target.tvWorkDetailCourse = null;
    target.tvWorkDetailClass = null;
    target.tvWorkDetailCharge = null;
    target.tvWorkDetailPhone = null;
    target.llWorkDetailStudent = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the released activity.
    ivWorkDetailStudentView.setOnClickListener(null);
    ivWorkDetailStudentView = null;
    ivWorkDetailTeacherView.setOnClickListener(null);
    ivWorkDetailTeacherView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    llWorkDetailView.setOnClickListener(null);
    llWorkDetailView = null;
  }
}
