/*
 * Connects WithdrawBindActivity's annotated fields and click method to views. The constructor
 * finds each required view in the source (the window's decor view by default), assigns the fields,
 * and routes four view ids to onViewClicked through debouncing listeners. unbind reverses this
 * exactly once, clearing the activity's fields and detaching the listeners.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.obrito.playdance.view.CodeView;

public class WithdrawBindActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. A null value marks the binding as already
   * cleared.
   */
  private WithdrawBindActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener, even though only
   * tv_withdraw_next is also a field on the activity.
   */
  private View tvWithdrawNextView;

  private View ivTitleBackView;

  private View llWithdrawBindView;

  private View ivWithdrawBackView;

  public WithdrawBindActivity_ViewBinding(WithdrawBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawBindActivity_ViewBinding(final WithdrawBindActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llWithdrawOne = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_one, "field 'llWithdrawOne'", LinearLayout.class);
    // tv_withdraw_next is both a field and a click target, so it is looked up once, cast to
    // TextView, then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_next, "field 'tvWithdrawNext' and method 'onViewClicked'");
    target.tvWithdrawNext = Utils.castView(view, R.id.tv_withdraw_next, "field 'tvWithdrawNext'", TextView.class);
    tvWithdrawNextView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWithdrawSesc = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_sesc, "field 'tvWithdrawSesc'", TextView.class);
    target.cvWithdrawBind = Utils.findRequiredViewAsType(source, R.id.cv_withdraw_bind, "field 'cvWithdrawBind'", CodeView.class);
    target.llWithdrawTwo = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_two, "field 'llWithdrawTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw_bind, "method 'onViewClicked'");
    llWithdrawBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_withdraw_back, "method 'onViewClicked'");
    ivWithdrawBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawBindActivity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llWithdrawOne = null;
    target.tvWithdrawNext = null;
    target.tvWithdrawSesc = null;
    target.cvWithdrawBind = null;
    target.llWithdrawTwo = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer hold it.
    tvWithdrawNextView.setOnClickListener(null);
    tvWithdrawNextView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    llWithdrawBindView.setOnClickListener(null);
    llWithdrawBindView = null;
    ivWithdrawBackView.setOnClickListener(null);
    ivWithdrawBackView = null;
  }
}
