/*
 * Connects CourseMineFragment to its inflated layout. The constructor finds the add button, the
 * tab strip and the pager, stores them in the fragment's fields, and routes taps on the add button
 * to the fragment's onClick. unbind clears those fields and the click listener, and a binding can
 * be unbound only once.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;

public class CourseMineFragment_ViewBinding implements Unbinder {
  private CourseMineFragment target;

  /**
   * Keeps the add button so that unbind can detach its listener after the fragment's field is
   * cleared.
   */
  private View view7f0902ca;

  public CourseMineFragment_ViewBinding(final CourseMineFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error that is raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_shopmanager_add, "field 'iv_shopmanager_add' and method 'onClick'");
    target.iv_shopmanager_add = Utils.castView(view, R.id.iv_shopmanager_add, "field 'iv_shopmanager_add'", ImageView.class);
    view7f0902ca = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not open two
    // create screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.stl_course_mine = Utils.findRequiredViewAsType(source, R.id.stl_course_mine, "field 'stl_course_mine'", SlidingTabLayout.class);
    target.vp_course_mine = Utils.findRequiredViewAsType(source, R.id.vp_course_mine, "field 'vp_course_mine'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CourseMineFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_shopmanager_add = null;
    target.stl_course_mine = null;
    target.vp_course_mine = null;

    // Removing the listener stops the button from holding a reference to the fragment.
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
  }
}
