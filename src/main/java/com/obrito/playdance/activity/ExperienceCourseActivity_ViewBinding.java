/*
 * Connects ExperienceCourseActivity's annotated view fields to the views in its layout, and routes
 * clicks on the back and edit icons to onViewClicked. The constructor looks up every view by id
 * and fails with the given field description when a view is missing or has the wrong type. It
 * keeps the two clickable views so that unbind can later detach their listeners. unbind clears the
 * activity's view fields and those listeners, and it may run only once per binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class ExperienceCourseActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private ExperienceCourseActivity target;

    /**
     * The back icon, kept so that unbind can remove its click listener.
     */
    private View view2131296988;

    /**
     * The edit icon, kept for the same reason as the back icon.
     */
    private View view2131296990;

    /**
     * Searches the window's decor view, so the activity's content view must already be set when
     * this runs, or the lookups fail.
     */
    public ExperienceCourseActivity_ViewBinding(ExperienceCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExperienceCourseActivity_ViewBinding(final ExperienceCourseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        view2131296988 = view;
        // The debouncing listener ignores repeat clicks that arrive before the first one has been
        // handled on the main thread, so a quick double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
        target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        view2131296990 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.civExperienceTeacherhead = Utils.findRequiredViewAsType(source, R.id.civ_experience_teacherhead, "field 'civExperienceTeacherhead'", CircleImageView.class);
        target.tvExperienceTeachername = Utils.findRequiredViewAsType(source, R.id.tv_experience_teachername, "field 'tvExperienceTeachername'", TextView.class);
        target.tvExperienceTeachertype = Utils.findRequiredViewAsType(source, R.id.tv_experience_teachertype, "field 'tvExperienceTeachertype'", TextView.class);
        target.rvExperienceStudent = Utils.findRequiredViewAsType(source, R.id.rv_experience_student, "field 'rvExperienceStudent'", RecyclerView.class);
        target.ivExperienceRoom = Utils.findRequiredViewAsType(source, R.id.iv_experience_room, "field 'ivExperienceRoom'", ImageView.class);
        target.tvExperienceRoomname = Utils.findRequiredViewAsType(source, R.id.tv_experience_roomname, "field 'tvExperienceRoomname'", TextView.class);
        target.tvExperienceTime = Utils.findRequiredViewAsType(source, R.id.tv_experience_time, "field 'tvExperienceTime'", TextView.class);
    }

    @Override
    public void unbind() {
        ExperienceCourseActivity target = this.target;
        // A second call throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleBack = null;
        target.tvTitle = null;
        target.ivTitleRight = null;
        target.civExperienceTeacherhead = null;
        target.tvExperienceTeachername = null;
        target.tvExperienceTeachertype = null;
        target.rvExperienceStudent = null;
        target.ivExperienceRoom = null;
        target.tvExperienceRoomname = null;
        target.tvExperienceTime = null;

        // Removing the listeners makes these views stop holding the anonymous classes, which refer
        // to the activity.
        view2131296988.setOnClickListener(null);
        view2131296988 = null;
        view2131296990.setOnClickListener(null);
        view2131296990 = null;
    }
}
