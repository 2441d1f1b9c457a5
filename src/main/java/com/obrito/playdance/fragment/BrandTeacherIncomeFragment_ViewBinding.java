/*
 * Binds the eleven views that BrandTeacherIncomeFragment declares with BindView. Each view is
 * looked up by id in the inflated layout and assigned to its fragment field, and unbind releases
 * them all. The constructor needs every id present in the layout with the right widget type.
 * unbind may run only once, because it clears the stored target and throws IllegalStateException
 * on a later call.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class BrandTeacherIncomeFragment_ViewBinding implements Unbinder {
  private BrandTeacherIncomeFragment target;

  public BrandTeacherIncomeFragment_ViewBinding(BrandTeacherIncomeFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the given field description, when the id is missing from the
    // layout or the view has another type, so a layout change that drops or retypes a view fails
    // here at bind time.
    target.tvTeacherIncomeWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_teacher_income_withdraw, "field 'tvTeacherIncomeWithdraw'", TextView.class);
    target.tvTeacherIncomeAll = Utils.findRequiredViewAsType(source, R.id.tv_teacher_income_all, "field 'tvTeacherIncomeAll'", TextView.class);
    target.tvTeacherIncomeIncome = Utils.findRequiredViewAsType(source, R.id.tv_teacher_income_income, "field 'tvTeacherIncomeIncome'", TextView.class);
    target.tvTeacherIncomeIncomeLeft = Utils.findRequiredViewAsType(source, R.id.tv_teacher_income_income_left, "field 'tvTeacherIncomeIncomeLeft'", TextView.class);
    // The two row containers are bound as LinearLayout so initView can hide them for type 1.
    target.llTeacherIncomeIncomeLeft = Utils.findRequiredViewAsType(source, R.id.ll_teacher_income_income_left, "field 'llTeacherIncomeIncomeLeft'", LinearLayout.class);
    target.tvTeacherIncomeIncomeMonth = Utils.findRequiredViewAsType(source, R.id.tv_teacher_income_income_month, "field 'tvTeacherIncomeIncomeMonth'", TextView.class);
    target.tvTeacherIncomeIncomeSettle = Utils.findRequiredViewAsType(source, R.id.tv_teacher_income_income_settle, "field 'tvTeacherIncomeIncomeSettle'", TextView.class);
    target.tvTeacherIncomeContinueLeft = Utils.findRequiredViewAsType(source, R.id.tv_teacher_income_continue_left, "field 'tvTeacherIncomeContinueLeft'", TextView.class);
    target.llTeacherIncomeContinueLeft = Utils.findRequiredViewAsType(source, R.id.ll_teacher_income_continue_left, "field 'llTeacherIncomeContinueLeft'", LinearLayout.class);
    target.tvTeacherIncomeContinueMonth = Utils.findRequiredViewAsType(source, R.id.tv_teacher_income_continue_month, "field 'tvTeacherIncomeContinueMonth'", TextView.class);
    target.tvTeacherIncomeContinueSettle = Utils.findRequiredViewAsType(source, R.id.tv_teacher_income_continue_settle, "field 'tvTeacherIncomeContinueSettle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the views can still be
    // nulled after the binder drops its reference to the fragment.
    BrandTeacherIncomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the view tree; any use of these
    // fields after unbind sees null.
    target.tvTeacherIncomeWithdraw = null;
    target.tvTeacherIncomeAll = null;
    target.tvTeacherIncomeIncome = null;
    target.tvTeacherIncomeIncomeLeft = null;
    target.llTeacherIncomeIncomeLeft = null;
    target.tvTeacherIncomeIncomeMonth = null;
    target.tvTeacherIncomeIncomeSettle = null;
    target.tvTeacherIncomeContinueLeft = null;
    target.llTeacherIncomeContinueLeft = null;
    target.tvTeacherIncomeContinueMonth = null;
    target.tvTeacherIncomeContinueSettle = null;
  }
}
