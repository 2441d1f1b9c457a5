/*
 * Connects a course-creation screen's layout to its activity: it looks up views by resource id,
 * stores them in the activity's fields and routes clicks to the activity. The constructor does
 * every lookup and listener registration at once, so the layout must already be inflated. Each
 * click, from any of the eight clickable views, goes to the same target.onViewClicked(View), which
 * must tell them apart by the view passed in. unbind() undoes both halves and may run only once
 * per instance, because the cleared target field doubles as the "already unbound" marker.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class CreateCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind(); a null here is how a second
   * unbind() is detected and rejected.
   */
  private CreateCourseActivity target;

  /**
   * This and the following View fields keep each clickable view only so that unbind() can detach
   * its listener; four of them (desc, time, price, photo) have no matching activity field at all.
   */
  private View tvCreatcourseSaveView;

  private View tvTitleLeftView;

  private View llCreatcourseTeacherView;

  private View llCreatcourseMainteacherView;

  private View llCreatcourseDescView;

  private View llCreatcourseTimeView;

  private View llCreatcoursePriceView;

  private View llCreatcoursePhotoView;

  /**
   * Uses the window's decor view as the search root, so this form only works after the activity
   * has set its content view.
   */
  public CreateCourseActivity_ViewBinding(CreateCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any lookup that finds no view, or a view of another class, throws at once; the quoted
   * description names the field or method so the error points at the binding that failed.
   */
  public CreateCourseActivity_ViewBinding(final CreateCourseActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCreatcourseDesc = Utils.findRequiredViewAsType(source, R.id.tv_creatcourse_desc, "field 'tvCreatcourseDesc'", TextView.class);
    target.tvCreatcourseTime = Utils.findRequiredViewAsType(source, R.id.tv_creatcourse_time, "field 'tvCreatcourseTime'", TextView.class);
    target.tvCreatcoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_creatcourse_price, "field 'tvCreatcoursePrice'", TextView.class);
    target.tvCreatcourseTeacher = Utils.findRequiredViewAsType(source, R.id.tv_creatcourse_teacher, "field 'tvCreatcourseTeacher'", TextView.class);
    target.tvCreatcourseMainteacher = Utils.findRequiredViewAsType(source, R.id.tv_creatcourse_mainteacher, "field 'tvCreatcourseMainteacher'", TextView.class);
    target.tvCreatcoursePhoto = Utils.findRequiredViewAsType(source, R.id.tv_creatcourse_photo, "field 'tvCreatcoursePhoto'", TextView.class);
    // One lookup serves both the field and the click handler, so the cast and the listener apply
    // to the same instance.
    View view = Utils.findRequiredView(source, R.id.tv_creatcourse_save, "field 'tvCreatcourseSave' and method 'onViewClicked'");
    target.tvCreatcourseSave = Utils.castView(view, R.id.tv_creatcourse_save, "field 'tvCreatcourseSave'", TextView.class);
    tvCreatcourseSaveView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread
    // re-enables clicks, so a quick double tap, or two bound views tapped together, reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onViewClicked'");
    target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    tvTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_creatcourse_teacher, "field 'llCreatcourseTeacher' and method 'onViewClicked'");
    target.llCreatcourseTeacher = Utils.castView(view, R.id.ll_creatcourse_teacher, "field 'llCreatcourseTeacher'", LinearLayout.class);
    llCreatcourseTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_creatcourse_mainteacher, "field 'llCreatcourseMainteacher' and method 'onViewClicked'");
    target.llCreatcourseMainteacher = Utils.castView(view, R.id.ll_creatcourse_mainteacher, "field 'llCreatcourseMainteacher'", LinearLayout.class);
    llCreatcourseMainteacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCreatcourseTips = Utils.findRequiredViewAsType(source, R.id.ll_creatcourse_tips, "field 'llCreatcourseTips'", LinearLayout.class);
    // This row is bound for clicks only; the activity reaches its text through tvCreatcourseDesc,
    // not through this view.
    view = Utils.findRequiredView(source, R.id.ll_creatcourse_desc, "method 'onViewClicked'");
    llCreatcourseDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_creatcourse_time, "method 'onViewClicked'");
    llCreatcourseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_creatcourse_price, "method 'onViewClicked'");
    llCreatcoursePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_creatcourse_photo, "method 'onViewClicked'");
    llCreatcoursePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateCourseActivity target = this.target;
    // A second call fails here rather than dereferencing the already-nulled listener holders
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from using views after teardown.
    target.tvTitle = null;
    target.tvCreatcourseDesc = null;
    target.tvCreatcourseTime = null;
    target.tvCreatcoursePrice = null;
    target.tvCreatcourseTeacher = null;
    target.tvCreatcourseMainteacher = null;
    target.tvCreatcoursePhoto = null;
    target.tvCreatcourseSave = null;
    target.tvTitleLeft = null;
    target.ivTitleBack = null;
    target.llCreatcourseTeacher = null;
    target.llCreatcourseMainteacher = null;
    target.llCreatcourseTips = null;

    // Removing each listener drops the anonymous class that holds a reference to the old activity,
    // so the view tree no longer keeps it reachable; the holder is then nulled as well.
    tvCreatcourseSaveView.setOnClickListener(null);
    tvCreatcourseSaveView = null;
    tvTitleLeftView.setOnClickListener(null);
    tvTitleLeftView = null;
    llCreatcourseTeacherView.setOnClickListener(null);
    llCreatcourseTeacherView = null;
    llCreatcourseMainteacherView.setOnClickListener(null);
    llCreatcourseMainteacherView = null;
    llCreatcourseDescView.setOnClickListener(null);
    llCreatcourseDescView = null;
    llCreatcourseTimeView.setOnClickListener(null);
    llCreatcourseTimeView = null;
    llCreatcoursePriceView.setOnClickListener(null);
    llCreatcoursePriceView = null;
    llCreatcoursePhotoView.setOnClickListener(null);
    llCreatcoursePhotoView = null;
  }
}
