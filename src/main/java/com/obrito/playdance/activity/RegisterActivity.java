/*
 * Drives a three-step sign-up flow: panel 0 takes a phone number or email, panel 1 a verification
 * code, and panel 2 the password, its confirmation and an invite name. The int step indexes the
 * three bound layouts, and showLayout makes only that one visible. Forward buttons raise step; the
 * title back button and hardware back lower it, and leaving the screen happens once it drops below
 * zero. A valid contact entry advances the flow, requests a code and starts a 60-second countdown
 * on the resend label. The code that CodeView reports is kept in sendCode and posted with the
 * password fields to the register endpoint, and the returned token is stored before the next
 * screen opens.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.RegisterBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.util.VerifyUtil;
import com.obrito.playdance.view.CodeView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity {

    /**
     * Last code reported by CodeView's finish callback. It stays null until the code view reports
     * one, and register sends whatever it holds.
     */
    private String sendCode;

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.iv_register_phone)
    ImageView ivRegisterPhone;
    @BindView(R.id.cv_register)
    CodeView cvRegister;
    @BindView(R.id.tv_register_phone)
    TextView tvRegisterPhone;
    @BindView(R.id.iv_register_code)
    ImageView ivRegisterCode;
    @BindView(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @BindView(R.id.et_register_repwd)
    EditText etRegisterRepwd;
    @BindView(R.id.et_register_invite)
    EditText etRegisterInvite;
    @BindView(R.id.iv_register_finish)
    ImageView ivRegisterFinish;
    @BindView(R.id.iv_register_phoneclear)
    ImageView ivRegisterPhoneclear;
    @BindView(R.id.iv_register_pwdclear)
    ImageView ivRegisterPwdclear;
    @BindView(R.id.iv_register_pwdeye)
    ImageView ivRegisterPwdeye;
    @BindView(R.id.iv_register_repwdclear)
    ImageView ivRegisterRepwdclear;
    @BindView(R.id.iv_register_repwdeye)
    ImageView ivRegisterRepwdeye;
    @BindView(R.id.tv_register_time)
    TextView tvRegisterTime;
    /**
     * The three step panels in step order, so index i is shown when step equals i.
     */
    @BindViews({R.id.ll_register_one, R.id.ll_register_two, R.id.ll_register_three})
    List<LinearLayout> layouts;
    /**
     * Current panel index, 0 to 2 while the screen is in use; back handling can take it to -1 just
     * before the activity goes back.
     */
    private int step;
    /**
     * True while the password field shows plain text; flipped by its eye icon.
     */
    private boolean showPwd;
    /**
     * True while the confirm-password field shows plain text; flipped by its eye icon.
     */
    private boolean showPwd1;
    private boolean showPwd2;
    /**
     * Resend countdown, held so it can be cancelled before a new one starts and in onDestroy,
     * because its callbacks write to views.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
    }

    @Override
    public void initView() {
        // Starts on the contact panel, and showLayout hides the other two.
        step = 0;
        showLayout();

        // CodeView reports the code only when input finishes, so sendCode stays empty until then
        // and the code button refuses to advance.
        cvRegister.setmInputListener(new CodeView.OnInputFinishListener() {
            @Override
            public void onFinish(String str) {
                sendCode = str;
            }
        });

        // Each of the three watchers shows its field's clear icon only while the field has text.
        // It uses INVISIBLE rather than GONE when the field is emptied, so the layout keeps the
        // icon's space.
        etRegisterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etRegisterPhone.getText().toString())){
                    ivRegisterPhoneclear.setVisibility(View.INVISIBLE);

                }else{
                    ivRegisterPhoneclear.setVisibility(View.VISIBLE);
                }
            }
        });

        etRegisterPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etRegisterPwd.getText().toString())){
                    ivRegisterPwdclear.setVisibility(View.INVISIBLE);

                }else{
                    ivRegisterPwdclear.setVisibility(View.VISIBLE);
                }
            }
        });

        etRegisterRepwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etRegisterRepwd.getText().toString())){
                    ivRegisterRepwdclear.setVisibility(View.INVISIBLE);

                }else{
                    ivRegisterRepwdclear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cancel the countdown so its ticks do not update views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back walks one panel backwards, the same as the title back button. For example,
        // from step 1 it shows step 0; from step 0, step becomes -1 and the activity goes back.
        // The event is consumed in both cases.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (--step >= 0) {
                showLayout();
            } else {
                onBackPressed();
            }
            return true;

        }else if (KeyEvent.KEYCODE_DEL ==  keyCode){
            // Returning false leaves the delete key unconsumed here.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showLayout() {
        // The loop bound of three matches the three ids in @BindViews. A step outside 0..2 hides
        // every panel.
        for (int i = 0; i < 3; i++) {
            if (i == step) {
                layouts.get(i).setVisibility(View.VISIBLE);
            } else {
                layouts.get(i).setVisibility(View.GONE);
            }
        }
    }

    private void sendCode(){
        HashMap<String, String> map = new HashMap<>();
        map.put("phoneEmail", etRegisterPhone.getText().toString());
        // Only failures are surfaced, as a toast with the server message; success does nothing
        // further here.
        HttpBusiness.getInstance().postMap(mContext, "ajax/sendCode", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }
        });
    }

    private void register(){
        // Checks run in order: password present, confirmation present, then both equal. The first
        // failure shows a toast and returns without sending a request.
        if (TextUtils.isEmpty(etRegisterPwd.getText().toString())){
            ToastUtils.showShort(mContext,"请输入密码");
            return;
        }

        if (TextUtils.isEmpty(etRegisterRepwd.getText().toString())){
            ToastUtils.showShort(mContext,"请确认密码");
            return;
        }

        if (!etRegisterPwd.getText().toString().equals(etRegisterRepwd.getText().toString())){
            ToastUtils.showShort(mContext,"两次输入密码不一致");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("phoneEmail", etRegisterPhone.getText().toString());
        map.put("pwd", etRegisterPwd.getText().toString());
        map.put("parentName", etRegisterInvite.getText().toString());
        // Holds whatever CodeView last reported; the code button already refused to advance while
        // it was empty.
        map.put("code", sendCode);
        HttpBusiness.getInstance().postMap(mContext, "front/register", map, true, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // Parses the result as RegisterBean and stores obj.token in SPUtil under the key
                // token before the next screen is opened.
                SPUtil.setInfo("token", new Gson().fromJson(result, RegisterBean.class).getObj().getToken());
                ToastUtils.showShort(mContext, "注册成功");
                // Opens ImproveInfoActivity, posts the string login on EventBus for any
                // subscribers, then backs out of this screen.
                startActivity(new Intent(mContext, ImproveInfoActivity.class));
                EventBus.getDefault().post("login");
                onBackPressed();
            }

            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }
        });

    }

    @OnClick({R.id.iv_title_back, R.id.iv_register_phone, R.id.iv_register_code, R.id.iv_register_finish, R.id.iv_register_phoneclear,R.id.iv_register_pwdclear,R.id.iv_register_pwdeye,R.id.iv_register_repwdclear, R.id.iv_register_repwdeye, R.id.tv_register_time, R.id.tv_register_agree, R.id.tv_register_privacy})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_title_back:
                // Same back-stepping as the hardware back key: show the previous panel, or leave
                // once step falls below zero.
                if (--step >= 0) {
                    showLayout();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.iv_register_phone:
                if (TextUtils.isEmpty(etRegisterPhone.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入手机号或邮箱");
                    return;
                }

                // Input is accepted if it passes either the mobile check or the email check.
                if (VerifyUtil.verifyMobile(etRegisterPhone.getText().toString()) || VerifyUtil.verifyEmail(etRegisterPhone.getText().toString())) {
                    String phone = etRegisterPhone.getText().toString();
                    // Masks the middle by keeping the first three and last four characters, e.g.
                    // 13812345678 becomes 138****5678.
                    String phoneOne = phone.substring(0,3);
                    String phoneTwo = phone.substring(phone.length()-4);
                    tvRegisterPhone.setText(phoneOne+"****"+phoneTwo);
                    // Moves to the code panel, then requests the code for the entered contact.
                    step++;
                    showLayout();
                    sendCode();
                    // Cancel any countdown left from an earlier pass so two timers never drive the
                    // label.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Runs 60 s with 1 s ticks. Each tick shows the seconds left (millis / 1000,
                    // e.g. 59999 gives 59) and makes the label unclickable. onFinish restores the
                    // label text, colour and clickability so a resend can be tapped.
                    countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvRegisterTime.setText("重新获取" + millisUntilFinished / 1000);
                            tvRegisterTime.setTextColor(Color.parseColor("#9A9CA6"));
                            tvRegisterTime.setClickable(false);
                        }

                        @Override
                        public void onFinish() {
                            tvRegisterTime.setText("获取验证码");
                            tvRegisterTime.setTextColor(Color.parseColor("#ffff4117"));
                            tvRegisterTime.setClickable(true);
                        }
                    }.start();

                } else {
                    ToastUtils.showShort(mContext, "请输入正确的手机号或邮箱");
                }
                break;
            case R.id.iv_register_code:
                // Advances once CodeView has reported a code; the code itself is not checked at
                // this point.
                if (TextUtils.isEmpty(sendCode)) {
                    ToastUtils.showShort(mContext, "请输入验证码");
                    return;
                }
                step++;
                showLayout();
                break;
            case R.id.iv_register_finish:
                register();
                break;
            case R.id.iv_register_phoneclear:
                etRegisterPhone.setText("");
                break;
            case R.id.iv_register_pwdclear:
                etRegisterPwd.setText("");
                break;
            case R.id.iv_register_pwdeye:
                // HideReturnsTransformationMethod shows the characters and
                // PasswordTransformationMethod masks them. The icon and flag follow each switch.
                if (!showPwd){
                    etRegisterPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivRegisterPwdeye.setImageResource(R.mipmap.login_cansee);
                    showPwd = true;
                }else{
                    etRegisterPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivRegisterPwdeye.setImageResource(R.mipmap.login_cantsee);
                    showPwd = false;
                }
                break;
            case R.id.iv_register_repwdclear:
                etRegisterRepwd.setText("");
                break;
            case R.id.iv_register_repwdeye:
                // Same toggle as the password field, applied to the confirmation field with its
                // own flag.
                if (!showPwd1){
                    etRegisterRepwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivRegisterRepwdeye.setImageResource(R.mipmap.login_cansee);
                    showPwd1 = true;
                }else{
                    etRegisterRepwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivRegisterRepwdeye.setImageResource(R.mipmap.login_cantsee);
                    showPwd1 = false;
                }
                break;
            case R.id.tv_register_time:
                // Reachable only while the label is clickable, that is after the previous
                // countdown finished. A fresh 60 s timer then replaces the old one.
                sendCode();
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvRegisterTime.setText("重新获取" + millisUntilFinished / 1000);
                        tvRegisterTime.setTextColor(Color.parseColor("#9A9CA6"));
                        tvRegisterTime.setClickable(false);
                    }

                    @Override
                    public void onFinish() {
                        tvRegisterTime.setText("获取验证码");
                        tvRegisterTime.setTextColor(Color.parseColor("#ffff4117"));
                        tvRegisterTime.setClickable(true);
                    }
                }.start();
                break;
            case R.id.tv_register_agree:
                // The two text links both open WebviewActivity and differ only in the type extra,
                // 1 or 2.
                intent = new Intent(mContext, WebviewActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_register_privacy:
                intent = new Intent(mContext, WebviewActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }
}
