/*
 * Connects a PersonalFragment to the views of its layout: the constructor looks up each view by
 * resource id in the given root, stores it in the matching fragment field, and attaches a click
 * listener to seventeen of them, every one forwarding to the fragment's single onClick method.
 * Views that received a listener are also kept in private fields here, because unbind needs them
 * to detach those listeners. The lifecycle is one constructor call followed by at most one unbind;
 * unbind clears the fragment's fields and these references, and a second call throws.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the only references needed to undo the bindings; an instance is tied to one fragment and
 * one inflated view tree.
 */
public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value here as bindings already
   * cleared.
   */
  private PersonalFragment target;

  /**
   * This and the following view fields each keep one view that was given a click listener, whether
   * or not the fragment also holds it in a field, so unbind can set its listener back to null.
   */
  private View view7f0903fd;

  private View view7f0903fa;

  private View view7f090a57;

  private View view7f09028f;

  private View view7f090291;

  private View view7f090a60;

  private View view7f0903f8;

  private View view7f090a4c;

  private View view7f090a56;

  private View view7f090a5f;

  private View view7f090a54;

  private View view7f090a4b;

  private View view7f090a4a;

  private View view7f090a5c;

  private View view7f090a59;

  private View view7f0903f9;

  private View view7f0903f7;

  /**
   * Each required lookup throws if the id is absent from source or the view is not of the
   * requested class, so a layout change that drops or retypes one of these ids makes construction
   * fail instead of leaving a null field; lookups after the failing one never run.
   */
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a lookup and a listener; its value is
    // copied into the matching private field before being reassigned.
    View view;
    // The quoted text names the field only for the exception message produced when the lookup
    // fails.
    target.civPersonalHead = Utils.findRequiredViewAsType(source, R.id.civ_personal_head, "field 'civPersonalHead'", CircleImageView.class);
    target.tvPersonalName = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'tvPersonalName'", TextView.class);
    target.tvPersonalId = Utils.findRequiredViewAsType(source, R.id.tv_personal_id, "field 'tvPersonalId'", TextView.class);
    target.tvPersonalLikenum = Utils.findRequiredViewAsType(source, R.id.tv_personal_likenum, "field 'tvPersonalLikenum'", TextView.class);
    target.tvPersonalFansnum = Utils.findRequiredViewAsType(source, R.id.tv_personal_fansnum, "field 'tvPersonalFansnum'", TextView.class);
    target.tvPersonalRole = Utils.findRequiredViewAsType(source, R.id.tv_personal_role, "field 'tvPersonalRole'", TextView.class);
    target.tvPersonalStudents = Utils.findRequiredViewAsType(source, R.id.tv_personal_students, "field 'tvPersonalStudents'", TextView.class);
    target.tvPersonalStudentsTitle = Utils.findRequiredViewAsType(source, R.id.tv_personal_students_title, "field 'tvPersonalStudentsTitle'", TextView.class);
    target.llPersonalStudents = Utils.findRequiredViewAsType(source, R.id.ll_personal_students, "field 'llPersonalStudents'", LinearLayout.class);
    target.tv_personal_danceroom = Utils.findRequiredViewAsType(source, R.id.tv_personal_danceroom, "field 'tv_personal_danceroom'", TextView.class);
    target.tvPersonalClass = Utils.findRequiredViewAsType(source, R.id.tv_personal_class, "field 'tvPersonalClass'", TextView.class);
    target.tvPersonalClasstitle = Utils.findRequiredViewAsType(source, R.id.tv_personal_classtitle, "field 'tvPersonalClasstitle'", TextView.class);
    target.llPersonalClass = Utils.findRequiredViewAsType(source, R.id.ll_personal_class, "field 'llPersonalClass'", LinearLayout.class);
    target.tvPersonalTeacher = Utils.findRequiredViewAsType(source, R.id.tv_personal_teacher, "field 'tvPersonalTeacher'", TextView.class);
    target.tvPersonalTeachertitle = Utils.findRequiredViewAsType(source, R.id.tv_personal_teachertitle, "field 'tvPersonalTeachertitle'", TextView.class);
    target.llPersonalTeacher = Utils.findRequiredViewAsType(source, R.id.ll_personal_teacher, "field 'llPersonalTeacher'", LinearLayout.class);
    target.llPersonalDanceroom = Utils.findRequiredViewAsType(source, R.id.ll_personal_danceroom, "field 'llPersonalDanceroom'", LinearLayout.class);
    // For views that are both a fragment field and a click target, the view is found once and then
    // cast, so the field and the listener refer to the same instance and the error message can
    // name both.
    view = Utils.findRequiredView(source, R.id.ll_personal_timetable, "field 'llPersonalTimetable' and method 'onClick'");
    target.llPersonalTimetable = Utils.castView(view, R.id.ll_personal_timetable, "field 'llPersonalTimetable'", LinearLayout.class);
    view7f0903fd = view;
    // DebouncingOnClickListener filters out repeated rapid clicks and calls doClick only for the
    // ones it lets through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          // Every listener in this constructor passes the clicked view to the same onClick, so the
          // fragment must tell the sources apart from that view, for example by its id.
          target.onClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_role, "field 'llPersonalRole' and method 'onClick'");
    target.llPersonalRole = Utils.castView(view, R.id.ll_personal_role, "field 'llPersonalRole'", LinearLayout.class);
    view7f0903fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
        }
    });
    // This view has a field but no listener, so it gets no private reference and unbind only nulls
    // the fragment field.
    target.srlPersonal = Utils.findRequiredViewAsType(source, R.id.srl_personal, "field 'srlPersonal'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_personal_partner, "field 'tvPersonalPartner' and method 'onClick'");
    target.tvPersonalPartner = Utils.castView(view, R.id.tv_personal_partner, "field 'tvPersonalPartner'", TextView.class);
    view7f090a57 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
        }
    });
    // From here on the views are click targets only: the fragment has no field for them, and the
    // private field below is the one reference kept.
    view = Utils.findRequiredView(source, R.id.iv_personal_code, "method 'onClick'");
    view7f09028f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.iv_personal_setting, "method 'onClick'");
    view7f090291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_work, "method 'onClick'");
    view7f090a60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_info, "method 'onClick'");
    view7f0903f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_course, "method 'onClick'");
    view7f090a4c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_order, "method 'onClick'");
    view7f090a56 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_wallet, "method 'onClick'");
    view7f090a5f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_live, "method 'onClick'");
    view7f090a54 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_collect, "method 'onClick'");
    view7f090a4b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_clockin, "method 'onClick'");
    view7f090a4a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_teach, "method 'onClick'");
    view7f090a5c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_settled, "method 'onClick'");
    view7f090a59 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_like, "method 'onClick'");
    view7f0903f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_fans, "method 'onClick'");
    view7f0903f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
        }
    });
  }

  /**
   * Must run after construction and before the fragment's view tree is discarded, so the fragment
   * no longer points at views of a layout that is gone.
   */
  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // A second unbind on the same instance reaches here with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment fields assigned in the constructor are nulled; the click-only views never
    // had one.
    target.civPersonalHead = null;
    target.tvPersonalName = null;
    target.tvPersonalId = null;
    target.tvPersonalLikenum = null;
    target.tvPersonalFansnum = null;
    target.tvPersonalRole = null;
    target.tvPersonalStudents = null;
    target.tvPersonalStudentsTitle = null;
    target.llPersonalStudents = null;
    target.tv_personal_danceroom = null;
    target.tvPersonalClass = null;
    target.tvPersonalClasstitle = null;
    target.llPersonalClass = null;
    target.tvPersonalTeacher = null;
    target.tvPersonalTeachertitle = null;
    target.llPersonalTeacher = null;
    target.llPersonalDanceroom = null;
    target.llPersonalTimetable = null;
    target.llPersonalRole = null;
    target.srlPersonal = null;
    target.tvPersonalPartner = null;

    // Each listener is removed before its reference is dropped; otherwise the view would keep a
    // listener whose anonymous class still captures the fragment.
    view7f0903fd.setOnClickListener(null);
    view7f0903fd = null;
    view7f0903fa.setOnClickListener(null);
    view7f0903fa = null;
    view7f090a57.setOnClickListener(null);
    view7f090a57 = null;
    view7f09028f.setOnClickListener(null);
    view7f09028f = null;
    view7f090291.setOnClickListener(null);
    view7f090291 = null;
    view7f090a60.setOnClickListener(null);
    view7f090a60 = null;
    view7f0903f8.setOnClickListener(null);
    view7f0903f8 = null;
    view7f090a4c.setOnClickListener(null);
    view7f090a4c = null;
    view7f090a56.setOnClickListener(null);
    view7f090a56 = null;
    view7f090a5f.setOnClickListener(null);
    view7f090a5f = null;
    view7f090a54.setOnClickListener(null);
    view7f090a54 = null;
    view7f090a4b.setOnClickListener(null);
    view7f090a4b = null;
    view7f090a4a.setOnClickListener(null);
    view7f090a4a = null;
    view7f090a5c.setOnClickListener(null);
    view7f090a5c = null;
    view7f090a59.setOnClickListener(null);
    view7f090a59 = null;
    view7f0903f9.setOnClickListener(null);
    view7f0903f9 = null;
    view7f0903f7.setOnClickListener(null);
    view7f0903f7 = null;
  }
}
