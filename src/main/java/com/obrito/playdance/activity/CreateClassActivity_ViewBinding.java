/*
 * Binds the class-creation screen's views into fields of a CreateClassActivity and sends taps on
 * fifteen views to its single onClick(View). The constructor finds each view by id under a root
 * view, casts it to the declared widget type and stores it on the activity. Clickable views also
 * get a DebouncingOnClickListener, and each one is remembered in a private field of this binder.
 * unbind() may run once after binding and undoes both halves: it nulls the twenty activity fields
 * it set, then detaches and forgets every listener. A second unbind() throws rather than doing
 * nothing.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obrito.playdance.R;

/**
 * Binds CreateClassActivity's views, as ButterKnife's processor would from its @BindView and @OnClick annotations.
 */
public class CreateClassActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; non-null from construction until unbind(), which treats null here as a
     * sign the bindings were already cleared.
     */
    private CreateClassActivity target;
    /**
     * Each View field below holds one view whose click listener this binder installed, kept only
     * so unbind() can remove it; seven of them (the ll_creatclass_* views and tv_class_leave_back)
     * have no activity field, so this is the only reference to them.
     */
    private View tvTitleLeftView;
    private View tvCreatclassSaveView;
    private View tvCreatclassLeaveView;
    private View tvClassLeaveRestartView;
    private View tvClassLeaveView;
    private View tvClassLeaveStarttimeView;
    private View tvClassLeaveEndtimeView;
    private View tvCreatclassEndView;
    private View llCreatclassDescView;
    private View llCreatclassTimeroomView;
    private View llCreatclassCourseView;
    private View llCreatclassStudentView;
    private View llCreatclassMainteacherView;
    private View llCreatclassPhotoView;
    private View tvClassLeaveBackView;


    /**
     * Searches from the window's decor view, so ids are looked up across the whole window; the
     * layout must already be inflated, or the first required lookup throws.
     */
    public CreateClassActivity_ViewBinding(CreateClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes the root to search explicitly. Steps run in order with no rollback: if a lookup fails
     * partway, the fields and listeners set before it stay in place and the exception reaches the
     * caller.
     */
    public CreateClassActivity_ViewBinding(final CreateClassActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent under source or
        // the view is not an ImageView; the quoted text names the member in that message, so
        // renaming the field or id should update it too.
        target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
        // A view with both a field and a click handler is found once as a plain View and then
        // cast, so the field, the listener and the reference kept for unbind() all point at the
        // same instance.
        view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tv_title_left' and method 'onClick'");
        target.tv_title_left = Utils.castView(view, R.id.tv_title_left, "field 'tv_title_left'", TextView.class);
        tvTitleLeftView = view;
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind() removes it. DebouncingOnClickListener drops a click that arrives before the
        // re-enable it posts to the main thread has run, so a fast double tap calls onClick once;
        // that flag is shared by every such listener, so a near-simultaneous tap on another bound
        // view is dropped as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every handler in this binder forwards to the same onClick with the clicked view
                // as argument, so the activity can tell the fifteen sources apart only from that
                // argument.
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tvCreatclassDesc = Utils.findRequiredViewAsType(source, R.id.tv_creatclass_desc, "field 'tvCreatclassDesc'", TextView.class);
        target.tvCreatclassTimeroom = Utils.findRequiredViewAsType(source, R.id.tv_creatclass_timeroom, "field 'tvCreatclassTimeroom'", TextView.class);
        target.tvCreatclassCourse = Utils.findRequiredViewAsType(source, R.id.tv_creatclass_course, "field 'tvCreatclassCourse'", TextView.class);
        target.tvCreatclassStudent = Utils.findRequiredViewAsType(source, R.id.tv_creatclass_student, "field 'tvCreatclassStudent'", TextView.class);
        target.tvCreatclassMainteacher = Utils.findRequiredViewAsType(source, R.id.tv_creatclass_mainteacher, "field 'tvCreatclassMainteacher'", TextView.class);
        target.tvCreatclassPhoto = Utils.findRequiredViewAsType(source, R.id.tv_creatclass_photo, "field 'tvCreatclassPhoto'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_creatclass_save, "field 'tvCreatclassSave' and method 'onClick'");
        target.tvCreatclassSave = Utils.castView(view, R.id.tv_creatclass_save, "field 'tvCreatclassSave'", TextView.class);
        tvCreatclassSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The ScrollView is stored without a listener, so unbind() only nulls its field.
        target.svClassCreate = Utils.findRequiredViewAsType(source, R.id.sv_class_create, "field 'svClassCreate'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_creatclass_leave, "field 'tvCreatclassLeave' and method 'onClick'");
        target.tvCreatclassLeave = Utils.castView(view, R.id.tv_creatclass_leave, "field 'tvCreatclassLeave'", TextView.class);
        tvCreatclassLeaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llClassLeave = Utils.findRequiredViewAsType(source, R.id.ll_class_leave, "field 'llClassLeave'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_class_leave_restart, "field 'tvClassLeaveRestart' and method 'onClick'");
        target.tvClassLeaveRestart = Utils.castView(view, R.id.tv_class_leave_restart, "field 'tvClassLeaveRestart'", TextView.class);
        tvClassLeaveRestartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_class_leave, "field 'tvClassLeave' and method 'onClick'");
        target.tvClassLeave = Utils.castView(view, R.id.tv_class_leave, "field 'tvClassLeave'", TextView.class);
        tvClassLeaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_class_leave_starttime, "field 'tvClassLeaveStarttime' and method 'onClick'");
        target.tvClassLeaveStarttime = Utils.castView(view, R.id.tv_class_leave_starttime, "field 'tvClassLeaveStarttime'", TextView.class);
        tvClassLeaveStarttimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_class_leave_endtime, "field 'tvClassLeaveEndtime' and method 'onClick'");
        target.tvClassLeaveEndtime = Utils.castView(view, R.id.tv_class_leave_endtime, "field 'tvClassLeaveEndtime'", TextView.class);
        tvClassLeaveEndtimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_creatclass_end, "field 'tvCreatclassEnd' and method 'onClick'");
        target.tvCreatclassEnd = Utils.castView(view, R.id.tv_creatclass_end, "field 'tvCreatclassEnd'", TextView.class);
        tvCreatclassEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCreatclassLeavetime = Utils.findRequiredViewAsType(source, R.id.tv_creatclass_leavetime, "field 'tvCreatclassLeavetime'", TextView.class);
        target.tvCreatclassEndtip = Utils.findRequiredViewAsType(source, R.id.tv_creatclass_endtip, "field 'tvCreatclassEndtip'", TextView.class);
        // From here on, views are bound for clicks only, with "method 'onClick'" as the error
        // label: the activity gets no field for them, and the binder's private field is what
        // unbind() later uses to detach the listener.
        view = Utils.findRequiredView(source, R.id.ll_creatclass_desc, "method 'onClick'");
        llCreatclassDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_creatclass_timeroom, "method 'onClick'");
        llCreatclassTimeroomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_creatclass_course, "method 'onClick'");
        llCreatclassCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_creatclass_student, "method 'onClick'");
        llCreatclassStudentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_creatclass_mainteacher, "method 'onClick'");
        llCreatclassMainteacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_creatclass_photo, "method 'onClick'");
        llCreatclassPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_class_leave_back, "method 'onClick'");
        tvClassLeaveBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateClassActivity target = this.target;
        // Reading and then clearing this.target makes a repeated unbind() fail fast with
        // IllegalStateException instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity fields are nulled before listeners are removed; the local copy of target is
        // what allows this after this.target has been cleared.
        target.iv_title_back = null;
        target.tv_title_left = null;
        target.tv_title = null;
        target.tvCreatclassDesc = null;
        target.tvCreatclassTimeroom = null;
        target.tvCreatclassCourse = null;
        target.tvCreatclassStudent = null;
        target.tvCreatclassMainteacher = null;
        target.tvCreatclassPhoto = null;
        target.tvCreatclassSave = null;
        target.svClassCreate = null;
        target.tvCreatclassLeave = null;
        target.llClassLeave = null;
        target.tvClassLeaveRestart = null;
        target.tvClassLeave = null;
        target.tvClassLeaveStarttime = null;
        target.tvClassLeaveEndtime = null;
        target.tvCreatclassEnd = null;
        target.tvCreatclassLeavetime = null;
        target.tvCreatclassEndtip = null;
        // Removing a listener breaks the link from the view to the activity that the listener's
        // closure holds; nulling the field then drops the binder's own reference to the view.
        tvTitleLeftView.setOnClickListener(null);
        tvTitleLeftView = null;
        tvCreatclassSaveView.setOnClickListener(null);
        tvCreatclassSaveView = null;
        tvCreatclassLeaveView.setOnClickListener(null);
        tvCreatclassLeaveView = null;
        tvClassLeaveRestartView.setOnClickListener(null);
        tvClassLeaveRestartView = null;
        tvClassLeaveView.setOnClickListener(null);
        tvClassLeaveView = null;
        tvClassLeaveStarttimeView.setOnClickListener(null);
        tvClassLeaveStarttimeView = null;
        tvClassLeaveEndtimeView.setOnClickListener(null);
        tvClassLeaveEndtimeView = null;
        tvCreatclassEndView.setOnClickListener(null);
        tvCreatclassEndView = null;
        llCreatclassDescView.setOnClickListener(null);
        llCreatclassDescView = null;
        llCreatclassTimeroomView.setOnClickListener(null);
        llCreatclassTimeroomView = null;
        llCreatclassCourseView.setOnClickListener(null);
        llCreatclassCourseView = null;
        llCreatclassStudentView.setOnClickListener(null);
        llCreatclassStudentView = null;
        llCreatclassMainteacherView.setOnClickListener(null);
        llCreatclassMainteacherView = null;
        llCreatclassPhotoView.setOnClickListener(null);
        llCreatclassPhotoView = null;
        // This last pair mirrors the last binding in the constructor; each listener added there
        // needs a matching removal here, or the view keeps the activity referenced through its
        // closure.
        tvClassLeaveBackView.setOnClickListener(null);
        tvClassLeaveBackView = null;
    }
}
