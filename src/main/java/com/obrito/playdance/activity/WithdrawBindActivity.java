/*
 * Screen with two modes chosen by the "type" intent extra. With type 1 it fetches a signed string
 * from the server, runs the Alipay AuthTask on a worker thread, and posts the returned auth code
 * to bind the account. Otherwise it collects a trade password twice through the CodeView and posts
 * it once both entries match. The step field is shared by the click handler, the back key handler
 * and the CodeView listener, so all three must stay in agreement about it. Both successful
 * requests post "SettingPay" on EventBus and close the screen.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.AuthResultBean;
import com.obrito.playdance.bean.WithdrawBindBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.CodeView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WithdrawBindActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_withdraw_one)
    LinearLayout llWithdrawOne;
    @BindView(R.id.tv_withdraw_next)
    TextView tvWithdrawNext;
    @BindView(R.id.tv_withdraw_sesc)
    TextView tvWithdrawSesc;
    @BindView(R.id.cv_withdraw_bind)
    CodeView cvWithdrawBind;
    @BindView(R.id.ll_withdraw_two)
    LinearLayout llWithdrawTwo;


    /**
     * Set on the handler's thread from a successful auth result and read by paySetAli.
     */
    private String authCode;
    /**
     * Signed string from getSignStr. It stays null until that request succeeds, which is why the
     * bind click checks it before starting authorization.
     */
    private String authInfo;
    /**
     * 0 while the first password is typed, 1 while it is being confirmed. No other value is
     * assigned in this class.
     */
    private int step;
    /**
     * 1 selects account binding. Any other value, including the default 0 when the extra is
     * absent, selects password setting.
     */
    private int type;
    /**
     * pwd and rePwd are filled only when the CodeView reports a finished code, so a partly typed
     * entry leaves the previous value in place.
     */
    private String pwd;
    private String rePwd;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_withdraw_bind);
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            tvTitle.setText("提现账号");
            llWithdrawOne.setVisibility(View.VISIBLE);
            llWithdrawTwo.setVisibility(View.GONE);
        } else {
            llWithdrawOne.setVisibility(View.GONE);
            llWithdrawTwo.setVisibility(View.VISIBLE);
        }

        cvWithdrawBind.setmInputListener(new CodeView.OnInputFinishListener() {
            @Override
            public void onFinish(String code) {
                // Routes the completed code by step: step 0 fills pwd and step 1 fills rePwd.
                if (step == 0) {
                    pwd = code;
                } else if (step == 1) {
                    rePwd = code;
                }
            }
        });
    }

    @Override
    public void initData() {
        if (type == 1) {
            getSignStr();
        }
    }

    //监听物理键盘
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the iv_withdraw_back click. In password mode at step 1, it returns to step 0 and
        // refills the CodeView with the first password instead of leaving the screen. Returning
        // true consumes the key so default back handling does not also run.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (type == 1) {
                onBackPressed();
            } else {
                if (step > 0) {
                    tvWithdrawNext.setText("下一步");
                    cvWithdrawBind.setText(pwd);
                } else {
                    onBackPressed();
                }
                step = 0;
            }
            return true;
        }
        if (KeyEvent.KEYCODE_DEL == keyCode) {//清除刚刚输入的数据
            // Empties the whole CodeView rather than one character. Returning false reports the
            // key as unhandled.
            cvWithdrawBind.setText("");
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_title_back, R.id.iv_withdraw_back, R.id.ll_withdraw_bind, R.id.tv_withdraw_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.ll_withdraw_bind:
                if (TextUtils.isEmpty(authInfo)) {
                    ToastUtils.showShort(mContext, "支付宝sdk未初始化完成，请稍后再试");
                    return;
                }
                getAuthInfo();
                break;
            case R.id.tv_withdraw_next:
                // The first press switches to confirmation: the button label changes, the field is
                // emptied, and rePwd is reset so a confirmation from an earlier round cannot pass
                // the checks below. Failed checks return early with step already 1, so the user
                // stays on confirmation.
                if (step == 0) {
                    tvWithdrawNext.setText("确定");
                    cvWithdrawBind.setText("");
                    rePwd = null;
                } else {
                    if (TextUtils.isEmpty(rePwd)) {
                        ToastUtils.showShort(mContext, "请确认密码");
                        return;
                    }
                    // Example: pwd "123456" with rePwd "123456" reaches setTradePwd. With rePwd
                    // "123457", the mismatch toast shows and nothing is sent.
                    if (!TextUtils.equals(pwd, rePwd)) {
                        ToastUtils.showShort(mContext, "两次密码不一致");
                        return;
                    }
                    setTradePwd();
                }
                step = 1;
                break;
            case R.id.iv_withdraw_back:
                if (step > 0) {
                    tvWithdrawNext.setText("下一步");
                    cvWithdrawBind.setText(pwd);
                } else {
                    onBackPressed();
                }
                step = 0;
                break;
        }
    }

    //设置提现密码
    private void setTradePwd() {
        HashMap<String, String> map = new HashMap<>();
        map.put("tradePassword", pwd);
        // Sends pwd under "tradePassword". Errors only show the callback's string, and the screen
        // stays at step 1.
        HttpBusiness.getInstance().postMap(mContext, "front/setting/setTradePwd", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "设置成功");
                EventBus.getDefault().post("SettingPay");
                onBackPressed();
            }

            @Override
            public void onError(String errorCode) {
                ToastUtils.showShort(mContext, errorCode);
            }
        });
    }

    //获取支付宝账号授权相关的数据
    private void getSignStr() {
        HashMap<String, String> map = new HashMap<>();
        map.put("", "");
        HttpBusiness.getInstance().postMap(mContext, "front/user/getSignStr", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // The obj value of the parsed WithdrawBindBean becomes authInfo. On error,
                // authInfo stays null and bind clicks keep showing the not-ready toast.
                WithdrawBindBean bean = new Gson().fromJson(result, WithdrawBindBean.class);
                authInfo = bean.getObj();
            }

            @Override
            public void onError(String errorCode) {
                ToastUtils.showShort(mContext, errorCode);
            }
        });
    }

    //授权成功后绑定账号提交服务器
    private void paySetAli() {
        HashMap<String, String> map = new HashMap<>();
        map.put("authCode", authCode);
        // Unlike setTradePwd, success shows no toast before broadcasting "SettingPay" and closing.
        HttpBusiness.getInstance().postMap(mContext, "front/user/paySetAli", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                EventBus.getDefault().post("SettingPay");
                onBackPressed();
            }

            @Override
            public void onError(String errorCode) {
                ToastUtils.showShort(mContext, errorCode);
            }
        });
    }

    //支付宝账号授权
    private void getAuthInfo() {
        // authV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
        // handed back through mHandler with what = 1 so the toasts and the follow-up request run
        // on the handler's thread.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(WithdrawBindActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Success requires both resultStatus "9000" and resultCode "200". Then the auth
                // code is stored and sent only if non-null. Any other outcome shows the cancel
                // toast when no auth code came back, and otherwise the failure toast with that
                // code.
                AuthResultBean authResult = new AuthResultBean((Map<String, String>) msg.obj, true);
                String resultStatus = authResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    ToastUtils.showShort(mContext, "授权成功");
                    authCode = authResult.getAuthCode();
                    if (authCode != null) {
                        paySetAli();
                    }
                } else {
                    if (TextUtils.isEmpty(authResult.getAuthCode())) {
                        ToastUtils.showShort(mContext, "授权取消");
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showShort(mContext, String.format("授权失败_authCode:%s", authResult.getAuthCode()));
                    }
                }
            }
        }
    };
}
