/*
 * Binds StudentDetailActivity's tab strip and pager and wires the title back button to
 * onViewClicked through a debouncing listener. unbind clears these bindings and throws if it is
 * called again.
 */
package com.obrito.playdance.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;

public class StudentDetailActivity_ViewBinding implements Unbinder {
  private StudentDetailActivity target;

  private View backView;

  public StudentDetailActivity_ViewBinding(StudentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentDetailActivity_ViewBinding(final StudentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.stlStudents = Utils.findRequiredViewAsType(source, R.id.stl_students, "field 'stlStudents'", SlidingTabLayout.class);
    target.vpStudents = Utils.findRequiredViewAsType(source, R.id.vp_students, "field 'vpStudents'", ViewPager.class);
    // The back button has no field in the activity, so it is stored only here, where unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudentDetailActivity target = this.target;
    // The target is set to null on the first call, which makes any later call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlStudents = null;
    target.vpStudents = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
