/*
 * Binds the views of a ClassStudentActivity layout to that activity's fields and routes clicks on
 * eight of them to its single onViewClicked method. The constructor looks up each view by id and
 * casts it where a field must be filled. It also keeps its own reference to every clickable view,
 * so unbind can later detach the listeners. unbind may be called at most once; after it, the
 * activity's bound view fields are null and no bound click reaches the activity.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class ClassStudentActivity_ViewBinding implements Unbinder {
  private ClassStudentActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity's own field for the
   * same view is cleared separately.
   */
  private View tvClassstudentSearchView;

  private View tvClassstudentAllView;

  private View tvClassstudentUnselectView;

  private View tvClassstudentSelectView;

  private View tvClassstudentSexView;

  private View tvClassstudentAgeView;

  private View ivClassstudentBackView;

  private View tvClassstudentConfirmView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's inflated content. The content view must already be set, or the required lookups
   * fail.
   */
  public ClassStudentActivity_ViewBinding(ClassStudentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassStudentActivity_ViewBinding(final ClassStudentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // string names the field in that error message.
    target.tvClassstudentTitle = Utils.findRequiredViewAsType(source, R.id.tv_classstudent_title, "field 'tvClassstudentTitle'", TextView.class);
    // One lookup serves both the field and the listener: the view is found once, then cast for the
    // field by castView.
    view = Utils.findRequiredView(source, R.id.tv_classstudent_search, "field 'tvClassstudentSearch' and method 'onViewClicked'");
    target.tvClassstudentSearch = Utils.castView(view, R.id.tv_classstudent_search, "field 'tvClassstudentSearch'", TextView.class);
    tvClassstudentSearchView = view;
    // The debouncing listener drops a click that arrives before the main thread has run again
    // after an accepted click, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click handler in this class calls the same method with the clicked view, so the
        // activity must tell the sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classstudent_all, "field 'tvClassstudentAll' and method 'onViewClicked'");
    target.tvClassstudentAll = Utils.castView(view, R.id.tv_classstudent_all, "field 'tvClassstudentAll'", TextView.class);
    tvClassstudentAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classstudent_unselect, "field 'tvClassstudentUnselect' and method 'onViewClicked'");
    target.tvClassstudentUnselect = Utils.castView(view, R.id.tv_classstudent_unselect, "field 'tvClassstudentUnselect'", TextView.class);
    tvClassstudentUnselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classstudent_select, "field 'tvClassstudentSelect' and method 'onViewClicked'");
    target.tvClassstudentSelect = Utils.castView(view, R.id.tv_classstudent_select, "field 'tvClassstudentSelect'", TextView.class);
    tvClassstudentSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, the selection container and the refresh layout get fields but no click listener.
    target.rvClassstudent = Utils.findRequiredViewAsType(source, R.id.rv_classstudent, "field 'rvClassstudent'", RecyclerView.class);
    target.llClassstudentSelect = Utils.findRequiredViewAsType(source, R.id.ll_classstudent_select, "field 'llClassstudentSelect'", LinearLayout.class);
    target.srlClassstudent = Utils.findRequiredViewAsType(source, R.id.srl_classstudent, "field 'srlClassstudent'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_classstudent_sex, "field 'tvClassstudentSex' and method 'onViewClicked'");
    target.tvClassstudentSex = Utils.castView(view, R.id.tv_classstudent_sex, "field 'tvClassstudentSex'", TextView.class);
    tvClassstudentSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classstudent_age, "field 'tvClassstudentAge' and method 'onViewClicked'");
    target.tvClassstudentAge = Utils.castView(view, R.id.tv_classstudent_age, "field 'tvClassstudentAge'", TextView.class);
    tvClassstudentAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and confirm views get a listener, but this binding assigns no activity field for
    // them, so the activity sees them only as the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_classstudent_back, "method 'onViewClicked'");
    ivClassstudentBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classstudent_confirm, "method 'onViewClicked'");
    tvClassstudentConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before clearing, so a second unbind
    // call hits the null check and throws instead of running again.
    ClassStudentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so it no longer holds these views once unbound.
    target.tvClassstudentTitle = null;
    target.tvClassstudentSearch = null;
    target.tvClassstudentAll = null;
    target.tvClassstudentUnselect = null;
    target.tvClassstudentSelect = null;
    target.rvClassstudent = null;
    target.llClassstudentSelect = null;
    target.srlClassstudent = null;
    target.tvClassstudentSex = null;
    target.tvClassstudentAge = null;

    // Removing each listener stops later clicks from calling onViewClicked on the unbound
    // activity, and nulling the field releases the view from this binding.
    tvClassstudentSearchView.setOnClickListener(null);
    tvClassstudentSearchView = null;
    tvClassstudentAllView.setOnClickListener(null);
    tvClassstudentAllView = null;
    tvClassstudentUnselectView.setOnClickListener(null);
    tvClassstudentUnselectView = null;
    tvClassstudentSelectView.setOnClickListener(null);
    tvClassstudentSelectView = null;
    tvClassstudentSexView.setOnClickListener(null);
    tvClassstudentSexView = null;
    tvClassstudentAgeView.setOnClickListener(null);
    tvClassstudentAgeView = null;
    ivClassstudentBackView.setOnClickListener(null);
    ivClassstudentBackView = null;
    tvClassstudentConfirmView.setOnClickListener(null);
    tvClassstudentConfirmView = null;
  }
}
