/*
 * Connects ClassStudentSearchActivity to its layout with Butter Knife: the search box and result
 * list fields, plus the confirm text that calls onViewClicked. unbind releases these once and
 * throws if called again.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class ClassStudentSearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind clears it to mark the binding as used.
     */
    private ClassStudentSearchActivity target;

    /**
     * Kept so that unbind can remove the confirm listener.
     */
    private View tvClassstudentSearch;

    public ClassStudentSearchActivity_ViewBinding(ClassStudentSearchActivity target) {
        // Looks up views from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ClassStudentSearchActivity_ViewBinding(final ClassStudentSearchActivity target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the view is missing or has another type.
        target.etClassstudentSearch = Utils.findRequiredViewAsType(source, R.id.et_classstudent_search, "field 'etClassstudentSearch'", EditText.class);
        target.rvClassstudentSearch = Utils.findRequiredViewAsType(source, R.id.rv_classstudent_search, "field 'rvClassstudentSearch'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_classstudent_search, "method 'onViewClicked'");
        tvClassstudentSearch = view;
        // Butter Knife's debouncing listener means a fast double tap on confirm runs onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ClassStudentSearchActivity target = this.target;
        // Guards against a second unbind call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etClassstudentSearch = null;
        target.rvClassstudentSearch = null;

        // Removing the listener drops the last link from the confirm view back to the activity.
        tvClassstudentSearch.setOnClickListener(null);
        tvClassstudentSearch = null;
    }
}
