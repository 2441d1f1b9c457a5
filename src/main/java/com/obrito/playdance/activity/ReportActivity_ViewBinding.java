/*
 * Binds the views of the report layout into ReportActivity's fields and sends clicks on the cancel
 * text and the submit button to its onViewClicked. The constructor fills every bound field and
 * listener, and unbind clears them again, so the two must be called in that order and only once
 * each.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View viewTitleLeft;

  private View viewReportSubmit;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing from source; the quoted text names the
   * field or method in that error.
   */
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onViewClicked'");
    target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    viewTitleLeft = view;
    // The debouncing listener drops rapid repeat taps, so one tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReportType = Utils.findRequiredViewAsType(source, R.id.tv_report_type, "field 'tvReportType'", TextView.class);
    target.etReportContent = Utils.findRequiredViewAsType(source, R.id.et_report_content, "field 'etReportContent'", EditText.class);
    target.rvReportImg = Utils.findRequiredViewAsType(source, R.id.rv_report_img, "field 'rvReportImg'", RecyclerView.class);
    // Submit has no field, only a listener; the view is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_report_submit, "method 'onViewClicked'");
    viewReportSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A second call throws. Otherwise it nulls the activity's view fields and removes both
   * listeners, so the views stop referring to the activity.
   */
  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.tvReportType = null;
    target.etReportContent = null;
    target.rvReportImg = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewReportSubmit.setOnClickListener(null);
    viewReportSubmit = null;
  }
}
