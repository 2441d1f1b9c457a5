/*
 * Binds StudentsActivity's tab layout and pager fields, and its back-button handler, to the
 * layout's views, and undoes those bindings in unbind. The back view gets a debounced listener
 * that calls onClick, so taps in quick succession trigger onBackPressed only once.
 */
package com.obrito.playdance.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;

public class StudentsActivity_ViewBinding implements Unbinder {
  private StudentsActivity target;

  private View view2131296988;

  public StudentsActivity_ViewBinding(StudentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentsActivity_ViewBinding(final StudentsActivity target, View source) {
    this.target = target;

    View view;
    target.stl_students = Utils.findRequiredViewAsType(source, R.id.stl_students, "field 'stl_students'", SlidingTabLayout.class);
    target.vp_students = Utils.findRequiredViewAsType(source, R.id.vp_students, "field 'vp_students'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    StudentsActivity target = this.target;
    // unbind may run only once: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stl_students = null;
    target.vp_students = null;

    // Removing the listener drops its reference to the activity before the field is cleared.
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
  }
}
