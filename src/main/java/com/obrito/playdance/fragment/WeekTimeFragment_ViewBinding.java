/*
 * Connects WeekTimeFragment to its layout. The constructor looks up each annotated view in source,
 * casts it to the field's type and assigns it, then sends clicks on the hide arrow and the course
 * panel to onViewClicked. unbind reverses this by nulling the fields and detaching both click
 * listeners. It may run only once; a second call throws IllegalStateException.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.obrito.playdance.view.MaxHeightRecyclerView;

public class WeekTimeFragment_ViewBinding implements Unbinder {
  private WeekTimeFragment target;

  /**
   * Kept so unbind can remove the click listener installed on this view.
   */
  private View ivWeektimemainHideView;

  private View llWeektimemainCourseView;

  public WeekTimeFragment_ViewBinding(final WeekTimeFragment target, View source) {
    this.target = target;

    View view;
    target.rv_weektime = Utils.findRequiredViewAsType(source, R.id.rv_weektime, "field 'rv_weektime'", RecyclerView.class);
    target.rv_weektimemain_course = Utils.findRequiredViewAsType(source, R.id.rv_weektimemain_course, "field 'rv_weektimemain_course'", MaxHeightRecyclerView.class);
    // findRequiredView throws if the id is absent from source; the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_weektimemain_hide, "field 'ivWeektimemainHide' and method 'onViewClicked'");
    target.ivWeektimemainHide = Utils.castView(view, R.id.iv_weektimemain_hide, "field 'ivWeektimemainHide'", ImageView.class);
    ivWeektimemainHideView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weektimemain_course, "field 'llWeektimemainCourse' and method 'onViewClicked'");
    target.llWeektimemainCourse = Utils.castView(view, R.id.ll_weektimemain_course, "field 'llWeektimemainCourse'", LinearLayout.class);
    llWeektimemainCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvWeektimemainCoursesort = Utils.findRequiredViewAsType(source, R.id.tv_weektimemain_coursesort, "field 'tvWeektimemainCoursesort'", TextView.class);
    target.tvWeektimemainCoursedesc = Utils.findRequiredViewAsType(source, R.id.tv_weektimemain_coursedesc, "field 'tvWeektimemainCoursedesc'", TextView.class);
  }

  @Override
  public void unbind() {
    WeekTimeFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_weektime = null;
    target.rv_weektimemain_course = null;
    target.ivWeektimemainHide = null;
    target.llWeektimemainCourse = null;
    target.tvWeektimemainCoursesort = null;
    target.tvWeektimemainCoursedesc = null;

    ivWeektimemainHideView.setOnClickListener(null);
    ivWeektimemainHideView = null;
    llWeektimemainCourseView.setOnClickListener(null);
    llWeektimemainCourseView = null;
  }
}
