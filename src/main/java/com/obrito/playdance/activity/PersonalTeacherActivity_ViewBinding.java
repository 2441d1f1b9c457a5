/*
 * Binds PersonalTeacherActivity's title text, right icon, tab strip and pager, and sends clicks on
 * the right icon and the back icon to onViewClicked. The right icon is both a field and a click
 * target, so it is looked up once, cast, and kept for listener removal. unbind clears the fields
 * and listeners once; a second call throws.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;

public class PersonalTeacherActivity_ViewBinding implements Unbinder {
    private PersonalTeacherActivity target;

    private View view7f0902dc;
    private View view7f0902de;

    public PersonalTeacherActivity_ViewBinding(PersonalTeacherActivity target) {
        // The decor view is the search root, so the activity's layout must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalTeacherActivity_ViewBinding(final PersonalTeacherActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The description names both the field and the method, so a missing id reports both uses
        // in one error.
        view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
        // castView checks that the view already found is an ImageView and fails with the field
        // description otherwise, which avoids a second lookup.
        target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        view7f0902de = view;
        // Both listeners pass the clicked view through, because onViewClicked switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.stlPersonalTeacher = Utils.findRequiredViewAsType(source, R.id.stl_personal_teacher, "field 'stlPersonalTeacher'", SlidingTabLayout.class);
        target.vpPersonalTeacher = Utils.findRequiredViewAsType(source, R.id.vp_personal_teacher, "field 'vpPersonalTeacher'", ViewPager.class);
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
        PersonalTeacherActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind hits the check above instead of nulling
        // fields twice.
        this.target = null;

        target.tvTitle = null;
        target.ivTitleRight = null;
        target.stlPersonalTeacher = null;
        target.vpPersonalTeacher = null;

        // Detaching both listeners means neither retained view still points at the activity after
        // unbind.
        view7f0902de.setOnClickListener(null);
        view7f0902de = null;
        view7f0902dc.setOnClickListener(null);
        view7f0902dc = null;
    }
}
