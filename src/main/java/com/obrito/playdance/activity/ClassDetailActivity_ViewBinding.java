/*
 * Wires ClassDetailActivity's view fields to the views of a layout and sends clicks from many of
 * those views to the activity's single onViewClicked method. The constructor does all of this at
 * once. For each view it looks the view up by id, checks its class and stores it in the activity.
 * For clickable views it also keeps a private reference and attaches a listener that passes the
 * clicked view to the activity. unbind reverses the work by clearing the activity's fields and
 * removing every listener, and a binding instance can be unbound only once.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

/**
 * Implements Unbinder so the owner can release every binding through one unbind call; an instance
 * is single-use because unbind clears its target.
 */
public class ClassDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value here is how unbind detects that
     * the bindings were already cleared.
     */
    private ClassDetailActivity target;

    /**
     * Each of these fields keeps a view that received a click listener, so unbind can detach it
     * later. view7f0902dc holds the back arrow, which the activity has no field for.
     */
    private View view7f090815;
    private View view7f09081b;
    private View view7f090817;
    private View view7f090810;
    private View view7f09080e;
    private View view7f090816;
    private View view7f090819;
    private View view7f09080f;
    private View view7f090811;
    private View view7f09080d;
    private View view7f09081a;
    private View view7f09081d;
    private View view7f0902dc;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's window can be
     * found. The content view must already be set, or the required lookups below find nothing and
     * throw.
     */
    public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required. If an id is missing from source or a view has the wrong
     * class, ButterKnife's Utils throws an IllegalStateException whose message includes the quoted
     * description. Binding stops at that point, leaving the fields set before it in place.
     */
    public ClassDetailActivity_ViewBinding(final ClassDetailActivity target, View source) {
        this.target = target;

        View view;
        // tvTitle is display-only, so it is bound without a listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A view that is both a field and a click source is found once untyped, then cast for the
        // field. The same untyped reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_classdetail_message, "field 'tvClassdetailMessage' and method 'onViewClicked'");
        target.tvClassdetailMessage = Utils.castView(view, R.id.tv_classdetail_message, "field 'tvClassdetailMessage'", TextView.class);
        view7f090815 = view;
        // DebouncingOnClickListener drops clicks that arrive before the first click's re-enable
        // step has run on the main thread, so a fast double tap reaches onViewClicked once. The
        // handler receives the clicked view p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_classdetail_timetable, "field 'tvClassdetailTimetable' and method 'onViewClicked'");
        target.tvClassdetailTimetable = Utils.castView(view, R.id.tv_classdetail_timetable, "field 'tvClassdetailTimetable'", TextView.class);
        view7f09081b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_classdetail_setting, "field 'tvClassdetailSetting' and method 'onViewClicked'");
        target.tvClassdetailSetting = Utils.castView(view, R.id.tv_classdetail_setting, "field 'tvClassdetailSetting'", TextView.class);
        view7f090817 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The course RecyclerView is only stored; this binding sets no adapter or layout manager
        // on it.
        target.rvClassdetailCourse = Utils.findRequiredViewAsType(source, R.id.rv_classdetail_course, "field 'rvClassdetailCourse'", RecyclerView.class);
        // Waiting-class, ended-class, schedule, students, classroom, comment and charge texts
        // follow the same find, cast, keep and listen pattern as the message text above.
        view = Utils.findRequiredView(source, R.id.tv_classdetail_classwait, "field 'tvClassdetailClasswait' and method 'onViewClicked'");
        target.tvClassdetailClasswait = Utils.castView(view, R.id.tv_classdetail_classwait, "field 'tvClassdetailClasswait'", TextView.class);
        view7f090810 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_classdetail_classend, "field 'tvClassdetailClassend' and method 'onViewClicked'");
        target.tvClassdetailClassend = Utils.castView(view, R.id.tv_classdetail_classend, "field 'tvClassdetailClassend'", TextView.class);
        view7f09080e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_classdetail_schedule, "field 'tvClassdetailSchedule' and method 'onViewClicked'");
        target.tvClassdetailSchedule = Utils.castView(view, R.id.tv_classdetail_schedule, "field 'tvClassdetailSchedule'", TextView.class);
        view7f090816 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_classdetail_students, "field 'tvClassdetailStudents' and method 'onViewClicked'");
        target.tvClassdetailStudents = Utils.castView(view, R.id.tv_classdetail_students, "field 'tvClassdetailStudents'", TextView.class);
        view7f090819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_classdetail_classroom, "field 'tvClassdetailClassroom' and method 'onViewClicked'");
        target.tvClassdetailClassroom = Utils.castView(view, R.id.tv_classdetail_classroom, "field 'tvClassdetailClassroom'", TextView.class);
        view7f09080f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_classdetail_comment, "field 'tvClassdetailComment' and method 'onViewClicked'");
        target.tvClassdetailComment = Utils.castView(view, R.id.tv_classdetail_comment, "field 'tvClassdetailComment'", TextView.class);
        view7f090811 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_classdetail_charge, "field 'tvClassdetailCharge' and method 'onViewClicked'");
        target.tvClassdetailCharge = Utils.castView(view, R.id.tv_classdetail_charge, "field 'tvClassdetailCharge'", TextView.class);
        view7f09080d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A run of display-only views and LinearLayout containers starts here; the activity
        // receives them only as fields, with no listeners.
        target.ivClassdetailImg = Utils.findRequiredViewAsType(source, R.id.iv_classdetail_img, "field 'ivClassdetailImg'", ImageView.class);
        target.tvClassdetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_classdetail_title, "field 'tvClassdetailTitle'", TextView.class);
        target.tvClassdetailKind = Utils.findRequiredViewAsType(source, R.id.tv_classdetail_kind, "field 'tvClassdetailKind'", TextView.class);
        target.tvClassdetailLevel = Utils.findRequiredViewAsType(source, R.id.tv_classdetail_level, "field 'tvClassdetailLevel'", TextView.class);
        target.tvClassdetailCoursenum = Utils.findRequiredViewAsType(source, R.id.tv_classdetail_coursenum, "field 'tvClassdetailCoursenum'", TextView.class);
        target.tvClassdetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_classdetail_status, "field 'tvClassdetailStatus'", TextView.class);
        target.llClassdetailCourse = Utils.findRequiredViewAsType(source, R.id.ll_classdetail_course, "field 'llClassdetailCourse'", LinearLayout.class);
        // The teacher text breaks the run of display-only views: it is clickable and gets its own
        // kept reference for unbind.
        view = Utils.findRequiredView(source, R.id.tv_classdetail_teacher, "field 'tvClassdetailTeacher' and method 'onViewClicked'");
        target.tvClassdetailTeacher = Utils.castView(view, R.id.tv_classdetail_teacher, "field 'tvClassdetailTeacher'", TextView.class);
        view7f09081a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llClassdetailTeacher = Utils.findRequiredViewAsType(source, R.id.ll_classdetail_teacher, "field 'llClassdetailTeacher'", LinearLayout.class);
        target.llClassdetailStudents = Utils.findRequiredViewAsType(source, R.id.ll_classdetail_students, "field 'llClassdetailStudents'", LinearLayout.class);
        // The work text is the last clickable field; the LinearLayout containers after it are
        // bound as plain fields.
        view = Utils.findRequiredView(source, R.id.tv_classdetail_work, "field 'tvClassdetailWork' and method 'onViewClicked'");
        target.tvClassdetailWork = Utils.castView(view, R.id.tv_classdetail_work, "field 'tvClassdetailWork'", TextView.class);
        view7f09081d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llClassdetailWork = Utils.findRequiredViewAsType(source, R.id.ll_classdetail_work, "field 'llClassdetailWork'", LinearLayout.class);
        target.llClassdetailComment = Utils.findRequiredViewAsType(source, R.id.ll_classdetail_comment, "field 'llClassdetailComment'", LinearLayout.class);
        target.llClassdetailCharge = Utils.findRequiredViewAsType(source, R.id.ll_classdetail_charge, "field 'llClassdetailCharge'", LinearLayout.class);
        target.llClassdetailClassend = Utils.findRequiredViewAsType(source, R.id.ll_classdetail_classend, "field 'llClassdetailClassend'", LinearLayout.class);
        // The back arrow gets a listener but no activity field, so view7f0902dc is its only
        // reference here. The description names only the method for that reason.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view7f0902dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local and nulls the instance field before touching any view. A second
        // call then fails fast with IllegalStateException instead of clearing twice.
        ClassDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity field this binding set, so views of the released layout are no
        // longer reached through the activity.
        target.tvTitle = null;
        target.tvClassdetailMessage = null;
        target.tvClassdetailTimetable = null;
        target.tvClassdetailSetting = null;
        target.rvClassdetailCourse = null;
        target.tvClassdetailClasswait = null;
        target.tvClassdetailClassend = null;
        target.tvClassdetailSchedule = null;
        target.tvClassdetailStudents = null;
        target.tvClassdetailClassroom = null;
        target.tvClassdetailComment = null;
        target.tvClassdetailCharge = null;
        target.ivClassdetailImg = null;
        target.tvClassdetailTitle = null;
        target.tvClassdetailKind = null;
        target.tvClassdetailLevel = null;
        target.tvClassdetailCoursenum = null;
        target.tvClassdetailStatus = null;
        target.llClassdetailCourse = null;
        target.tvClassdetailTeacher = null;
        target.llClassdetailTeacher = null;
        target.llClassdetailStudents = null;
        target.tvClassdetailWork = null;
        target.llClassdetailWork = null;
        target.llClassdetailComment = null;
        target.llClassdetailCharge = null;
        target.llClassdetailClassend = null;

        // Each anonymous listener captured target, so detaching them removes the references from
        // these views back to the activity. The cached views are then nulled as well.
        view7f090815.setOnClickListener(null);
        view7f090815 = null;
        view7f09081b.setOnClickListener(null);
        view7f09081b = null;
        view7f090817.setOnClickListener(null);
        view7f090817 = null;
        view7f090810.setOnClickListener(null);
        view7f090810 = null;
        view7f09080e.setOnClickListener(null);
        view7f09080e = null;
        view7f090816.setOnClickListener(null);
        view7f090816 = null;
        view7f090819.setOnClickListener(null);
        view7f090819 = null;
        view7f09080f.setOnClickListener(null);
        view7f09080f = null;
        view7f090811.setOnClickListener(null);
        view7f090811 = null;
        view7f09080d.setOnClickListener(null);
        view7f09080d = null;
        view7f09081a.setOnClickListener(null);
        view7f09081a = null;
        view7f09081d.setOnClickListener(null);
        view7f09081d = null;
        view7f0902dc.setOnClickListener(null);
        view7f0902dc = null;
    }
}
