/*
 * Withdraws money from one wallet currency. The intent supplies a name, the available amount as
 * text and a currency id. initData fetches the fee rate. A parsable amount opens a bottom dialog
 * that shows the amount and the fee. Completing the password in that dialog posts the withdrawal,
 * and success closes the screen; the forgot link opens wallet settings instead.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.WithdrawRateBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.CodeView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.util.HashMap;

public class WithdrawActivity extends BaseActivity {


    @BindView(R.id.tv_withdraw_name)
    TextView tvWithdrawName;
    @BindView(R.id.et_withdraw_money)
    EditText etWithdrawMoney;
    @BindView(R.id.tv_withdraw_total_money)
    TextView tvWithdrawTotalMoney;

    private String name;
    /**
     * Available amount as text, shown in the total label and copied into the input by the total
     * button; it is never parsed here.
     */
    private String money;
    private int id;
    /**
     * Fee rate set by withdrawRate. It stays 0.0 until that response arrives, so a dialog opened
     * earlier shows a fee of 0.
     */
    private double rate;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_withdraw);
    }

    @Override
    public void initView() {
        name = getIntent().getStringExtra("name");
        money = getIntent().getStringExtra("money");
        // Sent as currencyId; defaults to 0 when the extra is absent.
        id = getIntent().getIntExtra("id", 0);
        tvWithdrawName.setText(name);
        tvWithdrawTotalMoney.setText("可提金额" + money + "元");

    }

    @Override
    public void initData() {
        withdrawRate();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_withdraw_total, R.id.tv_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_withdraw_total:
                // Copies the text exactly; it is parsed only when withdraw is tapped.
                etWithdrawMoney.setText(money);
                break;
            case R.id.tv_withdraw:
                if (TextUtils.isEmpty(etWithdrawMoney.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入提现金额");
                    return;
                }
                // Text that does not parse as a double is rejected like an empty amount.
                double amount;
                try {
                    amount = Double.parseDouble(etWithdrawMoney.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.showShort(mContext, "请输入提现金额");
                    return;
                }
                showPop(amount);

                break;
        }
    }

    /**
     * Title and fee use the parsed double, so input 50 shows as 50.0. The fee is amount times
     * rate: 200 at rate 0.5 shows 100.0. Finishing the code view calls withdrawApply with the
     * entered password, and this listener does not dismiss the dialog.
     */
    private void showPop(double money) {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_withdraw_pwd)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tvTitle = holder.getView(R.id.tv_pop_withdraw_title);
                        TextView tvFee = holder.getView(R.id.tv_pop_withdraw_fee);
                        TextView tvForget = holder.getView(R.id.tv_pop_withdraw_pwd);
                        CodeView cvPwd = holder.getView(R.id.cv_pop_withdraw_pwd);
                        tvTitle.setText("提现" + money + "元");
                        tvFee.setText("手续费¥" + money * rate);
                        cvPwd.setmInputListener(new CodeView.OnInputFinishListener() {
                            @Override
                            public void onFinish(String s) {
                                withdrawApply(money, s);
                            }
                        });
                        tvForget.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens wallet settings and closes only the dialog; this screen
                                // stays open.
                                startActivity(new Intent(mContext, WalletSettingActivity.class));
                                dialog.dismiss();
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
     * Parses the response with Gson into WithdrawRateBean and keeps getObj() as the rate. On error
     * it shows the message and leaves rate as it was.
     */
    private void withdrawRate() {
        HashMap<String, String> map = new HashMap<>();
        map.put("", "");
        HttpBusiness.getInstance().postMap(mContext, "front/userWallet/withdrawRate", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                WithdrawRateBean withdrawRateBean = new Gson().fromJson(response, WithdrawRateBean.class);
                rate = withdrawRateBean.getObj();
            }

            @Override
            public void onError(String disPlay) {
                ToastUtils.showShort(mContext, disPlay);
            }
        });
    }

    /**
     * Sends currency id, amount, a fixed type of 1 and the password. On success it shows a toast
     * and leaves the screen; on error it only shows the message.
     */
    private void withdrawApply(double money, String pwd) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("currencyId", id);
        map.put("amount", money);
        map.put("type", 1);
        map.put("pwd", pwd);
        HttpBusiness.getInstance().postMap(mContext, "front/userWallet/withdrawApply", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showShort(WithdrawActivity.this, "申请成功");
                onBackPressed();
            }

            @Override
            public void onError(String disPlay) {
                ToastUtils.showShort(mContext, disPlay);
            }
        });
    }
}
