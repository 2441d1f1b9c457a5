/*
 * Binds the views of the withdrawal detail screen to fields of a WithdrawDetailActivity and routes
 * back-button clicks to its onViewClicked. The constructor looks up every view by id under one
 * root view and stores it in the activity's fields. It keeps the back button so that unbind can
 * detach its listener later. unbind then drops all of those references and may be called only once
 * per binding; a second call throws IllegalStateException. The activity's fields are usable only
 * between construction and unbind.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.obrito.playdance.view.RoundImageView;

public class WithdrawDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private WithdrawDetailActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity's ivTitleBack field is cleared
   * separately.
   */
  private View ivTitleBackView;

  public WithdrawDetailActivity_ViewBinding(WithdrawDetailActivity target) {
    // Uses the window's decor view as the root, so any id anywhere in the activity's content
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawDetailActivity_ViewBinding(final WithdrawDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so a missing iv_title_back
    // view produces an error that points at both bindings.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    // The view is looked up once and then cast, because the same instance must also receive the
    // click listener below.
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so rapid taps on the back button call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the given class. So every view in the withdraw, wallet income and refund groups must exist
    // in the inflated layout, or construction fails partway with some fields already set.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
    target.tvWithdrawType = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_type, "field 'tvWithdrawType'", TextView.class);
    target.tvWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account, "field 'tvWithdrawAccount'", TextView.class);
    target.tvWithdrawFee = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_fee, "field 'tvWithdrawFee'", TextView.class);
    target.tvWithdrawTime = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_time, "field 'tvWithdrawTime'", TextView.class);
    target.tvWithdrawStatus = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_status, "field 'tvWithdrawStatus'", TextView.class);
    target.llWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
    target.tvWalletIncomeName = Utils.findRequiredViewAsType(source, R.id.tv_wallet_income_name, "field 'tvWalletIncomeName'", TextView.class);
    target.tvWalletIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_income_money, "field 'tvWalletIncomeMoney'", TextView.class);
    target.tvWalletIncomeCourse = Utils.findRequiredViewAsType(source, R.id.tv_wallet_income_course, "field 'tvWalletIncomeCourse'", TextView.class);
    target.tvWalletIncomeCostmoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_income_costmoney, "field 'tvWalletIncomeCostmoney'", TextView.class);
    target.tvWalletIncomeCostcourse = Utils.findRequiredViewAsType(source, R.id.tv_wallet_income_costcourse, "field 'tvWalletIncomeCostcourse'", TextView.class);
    target.tvWalletIncomeTime = Utils.findRequiredViewAsType(source, R.id.tv_wallet_income_time, "field 'tvWalletIncomeTime'", TextView.class);
    target.tvWalletIncomeRate = Utils.findRequiredViewAsType(source, R.id.tv_wallet_income_rate, "field 'tvWalletIncomeRate'", TextView.class);
    // The view with id iv_wallet_income must be a RoundImageView or a subclass of it; a plain
    // ImageView in the layout would make the cast fail.
    target.ivWalletIncome = Utils.findRequiredViewAsType(source, R.id.iv_wallet_income, "field 'ivWalletIncome'", RoundImageView.class);
    target.tvWalletIncomeCoursename = Utils.findRequiredViewAsType(source, R.id.tv_wallet_income_coursename, "field 'tvWalletIncomeCoursename'", TextView.class);
    target.tvWalletIncomeCoursetime = Utils.findRequiredViewAsType(source, R.id.tv_wallet_income_coursetime, "field 'tvWalletIncomeCoursetime'", TextView.class);
    target.tvWalletIncomeRec = Utils.findRequiredViewAsType(source, R.id.tv_wallet_income_rec, "field 'tvWalletIncomeRec'", TextView.class);
    target.llWalletIncome = Utils.findRequiredViewAsType(source, R.id.ll_wallet_income, "field 'llWalletIncome'", LinearLayout.class);
    target.tvWalletIncomeCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_wallet_income_course_title, "field 'tvWalletIncomeCourseTitle'", TextView.class);
    target.tvWalletIncomeCostmoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_wallet_income_costmoney_title, "field 'tvWalletIncomeCostmoneyTitle'", TextView.class);
    target.tvWalletIncomeCostcourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_wallet_income_costcourse_title, "field 'tvWalletIncomeCostcourseTitle'", TextView.class);
    target.llWalletIncomeTime = Utils.findRequiredViewAsType(source, R.id.ll_wallet_income_time, "field 'llWalletIncomeTime'", LinearLayout.class);
    target.tvWithdrawMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money_title, "field 'tvWithdrawMoneyTitle'", TextView.class);
    target.llWalletIncomeCostmoney = Utils.findRequiredViewAsType(source, R.id.ll_wallet_income_costmoney, "field 'llWalletIncomeCostmoney'", LinearLayout.class);
    target.llWalletIncomeCostcourse = Utils.findRequiredViewAsType(source, R.id.ll_wallet_income_costcourse, "field 'llWalletIncomeCostcourse'", LinearLayout.class);
    target.llWalletIncomeRate = Utils.findRequiredViewAsType(source, R.id.ll_wallet_income_rate, "field 'llWalletIncomeRate'", LinearLayout.class);
    target.llWalletIncomeRec = Utils.findRequiredViewAsType(source, R.id.ll_wallet_income_rec, "field 'llWalletIncomeRec'", LinearLayout.class);
    target.tvWalletRefundCourse = Utils.findRequiredViewAsType(source, R.id.tv_wallet_refund_course, "field 'tvWalletRefundCourse'", TextView.class);
    target.tvWalletRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_wallet_refund_time, "field 'tvWalletRefundTime'", TextView.class);
    target.llWalletRefund = Utils.findRequiredViewAsType(source, R.id.ll_wallet_refund, "field 'llWalletRefund'", LinearLayout.class);
    target.tvWalletRefundCoursetitle = Utils.findRequiredViewAsType(source, R.id.tv_wallet_refund_coursetitle, "field 'tvWalletRefundCoursetitle'", TextView.class);
    target.tvWalletIncomeRatetitle = Utils.findRequiredViewAsType(source, R.id.tv_wallet_income_ratetitle, "field 'tvWalletIncomeRatetitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing, so a second unbind throws
    // instead of running again.
    WithdrawDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field on the activity is null, so any code that reads them
    // after unbind gets a NullPointerException rather than a stale view.
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvWithdrawMoney = null;
    target.tvWithdrawType = null;
    target.tvWithdrawAccount = null;
    target.tvWithdrawFee = null;
    target.tvWithdrawTime = null;
    target.tvWithdrawStatus = null;
    target.llWithdraw = null;
    target.tvWalletIncomeName = null;
    target.tvWalletIncomeMoney = null;
    target.tvWalletIncomeCourse = null;
    target.tvWalletIncomeCostmoney = null;
    target.tvWalletIncomeCostcourse = null;
    target.tvWalletIncomeTime = null;
    target.tvWalletIncomeRate = null;
    target.ivWalletIncome = null;
    target.tvWalletIncomeCoursename = null;
    target.tvWalletIncomeCoursetime = null;
    target.tvWalletIncomeRec = null;
    target.llWalletIncome = null;
    target.tvWalletIncomeCourseTitle = null;
    target.tvWalletIncomeCostmoneyTitle = null;
    target.tvWalletIncomeCostcourseTitle = null;
    target.llWalletIncomeTime = null;
    target.tvWithdrawMoneyTitle = null;
    target.llWalletIncomeCostmoney = null;
    target.llWalletIncomeCostcourse = null;
    target.llWalletIncomeRate = null;
    target.llWalletIncomeRec = null;
    target.tvWalletRefundCourse = null;
    target.tvWalletRefundTime = null;
    target.llWalletRefund = null;
    target.tvWalletRefundCoursetitle = null;
    target.tvWalletIncomeRatetitle = null;

    // Removing the listener breaks the view's reference to the anonymous listener, which captures
    // the activity.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
