/*
 * Binds RegisterActivity's view fields and click handlers to the inflated layout, and later undoes
 * that binding. The constructor looks up each id in the source view, checks its type and assigns
 * it to the activity's field. For clickable ids it also keeps the view in a private Source field
 * and attaches a DebouncingOnClickListener that forwards to onViewClicked. unbind may run only
 * once: it clears the target, nulls every bound field and detaches every listener through the
 * saved sources.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.obrito.playdance.view.CodeView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null after unbind, which is how a second unbind call is detected.
   */
  private RegisterActivity target;

  /**
   * Each Source field keeps a clickable view so unbind can remove its listener later.
   */
  private View ivTitleBackSource;

  private View ivRegisterPhoneSource;

  private View ivRegisterCodeSource;

  private View ivRegisterFinishSource;

  private View ivRegisterPhoneclearSource;

  private View ivRegisterPwdclearSource;

  private View ivRegisterPwdeyeSource;

  private View ivRegisterRepwdclearSource;

  private View ivRegisterRepwdeyeSource;

  private View tvRegisterTimeSource;

  /**
   * The agree and privacy links are kept only here, since the activity declares no fields for
   * them.
   */
  private View tvRegisterAgreeSource;

  private View tvRegisterPrivacySource;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity content.
    // setContentView must therefore have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error. castView then checks the view against the declared type.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackSource = view;
    // The debouncing listener forwards clicks to the single onViewClicked, which picks the action
    // from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler go straight through findRequiredViewAsType and keep no Source
    // reference.
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register_phone, "field 'ivRegisterPhone' and method 'onViewClicked'");
    target.ivRegisterPhone = Utils.castView(view, R.id.iv_register_phone, "field 'ivRegisterPhone'", ImageView.class);
    ivRegisterPhoneSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // CodeView is bound as a plain field; the activity attaches its own input listener to it in
    // initView.
    target.cvRegister = Utils.findRequiredViewAsType(source, R.id.cv_register, "field 'cvRegister'", CodeView.class);
    target.tvRegisterPhone = Utils.findRequiredViewAsType(source, R.id.tv_register_phone, "field 'tvRegisterPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_register_code, "field 'ivRegisterCode' and method 'onViewClicked'");
    target.ivRegisterCode = Utils.castView(view, R.id.iv_register_code, "field 'ivRegisterCode'", ImageView.class);
    ivRegisterCodeSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", EditText.class);
    target.etRegisterRepwd = Utils.findRequiredViewAsType(source, R.id.et_register_repwd, "field 'etRegisterRepwd'", EditText.class);
    target.etRegisterInvite = Utils.findRequiredViewAsType(source, R.id.et_register_invite, "field 'etRegisterInvite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register_finish, "field 'ivRegisterFinish' and method 'onViewClicked'");
    target.ivRegisterFinish = Utils.castView(view, R.id.iv_register_finish, "field 'ivRegisterFinish'", ImageView.class);
    ivRegisterFinishSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_phoneclear, "field 'ivRegisterPhoneclear' and method 'onViewClicked'");
    target.ivRegisterPhoneclear = Utils.castView(view, R.id.iv_register_phoneclear, "field 'ivRegisterPhoneclear'", ImageView.class);
    ivRegisterPhoneclearSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_pwdclear, "field 'ivRegisterPwdclear' and method 'onViewClicked'");
    target.ivRegisterPwdclear = Utils.castView(view, R.id.iv_register_pwdclear, "field 'ivRegisterPwdclear'", ImageView.class);
    ivRegisterPwdclearSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_pwdeye, "field 'ivRegisterPwdeye' and method 'onViewClicked'");
    target.ivRegisterPwdeye = Utils.castView(view, R.id.iv_register_pwdeye, "field 'ivRegisterPwdeye'", ImageView.class);
    ivRegisterPwdeyeSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_repwdclear, "field 'ivRegisterRepwdclear' and method 'onViewClicked'");
    target.ivRegisterRepwdclear = Utils.castView(view, R.id.iv_register_repwdclear, "field 'ivRegisterRepwdclear'", ImageView.class);
    ivRegisterRepwdclearSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_repwdeye, "field 'ivRegisterRepwdeye' and method 'onViewClicked'");
    target.ivRegisterRepwdeye = Utils.castView(view, R.id.iv_register_repwdeye, "field 'ivRegisterRepwdeye'", ImageView.class);
    ivRegisterRepwdeyeSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The resend label is both a field and a click source; the activity toggles its clickability
    // during the countdown.
    view = Utils.findRequiredView(source, R.id.tv_register_time, "field 'tvRegisterTime' and method 'onViewClicked'");
    target.tvRegisterTime = Utils.castView(view, R.id.tv_register_time, "field 'tvRegisterTime'", TextView.class);
    tvRegisterTimeSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for clicks, so the description names just the method and no target field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.tv_register_agree, "method 'onViewClicked'");
    tvRegisterAgreeSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_privacy, "method 'onViewClicked'");
    tvRegisterPrivacySource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Builds the layouts list in the order one, two, three; showLayout relies on this order to map
    // step to panel.
    target.layouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ll_register_one, "field 'layouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_register_two, "field 'layouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_register_three, "field 'layouts'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as spent before any field is reset.
    this.target = null;

    // Nulls every bound field so the activity no longer refers to the views after unbinding.
    target.ivTitleBack = null;
    target.etRegisterPhone = null;
    target.ivRegisterPhone = null;
    target.cvRegister = null;
    target.tvRegisterPhone = null;
    target.ivRegisterCode = null;
    target.etRegisterPwd = null;
    target.etRegisterRepwd = null;
    target.etRegisterInvite = null;
    target.ivRegisterFinish = null;
    target.ivRegisterPhoneclear = null;
    target.ivRegisterPwdclear = null;
    target.ivRegisterPwdeye = null;
    target.ivRegisterRepwdclear = null;
    target.ivRegisterRepwdeye = null;
    target.tvRegisterTime = null;
    target.layouts = null;

    // Removes each click listener so the views stop holding the anonymous listeners that reference
    // the activity, then drops the saved view.
    ivTitleBackSource.setOnClickListener(null);
    ivTitleBackSource = null;
    ivRegisterPhoneSource.setOnClickListener(null);
    ivRegisterPhoneSource = null;
    ivRegisterCodeSource.setOnClickListener(null);
    ivRegisterCodeSource = null;
    ivRegisterFinishSource.setOnClickListener(null);
    ivRegisterFinishSource = null;
    ivRegisterPhoneclearSource.setOnClickListener(null);
    ivRegisterPhoneclearSource = null;
    ivRegisterPwdclearSource.setOnClickListener(null);
    ivRegisterPwdclearSource = null;
    ivRegisterPwdeyeSource.setOnClickListener(null);
    ivRegisterPwdeyeSource = null;
    ivRegisterRepwdclearSource.setOnClickListener(null);
    ivRegisterRepwdclearSource = null;
    ivRegisterRepwdeyeSource.setOnClickListener(null);
    ivRegisterRepwdeyeSource = null;
    tvRegisterTimeSource.setOnClickListener(null);
    tvRegisterTimeSource = null;
    tvRegisterAgreeSource.setOnClickListener(null);
    tvRegisterAgreeSource = null;
    tvRegisterPrivacySource.setOnClickListener(null);
    tvRegisterPrivacySource = null;
  }
}
