/*
 * Runs a two-step screen for changing or binding the account's phone number or email, with the
 * mode read from the launching intent as `type` (1 update phone, 2 update email, 3 bind phone, 4
 * bind email). `initView` fills the labels for that mode and picks the starting `step`, and
 * `showLayout` shows the panel for that step. In the update modes, step 0 asks for a code sent to
 * the current phone or email; a successful `validateCode` moves to step 1. Step 1 takes the new
 * phone or email plus a second code, checks the input locally, then posts it through one of four
 * request methods. Each send-code button starts its own 60-second countdown timer, and `onDestroy`
 * cancels those timers.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.util.VerifyUtil;

import java.util.HashMap;
import java.util.List;

public class ModifyAccountActivity extends BaseActivity {

    /**
     * 1 更新手机号
     * 2 更新邮箱
     * 3 绑定手机号
     * 4 绑定邮箱
     */
    private int type;
    /**
     * Current phone from the intent; it is masked for display in mode 1 and sent by `sendCode` and
     * `validateCode` for mode 1.
     */
    private String phone;
    /**
     * Current email from the intent, used the same way as `phone` but for mode 2.
     */
    private String email;
    /**
     * Index into `layouts` of the panel now visible: 0 verifies the current account, 1 takes the
     * new value; only `showLayout` reads it.
     */
    private int step;
    /**
     * Countdown for the first send-code button; it is recreated on every click of that button.
     */
    private CountDownTimer timer1;
    /**
     * Countdown for the second send-code button, handled like `timer1`.
     */
    private CountDownTimer timer2;

    @BindView(R.id.tv_modify_account_title)
    TextView tvModifyAccountTitle;
    /**
     * The list follows the id order, so `step` 0 selects panel one and `step` 1 selects panel two.
     */
    @BindViews({R.id.ll_modify_account_one, R.id.ll_modify_account_two})
    List<LinearLayout> layouts;
    @BindView(R.id.tv_modify_account_phone)
    TextView tvModifyAccountPhone;
    @BindView(R.id.et_modify_account_codeone)
    EditText etModifyAccountCodeone;
    @BindView(R.id.tv_modify_account_sendcodeone)
    TextView tvModifyAccountSendcodeone;
    @BindView(R.id.tv_modify_account_next)
    TextView tvModifyAccountNext;
    @BindView(R.id.tv_modify_account_desc)
    TextView tvModifyAccountDesc;
    @BindView(R.id.tv_modify_account_area)
    TextView tvModifyAccountArea;
    @BindView(R.id.et_modify_account_phone)
    EditText etModifyAccountPhone;
    @BindView(R.id.et_modify_account_codetwo)
    EditText etModifyAccountCodetwo;
    @BindView(R.id.tv_modify_account_sendcodetwo)
    TextView tvModifyAccountSendcodetwo;
    @BindView(R.id.tv_modify_account_modify)
    TextView tvModifyAccountModify;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_account);
    }

    @Override
    public void initView() {
        // When the extra is missing, mode 1 (update phone) is used.
        type = getIntent().getIntExtra("type", 1);
        phone = getIntent().getStringExtra("phone");
        email = getIntent().getStringExtra("email");
        switch (type) {
            case 1:
                // 修改手机号
                String phoneStart = phone.substring(0, 3);
                // The masking needs a non-null phone of at least 4 characters, or the substring
                // calls throw; for example "12345678901" displays as "123****8901".
                String phoneEnd = phone.substring(phone.length() - 4);
                tvModifyAccountPhone.setText(phoneStart + "****" + phoneEnd);
                tvModifyAccountTitle.setText("更新手机号");
                tvModifyAccountModify.setText("更新手机号");
                tvModifyAccountDesc.setText("请输入您希望绑定手机号做为登录账号");
                etModifyAccountPhone.setHint("手机号码");
                // Update modes start at step 0, so the user must prove control of the current
                // phone before entering a new one.
                step = 0;
                showLayout();
                break;
            case 2:
                // 修改邮箱
                if (email.length() > 6) {
                    // Only emails longer than 6 characters are masked, keeping the first 4 and
                    // last 5 characters; "abcdefgh" becomes "abcd****defgh", so the two ends may
                    // overlap.
                    String emailStart = email.substring(0, 4);
                    String emailEnd = email.substring(email.length() - 5);
                    tvModifyAccountPhone.setText(emailStart + "****" + emailEnd);
                }
                tvModifyAccountTitle.setText("更新邮箱");
                tvModifyAccountModify.setText("更新邮箱");
                tvModifyAccountDesc.setText("请输入您希望绑定的邮箱");
                etModifyAccountPhone.setHint("邮箱账号");
                // The area-code label is hidden because the second panel takes an email rather
                // than a phone number.
                tvModifyAccountArea.setVisibility(View.GONE);
                step = 0;
                showLayout();
                break;
            case 3:
                // 绑定手机号
                tvModifyAccountTitle.setText("绑定手机号");
                tvModifyAccountModify.setText("绑定手机号");
                tvModifyAccountDesc.setText("为了提高账号安全，建议您绑定手机号");
                etModifyAccountPhone.setHint("手机号码");
                // Binding modes skip straight to step 1, because there is no current phone to
                // verify.
                step = 1;
                showLayout();
                break;
            case 4:
                // 绑定邮箱
                tvModifyAccountTitle.setText("绑定邮箱");
                tvModifyAccountModify.setText("绑定邮箱");
                tvModifyAccountDesc.setText("为了提高账号安全，建议您绑定邮箱");
                etModifyAccountPhone.setHint("邮箱账号");
                tvModifyAccountArea.setVisibility(View.GONE);
                step = 1;
                showLayout();
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any running countdown from writing to the button views after the
        // activity is destroyed.
        if (timer1 != null) {
            timer1.cancel();
        }
        if (timer2 != null) {
            timer2.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_modify_account_back, R.id.tv_modify_account_sendcodetwo, R.id.tv_modify_account_next, R.id.tv_modify_account_sendcodeone, R.id.tv_modify_account_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_modify_account_back:
                // In update modes on step 1, back returns to step 0 instead of leaving; in all
                // other cases the activity closes.
                if (type == 1 || type == 2) {
                    if (step == 0) {
                        onBackPressed();
                    } else {
                        step = 0;
                        showLayout();
                    }
                } else {
                    onBackPressed();
                }
                break;
            // This only checks the first code; `validateCode` moves to step 1 when the server
            // accepts it.
            case R.id.tv_modify_account_next:
                // 验证
                validateCode();
                break;
            case R.id.tv_modify_account_sendcodeone:
                // 获取验证码1
                if (type == 1) {
                    sendCode(phone);
                } else if (type == 2) {
                    sendCode(email);
                }
                // The timer runs for 60 s with 1 s ticks; each tick blocks the button, and when
                // the timer finishes the button becomes clickable again.
                timer1 = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long l) {
                        // Integer division truncates the remaining time, so 59400 ms shows as
                        // "59".
                        tvModifyAccountSendcodeone.setText("重新获取  " + l / 1000);
                        tvModifyAccountSendcodeone.setClickable(false);
                    }

                    @Override
                    public void onFinish() {
                        tvModifyAccountSendcodeone.setText("获取验证码");
                        tvModifyAccountSendcodeone.setClickable(true);
                    }
                };
                timer1.start();
                break;
            // Modes 1 and 3 check the field as a mobile number and modes 2 and 4 as an email; the
            // code is sent and the countdown starts only if the check passes.
            case R.id.tv_modify_account_sendcodetwo:
                // 获取验证码2
                if (type == 1 || type == 3) {
                    if (TextUtils.isEmpty(etModifyAccountPhone.getText().toString())) {
                        ToastUtils.showShort(mContext, "请输入手机号");
                        return;
                    } else if (!VerifyUtil.verifyMobile(etModifyAccountPhone.getText().toString())) {
                        ToastUtils.showShort(mContext, "请输入正确的手机号");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(etModifyAccountPhone.getText().toString())) {
                        ToastUtils.showShort(mContext, "请输入邮箱");
                        return;
                    } else if (!VerifyUtil.verifyEmail(etModifyAccountPhone.getText().toString())) {
                        ToastUtils.showShort(mContext, "请输入正确的邮箱");
                        return;
                    }
                }
                sendCode(etModifyAccountPhone.getText().toString());
                // The timer behaves like `timer1` but drives the second send-code button.
                timer2 = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long l) {
                        tvModifyAccountSendcodetwo.setText("重新获取  " + l / 1000);
                        tvModifyAccountSendcodetwo.setClickable(false);
                    }

                    @Override
                    public void onFinish() {
                        tvModifyAccountSendcodetwo.setText("获取验证码");
                        tvModifyAccountSendcodetwo.setClickable(true);
                    }
                };
                timer2.start();

                break;
            // The new value goes through the same checks as when sending the second code, and the
            // second code field must not be empty; whether the code is correct is left to the
            // server.
            case R.id.tv_modify_account_modify:
                if (type == 1 || type == 3) {
                    if (TextUtils.isEmpty(etModifyAccountPhone.getText().toString())) {
                        ToastUtils.showShort(mContext, "请输入手机号");
                        return;
                    } else if (!VerifyUtil.verifyMobile(etModifyAccountPhone.getText().toString())) {
                        ToastUtils.showShort(mContext, "请输入正确的手机号");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(etModifyAccountPhone.getText().toString())) {
                        ToastUtils.showShort(mContext, "请输入邮箱");
                        return;
                    } else if (!VerifyUtil.verifyEmail(etModifyAccountPhone.getText().toString())) {
                        ToastUtils.showShort(mContext, "请输入正确的邮箱");
                        return;
                    }
                }
                if (TextUtils.isEmpty(etModifyAccountCodetwo.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入验证码");
                    return;
                }
                // Each mode has its own request, all built from the same two input fields.
                switch (type) {
                    case 1:
                        // 修改手机号
                        changePhone();
                        break;
                    case 2:
                        // 修改邮箱
                        changeEmail();
                        break;
                    case 3:
                        // 绑定手机号
                        phoneAuth();
                        break;
                    case 4:
                        // 绑定邮箱
                        emailAuth();
                        break;
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key applies the same step logic as the on-screen back image; returning
        // true consumes the event, so the default back handling does not run again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 1 || type == 2) {
                if (step == 0) {
                    onBackPressed();
                } else {
                    step = 0;
                    showLayout();
                }
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The panel whose index equals `step` is shown and every other panel is set to GONE; with two
     * panels, a `step` of 2 or more would hide both.
     */
    private void showLayout() {
        for (int i = 0; i < layouts.size(); i++) {
            if (step == i) {
                layouts.get(i).setVisibility(View.VISIBLE);
            } else {
                layouts.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks the server to send a code to the given phone or email; success needs no action, and any
     * error text is shown as a toast.
     */
    private void sendCode(String phoneEmail) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("phoneEmail", phoneEmail);
        HttpBusiness.getInstance().postMap(mContext, "ajax/sendCode", paramsMap, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onError(String ret) {
                ToastUtils.showShort(mContext, ret);
            }
        });
    }

    /**
     * Stops before any request if the first code field is empty; otherwise it posts the current
     * phone (mode 1) or email (mode 2) with the code.
     */
    private void validateCode() {
        if (TextUtils.isEmpty(etModifyAccountCodeone.getText().toString())) {
            ToastUtils.showShort(mContext, "请输入验证码");
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        if (type == 1) {
            paramsMap.put("phoneEmail", phone);
        } else if (type == 2) {
            paramsMap.put("phoneEmail", email);
        }
        paramsMap.put("code", etModifyAccountCodeone.getText().toString());
        HttpBusiness.getInstance().postMap(mContext, "ajax/validateCode", paramsMap, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                // Only a successful response moves to step 1 and shows the new-value panel.
                step = 1;
                showLayout();
            }

            @Override
            public void onError(String ret) {
                ToastUtils.showShort(mContext, ret);
            }
        });
    }

    /**
     * Posts the new email and the second code; on success it shows a toast and leaves the screen
     * through `onBackPressed`.
     */
    private void changeEmail() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("newEmail", etModifyAccountPhone.getText().toString());
        paramsMap.put("code", etModifyAccountCodetwo.getText().toString());
        HttpBusiness.getInstance().postMap(mContext, "front/setting/changeEmail", paramsMap, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showShort(mContext, "修改成功");
                onBackPressed();
            }

            @Override
            public void onError(String ret) {
                ToastUtils.showShort(mContext, ret);
            }
        });
    }

    /**
     * Same pattern as `changeEmail`, but it sends `newPhone` to the phone-change endpoint.
     */
    private void changePhone() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("newPhone", etModifyAccountPhone.getText().toString());
        paramsMap.put("code", etModifyAccountCodetwo.getText().toString());
        HttpBusiness.getInstance().postMap(mContext, "front/setting/changePhone", paramsMap, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showShort(mContext, "修改成功");
                onBackPressed();
            }

            @Override
            public void onError(String ret) {
                ToastUtils.showShort(mContext, ret);
            }
        });
    }

    /**
     * Binds an email in mode 4, sending the new email and the second code; success leaves the
     * screen.
     */
    private void emailAuth() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("email", etModifyAccountPhone.getText().toString());
        paramsMap.put("code", etModifyAccountCodetwo.getText().toString());
        HttpBusiness.getInstance().postMap(mContext, "front/setting/emailAuth", paramsMap, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showShort(mContext, "绑定成功");
                onBackPressed();
            }

            @Override
            public void onError(String ret) {
                ToastUtils.showShort(mContext, ret);
            }
        });
    }

    /**
     * Binds a phone in mode 3 with the same flow as `emailAuth`.
     */
    private void phoneAuth() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("phone", etModifyAccountPhone.getText().toString());
        paramsMap.put("code", etModifyAccountCodetwo.getText().toString());
        HttpBusiness.getInstance().postMap(mContext, "front/setting/phoneAuth", paramsMap, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showShort(mContext, "绑定成功");
                onBackPressed();
            }

            @Override
            public void onError(String ret) {
                ToastUtils.showShort(mContext, ret);
            }
        });
    }
}
