/*
 * Connects the fragment's annotated fields and click handler to the inflated layout. The
 * constructor finds each required view by id, casts it into the fragment's field, and routes
 * clicks on the rank, age and search views through a debouncing listener to onViewClicked. unbind
 * reverses this by clearing the fragment's fields and detaching the listeners, and it can run only
 * once per binding.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudentsFragment_ViewBinding implements Unbinder {
  private StudentsFragment target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View viewRank;

  private View viewAge;

  private View viewSearch;

  public StudentsFragment_ViewBinding(final StudentsFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes these lookups throw an exception naming the
    // field, so the layout ids and field types must match.
    target.rv_students = Utils.findRequiredViewAsType(source, R.id.rv_students, "field 'rv_students'", RecyclerView.class);
    target.srlStudents = Utils.findRequiredViewAsType(source, R.id.srl_students, "field 'srlStudents'", SmartRefreshLayout.class);
    target.llStudentsSerach = Utils.findRequiredViewAsType(source, R.id.ll_students_serach, "field 'llStudentsSerach'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_students_rank, "field 'tvStudentsRank' and method 'onViewClicked'");
    target.tvStudentsRank = Utils.castView(view, R.id.tv_students_rank, "field 'tvStudentsRank'", TextView.class);
    viewRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_students_age, "field 'tvStudentsAge' and method 'onViewClicked'");
    target.tvStudentsAge = Utils.castView(view, R.id.tv_students_age, "field 'tvStudentsAge'", TextView.class);
    viewAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search view gets a click listener but no fragment field.
    view = Utils.findRequiredView(source, R.id.tv_students_serach, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentsFragment target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_students = null;
    target.srlStudents = null;
    target.llStudentsSerach = null;
    target.tvStudentsRank = null;
    target.tvStudentsAge = null;

    // Removing the listeners drops their references to the fragment, so the views can no longer
    // call into it after unbinding.
    viewRank.setOnClickListener(null);
    viewRank = null;
    viewAge.setOnClickListener(null);
    viewAge = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
