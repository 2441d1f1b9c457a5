/*
 * Runs a four-panel screen: panel 0 logs in with an account and password, and panels 1 to 3 reset
 * a forgotten password (enter phone or email, enter the sent code, set a new password). The int
 * step picks which of the four bound layouts showLayout makes visible. Click handlers and the back
 * key move step and then set the title bar's back icon and right-hand text to match. codeSend is
 * filled by the CodeView callback and checked both when leaving panel 2 and in forgetPassword. One
 * CountDownTimer field locks the resend link for 60 seconds and is cancelled on destroy.
 */
package com.obrito.playdance.activity;

import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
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
import com.obrito.playdance.base.BaseApplication;
import com.obrito.playdance.bean.LoginBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.util.VerifyUtil;
import com.obrito.playdance.view.CodeView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.iv_login_oneclear)
    ImageView ivLoginOneclear;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.iv_login_oneclearpwd)
    ImageView ivLoginOneclearpwd;
    @BindView(R.id.iv_login_oneeye)
    ImageView ivLoginOneeye;
    @BindView(R.id.iv_login_one)
    ImageView ivLoginOne;
    @BindView(R.id.et_login_twophone)
    EditText etLoginTwophone;
    @BindView(R.id.iv_login_twoclear)
    ImageView ivLoginTwoclear;
    @BindView(R.id.cv_login)
    CodeView cvLogin;
    @BindView(R.id.iv_login_two)
    ImageView ivLoginTwo;
    @BindView(R.id.tv_login_threephone)
    TextView tvLoginThreephone;
    @BindView(R.id.tv_login_threereget)
    TextView tvLoginThreereget;
    @BindView(R.id.iv_login_three)
    ImageView ivLoginThree;
    @BindView(R.id.et_login_fourpwd)
    EditText etLoginFourpwd;
    @BindView(R.id.iv_login_fourpwdclear)
    ImageView ivLoginFourpwdclear;
    @BindView(R.id.iv_login_fourpwdeye)
    ImageView ivLoginFourpwdeye;
    @BindView(R.id.et_login_fourrepwd)
    EditText etLoginFourrepwd;
    @BindView(R.id.iv_login_fourrepwdclear)
    ImageView ivLoginFourrepwdclear;
    @BindView(R.id.iv_login_fourrepwdeye)
    ImageView ivLoginFourrepwdeye;
    @BindView(R.id.iv_login_four)
    ImageView ivLoginFour;
    /**
     * The list order is the step order: index 0 is the login panel and index 3 the new-password
     * panel, so showLayout can use step as the index.
     */
    @BindViews({R.id.ll_login_one, R.id.ll_login_two, R.id.ll_login_three, R.id.ll_login_four})
    List<LinearLayout> layouts;
    /**
     * Index of the visible panel, from 0 (login) to 3 (new password). Java's default of 0 makes
     * initView open on the login panel.
     */
    private int step;
    /**
     * Last complete code reported by the CodeView; null until the first report. Moving back
     * between panels does not clear it, so a code entered earlier still passes the empty checks
     * later.
     */
    private String codeSend;
    /**
     * Eye-toggle flags for the login password, new password and repeat-password fields; false
     * means masked, and each eye click flips its own flag.
     */
    private boolean showPwd, showPwd1, showPwd2;
    /**
     * The resend lockout countdown that is running, if any. Cancelled when the screen is destroyed.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initView() {
        // Sets the title bar to its step-0 look: a cross icon plus the register text that opens
        // RegisterActivity.
        ivTitleBack.setImageResource(R.mipmap.cross_black);
        tvTitleRight.setText("注册");

        // Runs while step is still 0, so only the login panel is visible on first show.
        showLayout();

        // The CodeView calls back with the whole code once input is finished; storing it here is
        // the only way codeSend gets a value.
        cvLogin.setmInputListener(new CodeView.OnInputFinishListener() {
            @Override
            public void onFinish(String code) {
                codeSend = code;
            }
        });
        // Each of the five watchers shows its field's clear icon only while the field has text.
        // INVISIBLE rather than GONE keeps the icon's space, so the field does not shift when the
        // icon appears.
        etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(etLoginPhone.getText().toString())) {
                    ivLoginOneclear.setVisibility(View.INVISIBLE);
                } else {
                    ivLoginOneclear.setVisibility(View.VISIBLE);
                }
            }
        });
        etLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(etLoginPwd.getText().toString())) {
                    ivLoginOneclearpwd.setVisibility(View.INVISIBLE);
                } else {
                    ivLoginOneclearpwd.setVisibility(View.VISIBLE);
                }
            }
        });
        etLoginTwophone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(etLoginTwophone.getText().toString())) {
                    ivLoginTwoclear.setVisibility(View.INVISIBLE);
                } else {
                    ivLoginTwoclear.setVisibility(View.VISIBLE);
                }
            }
        });
        etLoginFourpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(etLoginFourpwd.getText().toString())) {
                    ivLoginFourpwdclear.setVisibility(View.INVISIBLE);
                } else {
                    ivLoginFourpwdclear.setVisibility(View.VISIBLE);
                }
            }
        });
        etLoginFourrepwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(etLoginFourrepwd.getText().toString())) {
                    ivLoginFourrepwdclear.setVisibility(View.INVISIBLE);
                } else {
                    ivLoginFourrepwdclear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        // Stops a running resend countdown so its onTick and onFinish do not touch the label of a
        // destroyed screen; nulling the field marks that no timer is running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }


    @OnClick({R.id.iv_title_back, R.id.tv_title_right, R.id.tv_login_forget, R.id.iv_login_one, R.id.iv_login_oneclear, R.id.iv_login_oneeye, R.id.iv_login_oneclearpwd, R.id.iv_login_two,
            R.id.iv_login_twoclear, R.id.iv_login_three, R.id.tv_login_threereget, R.id.iv_login_four, R.id.iv_login_fourpwdclear, R.id.iv_login_fourpwdeye, R.id.iv_login_fourrepwdclear, R.id.iv_login_fourrepwdeye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                // Decrements first and then checks the result. From step 2 it shows panel 1 with
                // an arrow and the register text; from step 0 it reaches -1 and leaves the screen.
                step--;
                if (step >= 0) {
                    showLayout();
                    if (step == 0) {
                        ivTitleBack.setImageResource(R.mipmap.cross_black);
                        tvTitleRight.setText("注册");
                    } else if (step == 1) {
                        ivTitleBack.setImageResource(R.mipmap.arrow_leftblack);
                        tvTitleRight.setText("注册");
                    } else {
                        ivTitleBack.setImageResource(R.mipmap.arrow_leftblack);
                        tvTitleRight.setText("");
                    }
                } else {
                    // Hides the keyboard before leaving. The phone field's window token works
                    // because all fields share this window.
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etLoginPhone.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    onBackPressed();
                }
                break;
            case R.id.tv_title_right:
                // The register text opens RegisterActivity on top of this screen without changing
                // step.
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            case R.id.iv_login_one:
                toLogin();
                break;
            case R.id.iv_login_oneclear:
                etLoginPhone.setText("");
                break;
            case R.id.iv_login_oneclearpwd:
                etLoginPwd.setText("");
                break;
            case R.id.iv_login_oneeye:
                // HideReturnsTransformationMethod shows the password as plain text and
                // PasswordTransformationMethod masks it again. The icon is swapped to match the
                // new state.
                if (showPwd) {
                    etLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivLoginOneeye.setImageResource(R.mipmap.login_cantsee);
                    showPwd = false;
                } else {
                    etLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivLoginOneeye.setImageResource(R.mipmap.login_cansee);
                    showPwd = true;
                }
                break;
            case R.id.tv_login_forget:
                // This link moves from step 0 to step 1, where the user enters the account to
                // reset. The back icon becomes an arrow because a previous panel now exists.
                step++;
                showLayout();
                ivTitleBack.setImageResource(R.mipmap.arrow_leftblack);
                tvTitleRight.setText("注册");
                break;
            case R.id.iv_login_twoclear:
                etLoginTwophone.setText("");
                break;
            case R.id.iv_login_two:
                // Empty input is rejected first, so the format check below never sees an empty
                // string.
                if (TextUtils.isEmpty(etLoginTwophone.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入手机号或邮箱");
                    return;
                }
                // The input passes if it is either a valid mobile number or a valid email, as
                // judged by VerifyUtil.
                if (!VerifyUtil.verifyMobile(etLoginTwophone.getText().toString()) && !VerifyUtil.verifyEmail(etLoginTwophone.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入正确的手机号或邮箱");
                    return;
                }
                String s = etLoginTwophone.getText().toString();
                String phoneStart = s.substring(0, 3);
                String phoneEnd = s.substring(s.length() - 4);
                tvLoginThreephone.setText(phoneStart + "****" + phoneEnd);
                // sendCode is asynchronous and its success result is ignored, so the panel
                // advances to code entry without waiting for the server.
                sendCode();
                step++;
                showLayout();
                ivTitleBack.setImageResource(R.mipmap.arrow_leftblack);
                tvTitleRight.setText("");
                // Cancelling any earlier timer keeps just one countdown writing to the resend
                // label.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Runs for 60000 ms and ticks every 1000 ms. The label shows whole seconds left,
                // so millisUntilFinished 59980 shows 59. The link stays unclickable until onFinish
                // makes it clickable again.
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {//每隔countDownInterval毫秒会回调一次onTick()方法
                        tvLoginThreereget.setText("重新获取" + millisUntilFinished / 1000);
                        tvLoginThreereget.setTextColor(Color.parseColor("#9A9CA6"));
                        tvLoginThreereget.setClickable(false);
                    }

                    @Override
                    public void onFinish() {//倒计时完成后会回调这个方法
                        tvLoginThreereget.setText("获取验证码");
                        tvLoginThreereget.setTextColor(Color.parseColor("#ffff4117"));
                        tvLoginThreereget.setClickable(true);
                    }
                }.start();
                break;
            case R.id.iv_login_three:
                // Only checks that the CodeView has reported a code. The code itself reaches the
                // server later, in forgetPassword, together with the new password.
                if (TextUtils.isEmpty(codeSend)) {
                    ToastUtils.showShort(mContext, "请输入验证码");
                    return;
                }
                step++;
                showLayout();
                ivTitleBack.setImageResource(R.mipmap.arrow_leftblack);
                tvTitleRight.setText("");
                break;
            case R.id.tv_login_threereget:
                // Resending restarts the same 60-second lockout as the first send, replacing any
                // countdown still running.
                sendCode();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {//每隔countDownInterval毫秒会回调一次onTick()方法
                        tvLoginThreereget.setText("重新获取" + millisUntilFinished / 1000);
                        tvLoginThreereget.setTextColor(Color.parseColor("#9A9CA6"));
                        tvLoginThreereget.setClickable(false);
                    }

                    @Override
                    public void onFinish() {//倒计时完成后会回调这个方法
                        tvLoginThreereget.setText("获取验证码");
                        tvLoginThreereget.setTextColor(Color.parseColor("#ffff4117"));
                        tvLoginThreereget.setClickable(true);
                    }
                }.start();
                break;
            case R.id.iv_login_fourpwdclear:
                etLoginFourpwd.setText("");
                break;
            case R.id.iv_login_fourpwdeye:
                if (showPwd1) {
                    etLoginFourpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivLoginFourpwdeye.setImageResource(R.mipmap.login_cantsee);
                    showPwd1 = false;
                } else {
                    etLoginFourpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivLoginFourpwdeye.setImageResource(R.mipmap.login_cansee);
                    showPwd1 = true;
                }
                break;
            case R.id.iv_login_fourrepwdclear:
                etLoginFourrepwd.setText("");
                break;
            case R.id.iv_login_fourrepwdeye:
                if (showPwd2) {
                    etLoginFourrepwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivLoginFourrepwdeye.setImageResource(R.mipmap.login_cantsee);
                    showPwd2 = false;
                } else {
                    etLoginFourrepwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivLoginFourrepwdeye.setImageResource(R.mipmap.login_cansee);
                    showPwd2 = true;
                }
                break;
            case R.id.iv_login_four:
                // Validates the two new-password fields and posts the reset; step changes only
                // when the server reports success.
                forgetPassword();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key walks the panels the same way as the title back icon. Returning
        // true stops the default handling from closing the screen on every press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            step--;
            if (step >= 0) {
                showLayout();
                if (step == 0) {
                    ivTitleBack.setImageResource(R.mipmap.cross_black);
                    tvTitleRight.setText("注册");
                } else if (step == 1) {
                    ivTitleBack.setImageResource(R.mipmap.arrow_leftblack);
                    tvTitleRight.setText("注册");
                } else {
                    ivTitleBack.setImageResource(R.mipmap.arrow_leftblack);
                    tvTitleRight.setText("");
                }
            } else {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etLoginPhone.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                onBackPressed();
            }
            return true;
        } else if (KeyEvent.KEYCODE_DEL == keyCode) {
            return false;
        }
        // Keys other than back and delete fall through to the activity's default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loops over exactly the four bound panels and shows only the one whose index equals step. A
     * step outside 0 to 3 matches none, so every panel is hidden. Callers on the back path call it
     * only when step is at least 0.
     */
    private void showLayout() {
        for (int i = 0; i < 4; i++) {
            if (i == step) {
                layouts.get(i).setVisibility(View.VISIBLE);
            } else {
                layouts.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requires a non-empty account and password, then posts them to front/login. Empty input shows
     * a toast and returns before any request is made.
     */
    private void toLogin() {
        if (TextUtils.isEmpty(etLoginPhone.getText().toString())) {
            ToastUtils.showShort(mContext, "请输入手机号或邮箱");
            return;
        }
        if (TextUtils.isEmpty(etLoginPwd.getText().toString())) {
            ToastUtils.showShort(mContext, "请输入密码");
            return;
        }
        // The request carries the account as name, the password, a fixed version string, type 0
        // and the push id saved under JpushId in SPUtil.
        HashMap<String, String> map = new HashMap<>();
        map.put("name", etLoginPhone.getText().toString());
        map.put("password", etLoginPwd.getText().toString());
        map.put("version", "v0.01");
        map.put("type", "0");
        map.put("jpush", SPUtil.getInfo("JpushId"));
        HttpBusiness.getInstance().postMap(mContext, "front/login", map, true, new HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                // Gson maps the response body onto LoginBean; the token, name and IM token are
                // read from its getObj() object.
                LoginBean loginBean = gson.fromJson(s, LoginBean.class);
                // The tokens are saved before the login event is posted and the IM connection
                // starts, so both can read them from SPUtil.
                SPUtil.setInfo("token", loginBean.getObj().getToken());
                SPUtil.setInfo("UserName", loginBean.getObj().getName());
                SPUtil.setInfo("imToken", loginBean.getObj().getRytoken());
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etLoginPhone.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Order on success: post the plain "login" string on the default EventBus, start
                // the IM connection through BaseApplication, then finish this screen.
                EventBus.getDefault().post("login");
                BaseApplication.getInstance().iMConnect();
                finish();
            }

            @Override
            public void onError(String msg) {
                // Login errors only show the message. The user stays on panel 0 with the fields
                // unchanged.
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * Posts the account from panel 1 to ajax/sendCode. Success does nothing and errors show a
     * toast; callers continue either way.
     */
    private void sendCode() {
        HashMap<String, String> map = new HashMap<>();
        map.put("phoneEmail", etLoginTwophone.getText().toString());
        HttpBusiness.getInstance().postMap(mContext, "ajax/sendCode", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });

    }

    /**
     * Checks run in this order: new password present, repeat present, both equal, code present.
     * Only the first failing check shows its toast.
     */
    private void forgetPassword() {
        if (TextUtils.isEmpty(etLoginFourpwd.getText().toString())) {
            ToastUtils.showShort(mContext, "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(etLoginFourrepwd.getText().toString())) {
            ToastUtils.showShort(mContext, "请确认密码");
            return;
        }
        // Plain string equality, so differences in case or surrounding spaces count as a mismatch.
        if (!etLoginFourrepwd.getText().toString().equals(etLoginFourpwd.getText().toString())) {
            ToastUtils.showShort(mContext, "两次输入密码不一致");
            return;
        }
        if (TextUtils.isEmpty(codeSend)) {
            ToastUtils.showShort(mContext, "请输入验证码");
            return;
        }
        // The account comes from the panel-1 field and the code from codeSend, so both must still
        // hold what the user entered on the earlier panels.
        HashMap<String, String> map = new HashMap<>();
        map.put("name", etLoginTwophone.getText().toString());
        map.put("pwd", etLoginFourpwd.getText().toString());
        map.put("code", codeSend);
        HttpBusiness.getInstance().postMap(mContext, "front/forgetPassword", map, true, new HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                // After a successful reset, the screen returns to the login panel and the title
                // bar to its step-0 look. The entered fields are left as they are.
                step = 0;
                showLayout();
                ivTitleBack.setImageResource(R.mipmap.cross_black);
                tvTitleRight.setText("注册");
            }

            @Override
            public void onError(String msg) {
                // Reset errors only show the message and leave the user on panel 3 to try again.
                ToastUtils.showShort(mContext, msg);
            }
        });
    }
}
