/*
 * Connects BrandTimetableActivity's annotated fields and click handler to views found in a view
 * hierarchy. The constructor fills the five view fields and puts debouncing click listeners on the
 * back, previous-month and next-month views, each forwarding to target.onClick. It keeps those
 * three views so that unbind can detach their listeners.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ldf.calendar.view.MonthPager;
import com.obrito.playdance.R;

public class BrandTimetableActivity_ViewBinding implements Unbinder {
  private BrandTimetableActivity target;

  private View view7f0902dc;
  private View view7f0902da;
  private View view7f0902db;

  public BrandTimetableActivity_ViewBinding(BrandTimetableActivity target) {
    // With no source given, binds from the window's decor view, which contains the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public BrandTimetableActivity_ViewBinding(final BrandTimetableActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong class fails with an error
    // naming the field given in the description string.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_timetable_year = Utils.findRequiredViewAsType(source, R.id.tv_timetable_year, "field 'tv_timetable_year'", TextView.class);
    target.monthPager = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'monthPager'", MonthPager.class);
    target.rv_timetable = Utils.findRequiredViewAsType(source, R.id.rv_timetable, "field 'rv_timetable'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_timetable_last, "method 'onClick'");
    view7f0902da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_timetable_next, "method 'onClick'");
    view7f0902db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrandTimetableActivity target = this.target;
    // A second unbind throws. The target is cleared first, then the view fields, then the three
    // listeners, so the views no longer reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_timetable_year = null;
    target.monthPager = null;
    target.rv_timetable = null;
    target.llNodata = null;

    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
    view7f0902db.setOnClickListener(null);
    view7f0902db = null;
  }
}
