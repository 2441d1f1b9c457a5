/*
 * Connects ClassStudentListActivity to its layout with Butter Knife. It fills the title, list and
 * refresh-layout fields and routes clicks on the back arrow to onViewClicked. unbind clears those
 * fields and the listener, and it can run only once per binding.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassStudentListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which also marks the binding as used.
     */
    private ClassStudentListActivity target;

    /**
     * Kept so that unbind can detach the click listener it set.
     */
    private View ivTitleBack;

    public ClassStudentListActivity_ViewBinding(ClassStudentListActivity target) {
        // Searches the activity's whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ClassStudentListActivity_ViewBinding(final ClassStudentListActivity target, View source) {
        this.target = target;

        // Butter Knife throws if a view is missing or has the wrong type, and uses the quoted
        // field name in the error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvClassStudent = Utils.findRequiredViewAsType(source, R.id.rv_class_student, "field 'rvClassStudent'", RecyclerView.class);
        target.srlClassStudent = Utils.findRequiredViewAsType(source, R.id.srl_class_student, "field 'srlClassStudent'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        ivTitleBack = view;
        // Butter Knife's debouncing listener drops a second click that arrives right after the
        // first, so a double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ClassStudentListActivity target = this.target;
        // A second unbind call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvClassStudent = null;
        target.srlClassStudent = null;

        // Detaching the listener stops the back view from keeping a reference to the activity.
        ivTitleBack.setOnClickListener(null);
        ivTitleBack = null;
    }
}
