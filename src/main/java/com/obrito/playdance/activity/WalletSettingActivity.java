/*
 * Shows the payment settings screen, which switches in place between two panels tracked by type.
 * Panel 1 is the main list with the withdraw-account and password entries, and panel 2 is the
 * withdraw-account row. On load it posts payType 2 to front/user/payInit and fills the bound name
 * and status labels from the response. The password entry and the account row each open a bottom
 * dialog that asks for the login password; confirm then calls checkPwd or unBindAli. A successful
 * check opens WithdrawBindActivity, and a successful unbind returns to panel 1 and calls payInit
 * again.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.PayInitBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.util.HashMap;

public class WalletSettingActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_withdraw_setting_account)
    TextView tvWithdrawSettingAccount;
    @BindView(R.id.tv_withdraw_setting_pwd)
    TextView tvWithdrawSettingPwd;
    @BindView(R.id.tv_withdraw_setting_status)
    TextView tvWithdrawSettingStatus;
    @BindView(R.id.tv_withdraw_setting_name)
    TextView tvWithdrawSettingName;
    @BindView(R.id.ll_withdraw_setting_account)
    LinearLayout llWithdrawSettingAccount;

    /**
     * Current panel: 1 for the settings list, 2 for the withdraw-account panel. onKeyDown reads it
     * to decide whether back closes the screen or only returns to panel 1.
     */
    private int type;
    /**
     * Binding status from payInit: 0 means unbound and 1 means bound; any other value leaves the
     * labels unchanged.
     */
    private int payStatus;
    /**
     * Account name from the last payInit response, shown only when payStatus is 1.
     */
    private String name;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Sets up the status bar before setContentView. fitsSystemWindows keeps the layout below
        // the bar, and keyboardEnable adjusts the layout when the soft keyboard opens.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor(R.color.background)
                .statusBarDarkFont(true, 0f)
                .init();
        setContentView(R.layout.activity_wallet_setting);
    }

    @Override
    public void initView() {
        // Starts on panel 1: the back icon is hidden, the left cancel text serves as the exit, and
        // the account row stays hidden until the account entry is tapped.
        ivTitleBack.setVisibility(View.GONE);
        tvTitleLeft.setText("取消");
        tvTitle.setText("支付设置");

        tvWithdrawSettingAccount.setVisibility(View.VISIBLE);
        tvWithdrawSettingPwd.setVisibility(View.VISIBLE);
        llWithdrawSettingAccount.setVisibility(View.GONE);
        type = 1;
    }

    @Override
    public void initData() {
        // Queries the binding status once per creation; unBindAli calls payInit again to refresh
        // the labels.
        payInit();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_left, R.id.tv_withdraw_setting_pwd, R.id.tv_withdraw_setting_account, R.id.ll_withdraw_setting_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon is visible only on panel 2. This restores panel 1 with the same steps
            // as onKeyDown and unBindAli, so all three must change together if the layout changes.
            case R.id.iv_title_back:
                ivTitleBack.setVisibility(View.GONE);
                tvTitleLeft.setVisibility(View.VISIBLE);
                tvTitle.setText("支付设置");
                tvWithdrawSettingAccount.setVisibility(View.VISIBLE);
                tvWithdrawSettingPwd.setVisibility(View.VISIBLE);
                llWithdrawSettingAccount.setVisibility(View.GONE);
                type = 1;
                break;
            case R.id.tv_title_left:
                // The cancel text shows only on panel 1, so this always leaves from the settings
                // list.
                onBackPressed();
                break;
            case R.id.tv_withdraw_setting_pwd:
                // Dialog mode 1 verifies the login password before the password change screen
                // opens.
                showPop(1);
                break;
            // Switches to panel 2 without starting a new activity, so only type records which
            // panel is showing.
            case R.id.tv_withdraw_setting_account:
                ivTitleBack.setVisibility(View.VISIBLE);
                tvTitleLeft.setVisibility(View.GONE);
                tvTitle.setText("提现账号");
                tvWithdrawSettingAccount.setVisibility(View.GONE);
                tvWithdrawSettingPwd.setVisibility(View.GONE);
                llWithdrawSettingAccount.setVisibility(View.VISIBLE);
                type = 2;
                break;
            case R.id.ll_withdraw_setting_account:
                // Dialog mode 2 unbinds the withdraw account after the password is entered.
                showPop(2);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On panel 2, back returns to panel 1; on panel 1, it closes through onBackPressed.
        // Returning true in both cases stops the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 1) {
                onBackPressed();
            } else {
                ivTitleBack.setVisibility(View.GONE);
                tvTitleLeft.setVisibility(View.VISIBLE);
                tvTitle.setText("支付设置");
                tvWithdrawSettingAccount.setVisibility(View.VISIBLE);
                tvWithdrawSettingPwd.setVisibility(View.VISIBLE);
                llWithdrawSettingAccount.setVisibility(View.GONE);
                type = 1;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The type parameter shadows the field. It picks the dialog title and the request that confirm
     * sends, and the anonymous listeners capture it.
     */
    private void showPop(int type) {
        // Builds and shows a dialog anchored at the bottom that closes on an outside tap; the
        // convert listener wires its views once the layout is inflated.
        NiceDialog.init()
                .setLayoutId(R.layout.pop_withdraw_setting)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tvPopWithdrawSettingTitle = holder.getView(R.id.tv_pop_withdraw_setting_title);
                        TextView tvPopWithdrawSettingCancel = holder.getView(R.id.tv_pop_withdraw_setting_cancel);
                        TextView tvPopWithdrawSettingConfirm = holder.getView(R.id.tv_pop_withdraw_setting_confirm);
                        EditText et_pop_withdraw_setting_pwd = holder.getView(R.id.et_pop_withdraw_setting_pwd);

                        if (type == 1) {
                            tvPopWithdrawSettingTitle.setText("修改支付密码");
                        } else {
                            tvPopWithdrawSettingTitle.setText("解绑提现账号");
                        }

                        tvPopWithdrawSettingCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        tvPopWithdrawSettingConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // An empty field only shows a toast and keeps the dialog open.
                                // Otherwise the request is sent and the dialog closes at once,
                                // before the response arrives, so any error toast appears after it
                                // has closed.
                                if (TextUtils.isEmpty(et_pop_withdraw_setting_pwd.getText().toString())) {
                                    ToastUtils.showShort(mContext, "请输入登录密码");
                                } else {
                                    if (type == 1) {
                                        checkPwd(et_pop_withdraw_setting_pwd.getText().toString());
                                    } else {
                                        unBindAli(et_pop_withdraw_setting_pwd.getText().toString());
                                    }
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getSupportFragmentManager());
    }

    /**
     * app是否绑定提现账号
     */
    private void payInit() {
        // The value is the integer 2, so this map is typed Object; the other two requests send
        // only strings.
        HashMap<String, Object> map = new HashMap<>();
        map.put("payType", 2);

        HttpBusiness.getInstance().postMap(mContext, "front/user/payInit", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String josn) {
                // Parses the body into PayInitBean and takes the status and name from its obj.
                PayInitBean initBean = new Gson().fromJson(josn, PayInitBean.class);
                payStatus = initBean.getObj().getStatus();
                name = initBean.getObj().getName();
                // Status 0 clears the name and shows the unbound text, and 1 shows the name with
                // the bound text; any other status leaves both labels as they were.
                if (payStatus == 0) {
                    tvWithdrawSettingName.setText("");
                    tvWithdrawSettingStatus.setText("未绑定");
                } else if (payStatus == 1) {
                    tvWithdrawSettingName.setText(name);
                    tvWithdrawSettingStatus.setText("已绑定");
                }
            }

            @Override
            public void onError(String errMsg) {
                // A failed query only shows a toast, so the labels keep their layout text.
                ToastUtils.showShort(mContext, errMsg);
            }
        });
    }

    /**
     * 验证登录密码
     */
    private void checkPwd(String pwd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("password", pwd);

        HttpBusiness.getInstance().postMap(mContext, "front/setting/checkPwd", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String josn) {
                // it has no local declaration, so it is a member inherited from BaseActivity.
                // WithdrawBindActivity opens only after the server accepts the password, with
                // extra type 2.
                it = new Intent(mContext, WithdrawBindActivity.class);
                it.putExtra("type", 2);
                startActivity(it);
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showShort(mContext, errMsg);
            }
        });
    }

    /**
     * 解绑提现账号
     */
    private void unBindAli(String pwd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("password", pwd);

        HttpBusiness.getInstance().postMap(mContext, "front/user/unBindAli", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String josn) {
                // After the unbind the screen goes back to panel 1 by the same steps as the back
                // path, and payInit reloads the labels from the server.
                ToastUtils.showShort(mContext, "提现账号解绑成功");
                ivTitleBack.setVisibility(View.GONE);
                tvTitleLeft.setVisibility(View.VISIBLE);
                tvTitle.setText("支付设置");
                tvWithdrawSettingAccount.setVisibility(View.VISIBLE);
                tvWithdrawSettingPwd.setVisibility(View.VISIBLE);
                llWithdrawSettingAccount.setVisibility(View.GONE);
                type = 1;
                payInit();
            }

            @Override
            public void onError(String errMsg) {
                // On failure the screen stays on panel 2 and only the toast reports the error.
                ToastUtils.showShort(mContext, errMsg);
            }
        });
    }
}
