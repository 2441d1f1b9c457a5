/*
 * Binds the views of ModifyPwdActivity's layout to the activity's fields and sends clicks on six
 * views to its onViewClicked handler. The constructor looks up each view by id under the source
 * view, casts it where a field needs a concrete type, and keeps its own reference to every
 * clickable view. Three linear layouts are collected into the activity's layouts list. unbind
 * clears the activity's fields and then the listeners through those kept references. It works
 * once: a second call throws.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ModifyPwdActivity target;

  /**
   * The clickable views are also held here, so unbind can still reach them to remove listeners
   * after the activity's fields are nulled.
   */
  private View tvModifyPwdConfirmView;

  private View tvModifyPwdSendcodeView;

  private View tvModifyPwdNextView;

  private View tvModifyPwdSetpwdView;

  private View ivModifyPwdBackView;

  private View tvModifyPwdForgetView;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etModifyPwdOldpwd = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_oldpwd, "field 'etModifyPwdOldpwd'", EditText.class);
    target.etModifyPwdNewpwd = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_newpwd, "field 'etModifyPwdNewpwd'", EditText.class);
    target.etModifyPwdRenewpwd = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_renewpwd, "field 'etModifyPwdRenewpwd'", EditText.class);
    // The view is fetched untyped first because the same object serves both the typed field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_modify_pwd_confirm, "field 'tvModifyPwdConfirm' and method 'onViewClicked'");
    target.tvModifyPwdConfirm = Utils.castView(view, R.id.tv_modify_pwd_confirm, "field 'tvModifyPwdConfirm'", TextView.class);
    tvModifyPwdConfirmView = view;
    // The clicked view is passed through, so one handler in the activity receives every button's
    // clicks and gets the view that fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvModifyPwdPhone = Utils.findRequiredViewAsType(source, R.id.tv_modify_pwd_phone, "field 'tvModifyPwdPhone'", TextView.class);
    target.etModifyPwdCode = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_code, "field 'etModifyPwdCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_pwd_sendcode, "field 'tvModifyPwdSendcode' and method 'onViewClicked'");
    target.tvModifyPwdSendcode = Utils.castView(view, R.id.tv_modify_pwd_sendcode, "field 'tvModifyPwdSendcode'", TextView.class);
    tvModifyPwdSendcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_pwd_next, "field 'tvModifyPwdNext' and method 'onViewClicked'");
    target.tvModifyPwdNext = Utils.castView(view, R.id.tv_modify_pwd_next, "field 'tvModifyPwdNext'", TextView.class);
    tvModifyPwdNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etModifyPwdSetpwd = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_setpwd, "field 'etModifyPwdSetpwd'", EditText.class);
    target.etModifyPwdResetpwd = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_resetpwd, "field 'etModifyPwdResetpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_pwd_setpwd, "field 'tvModifyPwdSetpwd' and method 'onViewClicked'");
    target.tvModifyPwdSetpwd = Utils.castView(view, R.id.tv_modify_pwd_setpwd, "field 'tvModifyPwdSetpwd'", TextView.class);
    tvModifyPwdSetpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and forget views have no field in the activity. Only their listener is bound, so
    // this class holds their only reference.
    view = Utils.findRequiredView(source, R.id.iv_modify_pwd_back, "method 'onViewClicked'");
    ivModifyPwdBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_pwd_forget, "method 'onViewClicked'");
    tvModifyPwdForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is built in the order one, two, three with nulls dropped. Each lookup here is
    // required, so all three layouts end up in it.
    target.layouts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.ll_modify_pwd_one, "field 'layouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_modify_pwd_two, "field 'layouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_modify_pwd_three, "field 'layouts'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing an unbound
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etModifyPwdOldpwd = null;
    target.etModifyPwdNewpwd = null;
    target.etModifyPwdRenewpwd = null;
    target.tvModifyPwdConfirm = null;
    target.tvModifyPwdPhone = null;
    target.etModifyPwdCode = null;
    target.tvModifyPwdSendcode = null;
    target.tvModifyPwdNext = null;
    target.etModifyPwdSetpwd = null;
    target.etModifyPwdResetpwd = null;
    target.tvModifyPwdSetpwd = null;
    target.layouts = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    tvModifyPwdConfirmView.setOnClickListener(null);
    tvModifyPwdConfirmView = null;
    tvModifyPwdSendcodeView.setOnClickListener(null);
    tvModifyPwdSendcodeView = null;
    tvModifyPwdNextView.setOnClickListener(null);
    tvModifyPwdNextView = null;
    tvModifyPwdSetpwdView.setOnClickListener(null);
    tvModifyPwdSetpwdView = null;
    ivModifyPwdBackView.setOnClickListener(null);
    ivModifyPwdBackView = null;
    tvModifyPwdForgetView.setOnClickListener(null);
    tvModifyPwdForgetView = null;
  }
}
