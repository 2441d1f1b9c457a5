/*
 * Connects a MyCourseActivity to its layout. It stores the ViewPager and gives five views
 * debounced listeners, all of which call onClick with the clicked view. It also collects the three
 * header TextViews into textViews in the order timetable, class and course. unbind nulls both
 * fields, detaches all five listeners and throws if it is called twice.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  private View view7f090277;

  private View view7f0909de;

  private View view7f0909dc;

  private View view7f0909dd;

  private View view7f090278;

  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Each listener-bearing view is kept in a field so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_mycourse_back, "method 'onClick'");
    view7f090277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three header ids are looked up twice, once here as click sources and once below as list
    // entries. Both lookups return the same views.
    view = Utils.findRequiredView(source, R.id.tv_mycourse_timetable, "method 'onClick'");
    view7f0909de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mycourse_class, "method 'onClick'");
    view7f0909dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mycourse_course, "method 'onClick'");
    view7f0909dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mycourse_timetable, "method 'onClick'");
    view7f090278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Every lookup is required, so the list always holds all three headers in this order, which
    // setTitleText's indices 0 to 2 depend on.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_mycourse_timetable, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_mycourse_class, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_mycourse_course, "field 'textViews'", TextView.class));
  }

  @Override
  public void unbind() {
    MyCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of repeating the cleanup.
    this.target = null;

    target.viewPager = null;
    target.textViews = null;

    // All five listeners are detached, matching the five views registered in the constructor.
    view7f090277.setOnClickListener(null);
    view7f090277 = null;
    view7f0909de.setOnClickListener(null);
    view7f0909de = null;
    view7f0909dc.setOnClickListener(null);
    view7f0909dc = null;
    view7f0909dd.setOnClickListener(null);
    view7f0909dd = null;
    view7f090278.setOnClickListener(null);
    view7f090278 = null;
  }
}
