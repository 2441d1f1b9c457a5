/*
 * Binds WithdrawActivity's name, amount input and total views to its fields, and routes clicks on
 * the back icon, the total button and the withdraw button to onViewClicked. Each click view is
 * kept only so unbind can detach its listener. Required lookups fail if a view id is missing or
 * has the wrong type. unbind works once and throws IllegalStateException on a second call.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View view7f0902dc;

  private View view7f090be0;

  private View view7f090bd0;

  /**
   * Uses the activity's decor view, so binding must follow setContentView.
   */
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvWithdrawName = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_name, "field 'tvWithdrawName'", TextView.class);
    target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);
    target.tvWithdrawTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_total_money, "field 'tvWithdrawTotalMoney'", TextView.class);
    // The back icon is bound only for its click; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_total, "method 'onViewClicked'");
    view7f090be0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
    view7f090bd0 = view;
    // The debouncing listener ignores a click that follows another immediately, so one fast double
    // tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before the fields so that any repeat call reaches the exception.
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithdrawName = null;
    target.etWithdrawMoney = null;
    target.tvWithdrawTotalMoney = null;

    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
    view7f090be0.setOnClickListener(null);
    view7f090be0 = null;
    view7f090bd0.setOnClickListener(null);
    view7f090bd0 = null;
  }
}
