/*
 * Binds the experience-class creation screen's views into a CreateExperienceActivity and sends
 * taps on seven views to its onViewClicked(View). The constructor finds each view under a root,
 * casts and stores it, and attaches a DebouncingOnClickListener to the clickable ones, remembering
 * each in a private field. unbind() may run once; it nulls the activity's nine view fields and
 * then detaches the seven listeners.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obrito.playdance.R;

/**
 * Binds CreateExperienceActivity's views, as ButterKnife's processor would from its @BindView and @OnClick annotations.
 */
public class CreateExperienceActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind(); null means the bindings were cleared and a second unbind() throws.
     */
    private CreateExperienceActivity target;
    /**
     * Views whose listeners this binder installed, kept only so unbind() can detach them.
     */
    private View tvTitleLeftView;
    private View tvCreateexperienceTeacherView;
    private View tvCreateexperienceCosttimeView;
    private View tvCreateexperienceRoomView;
    private View tvCreateexperienceTimeView;
    private View tvCreateexperienceConfirmView;
    /**
     * This is the only click-only view here; with no activity field, this reference is all
     * unbind() has for detaching its listener.
     */
    private View llCreateexperienceAddStudentView;


    /**
     * Searches from the window's decor view, so the layout must already be set; otherwise the
     * first required lookup throws IllegalStateException.
     */
    public CreateExperienceActivity_ViewBinding(CreateExperienceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateExperienceActivity_ViewBinding(final CreateExperienceActivity target, View source) {
        this.target = target;

        View view;
        // The id iv_title_back is also used by other screens, but lookup is scoped to source, so
        // each activity gets the instance from its own layout.
        target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onViewClicked'");
        target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        tvTitleLeftView = view;
        // The closure captures target until unbind(); debouncing drops a click that arrives before
        // a previous click's posted re-enable has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_createexperience_teacher, "field 'tvCreateexperienceTeacher' and method 'onViewClicked'");
        target.tvCreateexperienceTeacher = Utils.castView(view, R.id.tv_createexperience_teacher, "field 'tvCreateexperienceTeacher'", TextView.class);
        tvCreateexperienceTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_createexperience_costtime, "field 'tvCreateexperienceCosttime' and method 'onViewClicked'");
        target.tvCreateexperienceCosttime = Utils.castView(view, R.id.tv_createexperience_costtime, "field 'tvCreateexperienceCosttime'", TextView.class);
        tvCreateexperienceCosttimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_createexperience_room, "field 'tvCreateexperienceRoom' and method 'onViewClicked'");
        target.tvCreateexperienceRoom = Utils.castView(view, R.id.tv_createexperience_room, "field 'tvCreateexperienceRoom'", TextView.class);
        tvCreateexperienceRoomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_createexperience_time, "field 'tvCreateexperienceTime' and method 'onViewClicked'");
        target.tvCreateexperienceTime = Utils.castView(view, R.id.tv_createexperience_time, "field 'tvCreateexperienceTime'", TextView.class);
        tvCreateexperienceTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The RecyclerView is only stored; nothing here sets its adapter or layout manager, and
        // unbind() just nulls the field.
        target.rvCreateexperience = Utils.findRequiredViewAsType(source, R.id.rv_createexperience, "field 'rvCreateexperience'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_createexperience_confirm, "field 'tvCreateexperienceConfirm' and method 'onViewClicked'");
        target.tvCreateexperienceConfirm = Utils.castView(view, R.id.tv_createexperience_confirm, "field 'tvCreateexperienceConfirm'", TextView.class);
        tvCreateexperienceConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Its label names only the method, so a missing ll_createexperience_addStudent is reported
        // as a method binding.
        view = Utils.findRequiredView(source, R.id.ll_createexperience_addStudent, "method 'onViewClicked'");
        llCreateexperienceAddStudentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateExperienceActivity target = this.target;
        // Clearing this.target first makes a repeated unbind() fail fast instead of touching the
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleBack = null;
        target.tvTitleLeft = null;
        target.tvTitle = null;
        target.tvCreateexperienceTeacher = null;
        target.tvCreateexperienceCosttime = null;
        target.tvCreateexperienceRoom = null;
        target.tvCreateexperienceTime = null;
        target.rvCreateexperience = null;
        target.tvCreateexperienceConfirm = null;
        // Removing each listener breaks the view-to-activity link held by its closure; nulling the
        // field then drops this binder's own reference.
        tvTitleLeftView.setOnClickListener(null);
        tvTitleLeftView = null;
        tvCreateexperienceTeacherView.setOnClickListener(null);
        tvCreateexperienceTeacherView = null;
        tvCreateexperienceCosttimeView.setOnClickListener(null);
        tvCreateexperienceCosttimeView = null;
        tvCreateexperienceRoomView.setOnClickListener(null);
        tvCreateexperienceRoomView = null;
        tvCreateexperienceTimeView.setOnClickListener(null);
        tvCreateexperienceTimeView = null;
        tvCreateexperienceConfirmView.setOnClickListener(null);
        tvCreateexperienceConfirmView = null;
        llCreateexperienceAddStudentView.setOnClickListener(null);
        llCreateexperienceAddStudentView = null;
    }
}
