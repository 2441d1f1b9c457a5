/*
 * Connects StudentSigninActivity's annotated fields and its click handler to the layout's views,
 * and disconnects them again on unbind. The constructor looks up three required views and sets
 * debounced click listeners on the back and confirm views, and both listeners call onViewClicked.
 * unbind clears the fields and listeners and may run only once.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class StudentSigninActivity_ViewBinding implements Unbinder {
  private StudentSigninActivity target;

  private View view2131296981;

  private View view2131299143;

  public StudentSigninActivity_ViewBinding(StudentSigninActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StudentSigninActivity_ViewBinding(final StudentSigninActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when no view has that id or the view has another type; the
    // quoted string names the field in that error.
    target.cbStudentsigninAll = Utils.findRequiredViewAsType(source, R.id.cb_studentsignin_all, "field 'cbStudentsigninAll'", CheckBox.class);
    target.tvStudentsigninDesc = Utils.findRequiredViewAsType(source, R.id.tv_studentsignin_desc, "field 'tvStudentsigninDesc'", TextView.class);
    target.rvStudentsignin = Utils.findRequiredViewAsType(source, R.id.rv_studentsignin, "field 'rvStudentsignin'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_studentsignin_back, "method 'onViewClicked'");
    view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_studentsignin_confirm, "method 'onViewClicked'");
    view2131299143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentSigninActivity target = this.target;
    // A second unbind fails here because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbStudentsigninAll = null;
    target.tvStudentsigninDesc = null;
    target.rvStudentsignin = null;

    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131299143.setOnClickListener(null);
    view2131299143 = null;
  }
}
