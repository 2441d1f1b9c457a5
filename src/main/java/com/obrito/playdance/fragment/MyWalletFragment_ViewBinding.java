/*
 * Binds the wallet layout's views into the fragment's fields, wires eight clickable controls to
 * the fragment's onViewClicked, and undoes both in unbind. The constructor looks up each view in
 * the given source by id. A missing id or a wrong type fails at once. A view that also takes
 * clicks is looked up untyped, cast into its field if the fragment has one, kept in a private View
 * field and given a debouncing listener. unbind may run only once: it clears the target reference
 * first, nulls every bound field, then removes each listener through the kept views.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;

public class MyWalletFragment_ViewBinding implements Unbinder {
  private MyWalletFragment target;

  /**
   * Kept so unbind can detach the click listener; the same view is also cast into the target's
   * tvWalletRefund.
   */
  private View viewWalletRefund;

  private View viewWalletContinue;

  /**
   * Click-only views like this one have no target field, so this reference is the only way unbind
   * can reach them to remove the listener.
   */
  private View viewWalletWithdraw;

  private View viewWalletWithdrawRecord;

  private View viewWalletExchange;

  private View viewWalletSign;

  private View viewWalletScoreRecord;

  private View viewWalletCourse;

  public MyWalletFragment_ViewBinding(final MyWalletFragment target, View source) {
    this.target = target;

    // Reused for each click-bound lookup, so every result must be copied into its own field before
    // the next reassignment, or unbind loses that view.
    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description, if the id is
    // absent or the view is another type, so the layout must contain every id bound here.
    target.tvWalletMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_money, "field 'tvWalletMoney'", TextView.class);
    target.tvWalletMoneyYesterday = Utils.findRequiredViewAsType(source, R.id.tv_wallet_money_yesterday, "field 'tvWalletMoneyYesterday'", TextView.class);
    target.tvWalletIncome = Utils.findRequiredViewAsType(source, R.id.tv_wallet_income, "field 'tvWalletIncome'", TextView.class);
    target.tvWalletIncomeLeft = Utils.findRequiredViewAsType(source, R.id.tv_wallet_income_left, "field 'tvWalletIncomeLeft'", TextView.class);
    target.tvWalletIncomeMonth = Utils.findRequiredViewAsType(source, R.id.tv_wallet_income_month, "field 'tvWalletIncomeMonth'", TextView.class);
    target.tvWalletIncomeSettle = Utils.findRequiredViewAsType(source, R.id.tv_wallet_income_settle, "field 'tvWalletIncomeSettle'", TextView.class);
    // Looked up untyped first so one View can be both cast into the field and kept for listener
    // removal; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_wallet_refund, "field 'tvWalletRefund' and method 'onViewClicked'");
    target.tvWalletRefund = Utils.castView(view, R.id.tv_wallet_refund, "field 'tvWalletRefund'", TextView.class);
    viewWalletRefund = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive before the previous one
    // has been handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter, not the field, so this handler still
        // reaches the fragment after unbind nulls this.target; only removing the listener stops
        // it.
        target.onViewClicked(p0);
      }
    });
    target.llWalletType1 = Utils.findRequiredViewAsType(source, R.id.ll_wallet_type1, "field 'llWalletType1'", LinearLayout.class);
    target.tvWalletScore = Utils.findRequiredViewAsType(source, R.id.tv_wallet_score, "field 'tvWalletScore'", TextView.class);
    target.tvWalletScoreToday = Utils.findRequiredViewAsType(source, R.id.tv_wallet_score_today, "field 'tvWalletScoreToday'", TextView.class);
    target.stlWalletCard = Utils.findRequiredViewAsType(source, R.id.stl_wallet_card, "field 'stlWalletCard'", SlidingTabLayout.class);
    target.vpWalletCard = Utils.findRequiredViewAsType(source, R.id.vp_wallet_card, "field 'vpWalletCard'", ViewPager.class);
    target.llWalletType2 = Utils.findRequiredViewAsType(source, R.id.ll_wallet_type2, "field 'llWalletType2'", LinearLayout.class);
    target.tvWalletContinueLeft = Utils.findRequiredViewAsType(source, R.id.tv_wallet_continue_left, "field 'tvWalletContinueLeft'", TextView.class);
    target.tvWalletContinueMonth = Utils.findRequiredViewAsType(source, R.id.tv_wallet_continue_month, "field 'tvWalletContinueMonth'", TextView.class);
    target.tvWalletContinueSettle = Utils.findRequiredViewAsType(source, R.id.tv_wallet_continue_settle, "field 'tvWalletContinueSettle'", TextView.class);
    target.llWalletIncomeLeft = Utils.findRequiredViewAsType(source, R.id.ll_wallet_income_left, "field 'llWalletIncomeLeft'", LinearLayout.class);
    target.llWalletContinueLeft = Utils.findRequiredViewAsType(source, R.id.ll_wallet_continue_left, "field 'llWalletContinueLeft'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_wallet_continue, "field 'llWalletContinue' and method 'onViewClicked'");
    target.llWalletContinue = Utils.castView(view, R.id.ll_wallet_continue, "field 'llWalletContinue'", LinearLayout.class);
    viewWalletContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWalletRefund = Utils.findRequiredViewAsType(source, R.id.ll_wallet_refund, "field 'llWalletRefund'", LinearLayout.class);
    // Method binding only: the fragment gets no field for this view, just the click callback.
    view = Utils.findRequiredView(source, R.id.tv_wallet_withdraw, "method 'onViewClicked'");
    viewWalletWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_withdraw_record, "method 'onViewClicked'");
    viewWalletWithdrawRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_exchange, "method 'onViewClicked'");
    viewWalletExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_sign, "method 'onViewClicked'");
    viewWalletSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_score_record, "method 'onViewClicked'");
    viewWalletScoreRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet_course, "method 'onViewClicked'");
    viewWalletCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletFragment target = this.target;
    // A second call fails here before it can touch the views below, which the first call already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call is rejected even if a later step throws.
    this.target = null;

    // Dropping these references lets the views be collected while the fragment instance lives on.
    target.tvWalletMoney = null;
    target.tvWalletMoneyYesterday = null;
    target.tvWalletIncome = null;
    target.tvWalletIncomeLeft = null;
    target.tvWalletIncomeMonth = null;
    target.tvWalletIncomeSettle = null;
    target.tvWalletRefund = null;
    target.llWalletType1 = null;
    target.tvWalletScore = null;
    target.tvWalletScoreToday = null;
    target.stlWalletCard = null;
    target.vpWalletCard = null;
    target.llWalletType2 = null;
    target.tvWalletContinueLeft = null;
    target.tvWalletContinueMonth = null;
    target.tvWalletContinueSettle = null;
    target.llWalletIncomeLeft = null;
    target.llWalletContinueLeft = null;
    target.llWalletContinue = null;
    target.llWalletRefund = null;

    // Each listener is removed before its reference is dropped; without that the view would keep
    // calling into the fragment through the captured target.
    viewWalletRefund.setOnClickListener(null);
    viewWalletRefund = null;
    viewWalletContinue.setOnClickListener(null);
    viewWalletContinue = null;
    viewWalletWithdraw.setOnClickListener(null);
    viewWalletWithdraw = null;
    viewWalletWithdrawRecord.setOnClickListener(null);
    viewWalletWithdrawRecord = null;
    viewWalletExchange.setOnClickListener(null);
    viewWalletExchange = null;
    viewWalletSign.setOnClickListener(null);
    viewWalletSign = null;
    viewWalletScoreRecord.setOnClickListener(null);
    viewWalletScoreRecord = null;
    viewWalletCourse.setOnClickListener(null);
    viewWalletCourse = null;
  }
}
