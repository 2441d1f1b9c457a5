/*
 * Links the three view fields of CourseTurnoverFragment to views in an inflated layout, and clears
 * them again later. The constructor fills each field from source by id. unbind sets those fields
 * and the stored target to null, so the fragment must not use the fields after unbinding.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class CourseTurnoverFragment_ViewBinding implements Unbinder {
  private CourseTurnoverFragment target;

  public CourseTurnoverFragment_ViewBinding(CourseTurnoverFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, and the quoted
    // string names the field in that error.
    target.llCourseTurnover = Utils.findRequiredViewAsType(source, R.id.ll_course_turnover, "field 'llCourseTurnover'", LinearLayout.class);
    target.tvCourseTurnover = Utils.findRequiredViewAsType(source, R.id.tv_course_turnover, "field 'tvCourseTurnover'", TextView.class);
    target.rv_course_turnover = Utils.findRequiredViewAsType(source, R.id.rv_course_turnover, "field 'rv_course_turnover'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseTurnoverFragment target = this.target;
    // A second unbind call throws instead of doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCourseTurnover = null;
    target.tvCourseTurnover = null;
    target.rv_course_turnover = null;
  }
}
