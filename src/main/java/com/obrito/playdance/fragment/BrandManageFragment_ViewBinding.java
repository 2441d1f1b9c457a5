/*
 * Binds the seven count text views of BrandManageFragment and sends taps on seven row containers
 * to the fragment's single onClick, which tells rows apart by view id. The text views and the
 * clickable rows are separate views, so each row is kept in its own field here only so its
 * listener can be removed later. unbind runs once after the view is destroyed; it nulls the
 * fragment's fields, removes every row listener and drops the stored rows.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class BrandManageFragment_ViewBinding implements Unbinder {
  private BrandManageFragment target;

  /**
   * Row views held only by this binder, one for each clickable row, so unbind can remove their
   * listeners; the fragment has no fields for them.
   */
  private View viewShopmanager;

  private View viewTeacher;

  private View viewClassmanager;

  private View viewConsultant;

  private View viewDanceroom;

  private View viewClass;

  private View viewStudent;

  public BrandManageFragment_ViewBinding(final BrandManageFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not a TextView, and its
    // message names the field.
    target.tvBrandmanagerShopmanager = Utils.findRequiredViewAsType(source, R.id.tv_brandmanager_shopmanager, "field 'tvBrandmanagerShopmanager'", TextView.class);
    target.tvBrandmanagerTeacher = Utils.findRequiredViewAsType(source, R.id.tv_brandmanager_teacher, "field 'tvBrandmanagerTeacher'", TextView.class);
    target.tvBrandmanagerClassmanager = Utils.findRequiredViewAsType(source, R.id.tv_brandmanager_classmanager, "field 'tvBrandmanagerClassmanager'", TextView.class);
    target.tvBrandmanagerConsultant = Utils.findRequiredViewAsType(source, R.id.tv_brandmanager_consultant, "field 'tvBrandmanagerConsultant'", TextView.class);
    target.tvBrandmanagerDanceroom = Utils.findRequiredViewAsType(source, R.id.tv_brandmanager_danceroom, "field 'tvBrandmanagerDanceroom'", TextView.class);
    target.tvBrandmanagerClass = Utils.findRequiredViewAsType(source, R.id.tv_brandmanager_class, "field 'tvBrandmanagerClass'", TextView.class);
    target.tvBrandmanagerStudent = Utils.findRequiredViewAsType(source, R.id.tv_brandmanager_student, "field 'tvBrandmanagerStudent'", TextView.class);
    // The row container is the view handed to onClick, so the fragment switches on the row id, not
    // on the id of a text view inside it.
    view = Utils.findRequiredView(source, R.id.ll_brandmanager_shopmanager, "method 'onClick'");
    viewShopmanager = view;
    // Every row gets its own debouncing listener, which passes the clicked view on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brandmanager_teacher, "method 'onClick'");
    viewTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brandmanager_classmanager, "method 'onClick'");
    viewClassmanager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brandmanager_consultant, "method 'onClick'");
    viewConsultant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brandmanager_danceroom, "method 'onClick'");
    viewDanceroom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brandmanager_class, "method 'onClick'");
    viewClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The last row is bound the same way; adding a row means a new field here, a lookup with its
    // listener, and a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.ll_brandmanager_student, "method 'onClick'");
    viewStudent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be cleared first while the fragment's fields are
    // still reset below.
    BrandManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a destroyed layout.
    target.tvBrandmanagerShopmanager = null;
    target.tvBrandmanagerTeacher = null;
    target.tvBrandmanagerClassmanager = null;
    target.tvBrandmanagerConsultant = null;
    target.tvBrandmanagerDanceroom = null;
    target.tvBrandmanagerClass = null;
    target.tvBrandmanagerStudent = null;

    // Removing each listener drops the anonymous class that captures the fragment, so the row
    // views no longer refer to it.
    viewShopmanager.setOnClickListener(null);
    viewShopmanager = null;
    viewTeacher.setOnClickListener(null);
    viewTeacher = null;
    viewClassmanager.setOnClickListener(null);
    viewClassmanager = null;
    viewConsultant.setOnClickListener(null);
    viewConsultant = null;
    viewDanceroom.setOnClickListener(null);
    viewDanceroom = null;
    viewClass.setOnClickListener(null);
    viewClass = null;
    viewStudent.setOnClickListener(null);
    viewStudent = null;
  }
}
