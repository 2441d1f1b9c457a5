/*
 * Handles password change and recovery in one screen of three stacked panels, with step selecting
 * which panel is visible. Panel 0 changes the password using the old one; "forget" jumps to panel
 * 1 and "next" to panel 2, where a code sent to the masked phone or email is entered along with
 * the new password. The back arrow and the hardware back key both step one panel back and leave
 * the screen once step drops below 0. Each submit checks its fields locally before posting, and
 * closes the screen on success.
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

import java.util.HashMap;
import java.util.List;

public class ModifyPwdActivity extends BaseActivity {

    //修改密码时，因需要验证码，所以要记录电话号
    private String phone;
    /**
     * Used in place of phone whenever phone is empty, both for masking and as the code target.
     */
    private String email;

    /**
     * Index into layouts; 0 at start. A value below 0 means the user backed out of the first
     * panel.
     */
    private int step;
    @BindView(R.id.et_modify_pwd_oldpwd)
    EditText etModifyPwdOldpwd;
    @BindView(R.id.et_modify_pwd_newpwd)
    EditText etModifyPwdNewpwd;
    @BindView(R.id.et_modify_pwd_renewpwd)
    EditText etModifyPwdRenewpwd;
    @BindView(R.id.tv_modify_pwd_confirm)
    TextView tvModifyPwdConfirm;
    @BindView(R.id.tv_modify_pwd_next)
    TextView tvModifyPwdNext;
    @BindView(R.id.tv_modify_pwd_sendcode)
    TextView tvModifyPwdSendcode;
    @BindView(R.id.et_modify_pwd_code)
    EditText etModifyPwdCode;
    @BindView(R.id.et_modify_pwd_resetpwd)
    EditText etModifyPwdResetpwd;
    /**
     * List order matches step values 0, 1 and 2.
     */
    @BindViews({R.id.ll_modify_pwd_one, R.id.ll_modify_pwd_two, R.id.ll_modify_pwd_three})
    List<LinearLayout> layouts;
    @BindView(R.id.et_modify_pwd_setpwd)
    EditText etModifyPwdSetpwd;
    @BindView(R.id.tv_modify_pwd_setpwd)
    TextView tvModifyPwdSetpwd;
    @BindView(R.id.tv_modify_pwd_phone)
    TextView tvModifyPwdPhone;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_pwd);
    }

    @Override
    public void initView() {
        phone = getIntent().getStringExtra("phone");
        email = getIntent().getStringExtra("email");
        String phoneStart = "";
        String phoneEnd = "";
        // The phone keeps its first 3 and last 4 characters, so an 11-character number shows
        // characters 0–2, "****", then 7–10. Without a phone, the email keeps its first 4 and last
        // 5 characters. A phone shorter than 4 characters, or an email that is null or shorter
        // than 5, makes substring throw.
        if (!TextUtils.isEmpty(phone)) {
            phoneStart = phone.substring(0, 3);
            phoneEnd = phone.substring(phone.length() - 4);
        } else {
            phoneStart = email.substring(0, 4);
            phoneEnd = email.substring(email.length() - 5);
        }
        tvModifyPwdPhone.setText(phoneStart + "****" + phoneEnd);
        step = 0;
        showLayout();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_modify_pwd_back, R.id.tv_modify_pwd_next, R.id.tv_modify_pwd_forget, R.id.tv_modify_pwd_confirm, R.id.tv_modify_pwd_sendcode, R.id.tv_modify_pwd_setpwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_modify_pwd_back:
                // Going back from panel 2 lands on panel 1, not panel 0.
                step--;
                if (step < 0) {
                    onBackPressed();
                } else {
                    showLayout();
                }
                break;
            case R.id.tv_modify_pwd_next:
                step = 2;
                showLayout();
                break;
            case R.id.tv_modify_pwd_forget:
                step = 1;
                showLayout();
                break;
            case R.id.tv_modify_pwd_confirm:
                changePwd();
                break;
            case R.id.tv_modify_pwd_sendcode:
                sendCode();
                // A 60-second timer ticks every second. onTick shows the remaining whole seconds
                // (for example, 59400 ms shows 59) and disables the button, and onFinish restores
                // the label and re-enables it. The timer starts without waiting for sendCode's
                // response.
                CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvModifyPwdSendcode.setText("重新获取  " + millisUntilFinished / 1000);
                        tvModifyPwdSendcode.setClickable(false);
                    }

                    @Override
                    public void onFinish() {
                        tvModifyPwdSendcode.setText("获取验证码");
                        tvModifyPwdSendcode.setClickable(true);
                    }
                };
                countDownTimer.start();
                break;
            case R.id.tv_modify_pwd_setpwd:
                findLoginPwd();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            step--;
            if (step < 0) {
                onBackPressed();
            } else {
                showLayout();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showLayout() {
        // For step 0 to 2, exactly one panel is visible and the rest are GONE.
        for (int i = 0; i < layouts.size(); i++) {
            if (i == step) {
                layouts.get(i).setVisibility(View.VISIBLE);
            } else {
                layouts.get(i).setVisibility(View.GONE);
            }
        }
    }

    //修改密码
    private void changePwd() {
        // Checks run in order, and the first failure shows a toast and stops before any request is
        // sent.
        if (TextUtils.isEmpty(etModifyPwdOldpwd.getText().toString())) {
            ToastUtils.showShort(mContext, "请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(etModifyPwdNewpwd.getText().toString())) {
            ToastUtils.showShort(mContext, "请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(etModifyPwdRenewpwd.getText().toString())) {
            ToastUtils.showShort(mContext, "请输入确认新密码");
            return;
        }
        if (!etModifyPwdNewpwd.getText().toString().equals(etModifyPwdRenewpwd.getText().toString())) {
            ToastUtils.showShort(mContext, "两次输入密码不一致");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // All three entries are sent, so the server receives the confirmation value as well.
        map.put("pwd", etModifyPwdOldpwd.getText().toString());
        map.put("newPwd", etModifyPwdNewpwd.getText().toString());
        map.put("reNewPwd", etModifyPwdRenewpwd.getText().toString());
        HttpBusiness.getInstance().postMap(mContext, "front/setting/changePwd", map, false, new HttpCallBack() {
            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }

            @Override
            public void onSuccess(String response) {
                ToastUtils.showShort(mContext, "修改成功");
                onBackPressed();
            }
        });
    }

    //找回密码、设置新密码
    private void findLoginPwd() {
        if (TextUtils.isEmpty(etModifyPwdSetpwd.getText().toString())) {
            ToastUtils.showShort(mContext, "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(etModifyPwdCode.getText().toString())) {
            ToastUtils.showShort(mContext, "请输入验证码");
            return;
        }
        // Matching the confirmation also rejects an empty confirmation, since the new password is
        // already known to be non-empty.
        if (!etModifyPwdSetpwd.getText().toString().equals(etModifyPwdResetpwd.getText().toString())) {
            ToastUtils.showShort(mContext, "两次输入密码不一致");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // Only the new password and the code are sent; the phone or email is not part of this
        // request.
        map.put("newPwd", etModifyPwdSetpwd.getText().toString());
        map.put("code", etModifyPwdCode.getText().toString());
        HttpBusiness.getInstance().postMap(mContext, "front/setting/findLoginPwd", map, false, new HttpCallBack() {
            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }

            @Override
            public void onSuccess(String response) {
                ToastUtils.showShort(mContext, "修改成功");
                onBackPressed();
            }
        });
    }

    //发送验证码，无手机号时发往邮箱
    private void sendCode() {
        HashMap<String, String> map = new HashMap<>();
        // Phone is preferred, and email is sent only when phone is null or empty.
        map.put("phoneEmail", TextUtils.isEmpty(phone) ? email : phone);
        HttpBusiness.getInstance().postMap(mContext, "ajax/sendCode", map, false, new HttpCallBack() {
            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }

            // Success needs no action, since the countdown already started when the button was
            // tapped.
            @Override
            public void onSuccess(String response) {

            }
        });
    }
}
