/*
 * Shows the user's wallet for one role, chosen by an integer type that arrives through the
 * fragment arguments. initView uses the type to pick which layout blocks are visible: type 1 shows
 * a three-tab card pager, and every other type shows balance and income panels. lazyLoad fires
 * four independent POST requests: walletInfo fills the balance texts and stores the withdrawable
 * money and currency id, while authInfo, payInit and hasTradePwd fill the three flags that gate
 * withdrawal. A withdraw tap reads whatever those callbacks have set so far, and event-bus strings
 * re-query the flags. A failed gate opens a dialog whose button leads to the first unmet step.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.CertifyActivity;
import com.obrito.playdance.activity.ClockInActivity;
import com.obrito.playdance.activity.ScoreRecordActivity;
import com.obrito.playdance.activity.WalletIncomeActivity;
import com.obrito.playdance.activity.WithdrawActivity;
import com.obrito.playdance.activity.WithdrawBindActivity;
import com.obrito.playdance.activity.WithdrawRecordActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.AuthInfoBean;
import com.obrito.playdance.bean.PayInitBean;
import com.obrito.playdance.bean.PayPwdBean;
import com.obrito.playdance.bean.WalletInfoBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.MyPagerAdapter;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Until the gate responses arrive, authStatus and payStatus stay 0 and payPwd stays false, so a
 * withdraw tap shows the setup dialog rather than the withdraw screen.
 */
public class MyWalletFragment extends BaseFragment {

    @BindView(R.id.tv_wallet_money)
    TextView tvWalletMoney;
    @BindView(R.id.tv_wallet_score)
    TextView tvWalletScore;
    @BindView(R.id.tv_wallet_score_today)
    TextView tvWalletScoreToday;
    @BindView(R.id.tv_wallet_money_yesterday)
    TextView tvWalletMoneyYesterday;
    @BindView(R.id.ll_wallet_income_left)
    LinearLayout llWalletIncomeLeft;
    @BindView(R.id.tv_wallet_income_left)
    TextView tvWalletIncomeLeft;
    @BindView(R.id.tv_wallet_income_month)
    TextView tvWalletIncomeMonth;
    @BindView(R.id.tv_wallet_income_settle)
    TextView tvWalletIncomeSettle;
    @BindView(R.id.ll_wallet_continue_left)
    LinearLayout llWalletContinueLeft;
    @BindView(R.id.ll_wallet_type1)
    LinearLayout llWalletType1;
    @BindView(R.id.ll_wallet_type2)
    LinearLayout llWalletType2;
    @BindView(R.id.tv_wallet_continue_left)
    TextView tvWalletContinueLeft;
    @BindView(R.id.tv_wallet_continue_month)
    TextView tvWalletContinueMonth;
    @BindView(R.id.tv_wallet_continue_settle)
    TextView tvWalletContinueSettle;
    @BindView(R.id.ll_wallet_continue)
    LinearLayout llWalletContinue;
    @BindView(R.id.tv_wallet_income)
    TextView tvWalletIncome;
    @BindView(R.id.ll_wallet_refund)
    LinearLayout llWalletRefund;
    @BindView(R.id.tv_wallet_refund)
    TextView tvWalletRefund;
    @BindView(R.id.stl_wallet_card)
    SlidingTabLayout stlWalletCard;
    @BindView(R.id.vp_wallet_card)
    ViewPager vpWalletCard;
    /**
     * Role type set by newInstance or the arguments; it drives both the visibility rules in
     * initView and which section walletInfo reads.
     */
    private int type;
    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    /**
     * Currency id of the role's wallet section, taken from walletInfo and passed to the income,
     * withdraw and withdraw-record screens; it stays 0 if no section was read.
     */
    private int id;
    /**
     * Withdrawable balance as text, built by string concatenation in walletInfo; it stays null for
     * types without a case there, such as 1 or 24.
     */
    private String money;
    /**
     * Verification state from authInfo; 2 passes the withdraw gate, and 0 or 3 send the dialog
     * button to the certification screen.
     */
    private int authStatus;
    /**
     * Payout-account state from payInit; only 1 counts as bound for the gate and the dialog.
     */
    private int payStatus;
    /**
     * Payee name from payInit, forwarded unchanged to the withdraw screen.
     */
    private String name;
    /**
     * Whether a trade password exists, from hasTradePwd; it is the last of the three gate checks.
     */
    private boolean payPwd;

    /**
     * The type is stored on the instance and in the arguments before the fragment is attached, so
     * initView and walletInfo can read it, also after the fragment is recreated.
     */
    public static MyWalletFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MyWalletFragment fragment = new MyWalletFragment();
        fragment.setArguments(args);
        fragment.type = type;
        return fragment;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            // The stored type is the default, so a bundle that lacks the key keeps the value set
            // in newInstance.
            type = getArguments().getInt("type", type);
        }

        if (type == 1) {
            llWalletType1.setVisibility(View.GONE);
            llWalletType2.setVisibility(View.VISIBLE);
            initViewPager();
        } else {
            llWalletType1.setVisibility(View.VISIBLE);
            llWalletType2.setVisibility(View.GONE);
            // Types 14, 21 and 24 hide both left-hand panels, and walletInfo never fills the left
            // income text for 14 or 21.
            if (type == 14 || type == 21 || type == 24) {
                //不显示左上角板块
                llWalletIncomeLeft.setVisibility(View.GONE);
                llWalletContinueLeft.setVisibility(View.GONE);
            }
            // Type 2 hides the continue block and shows the course-income and refund views, which
            // walletInfo fills only in its case 2.
            if (type == 2) {
                //没有后续 有课程收入 退款
                tvWalletIncome.setVisibility(View.VISIBLE);
                llWalletRefund.setVisibility(View.VISIBLE);
                llWalletContinue.setVisibility(View.GONE);
            }
            if (type == 3) {
                //没有后续
                llWalletContinue.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // The four requests run independently and their callbacks may finish in any order; each
        // one writes only its own fields.
        walletInfo();
        authInfo();
        payInit();
        hasTradePwd();
    }

    @OnClick({2131299268, 2131299269, 2131299260, 2131299239, 2131299267, 2131299265, 2131297353, 2131297351})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wallet_course:
                // Course income and continuing income open the same screen and differ only in the
                // extra type, 1 or 2, plus the stored currency id.
                it = new Intent(mContext, WalletIncomeActivity.class);
                it.putExtra("type", 1);
                it.putExtra("id", id);
                startActivity(it);
                break;
            case R.id.ll_wallet_continue:
                it = new Intent(mContext, WalletIncomeActivity.class);
                it.putExtra("type", 2);
                it.putExtra("id", id);
                startActivity(it);
                break;
            case R.id.tv_wallet_withdraw:
                // All three conditions must hold to reach the withdraw screen; for example,
                // authStatus 2, payStatus 1 and payPwd false still open the dialog.
                if (authStatus != 2 || payStatus != 1 || !payPwd) {
                    showPop();
                } else {
                    // money and name come from separate requests, so either may be null if its
                    // request has not succeeded yet.
                    it = new Intent(mContext, WithdrawActivity.class);
                    it.putExtra("id", id);
                    it.putExtra("money", money);
                    it.putExtra("name", name);
                    startActivity(it);
                }
                break;
            case R.id.tv_wallet_score_record:
                it = new Intent(mContext, ScoreRecordActivity.class);
                it.putExtra("type", 1);
                startActivity(it);
                break;
            case R.id.tv_wallet_withdraw_record:
                it = new Intent(mContext, WithdrawRecordActivity.class);
                it.putExtra("id", id);
                startActivity(it);
                break;
            case R.id.tv_wallet_sign:
                startActivity(new Intent(mContext, ClockInActivity.class));
                break;
        }
    }

    @Override
    public void doEventBus(String s) {
        // Only two strings trigger work: "Certify" re-queries verification alone, and "SettingPay"
        // re-queries both the payout account and the trade-password flag.
        if (s.equals("Certify")) {
            authInfo();
        }
        if (s.equals("SettingPay")) {
            payInit();
            hasTradePwd();
        }
    }

    /**
     * 我的卡券
     */
    private void initViewPager() {
        // Title order must match the pager order below: index 0 is card status 1, index 1 is
        // status 2 and index 2 is status 3.
        mTitles = new String[]{"可使用", "已使用", "失效"};
        // The list is created with the field and only appended here, so each call adds three more
        // pages to it.
        mFragments.add(MyWalletCardFragment.newInstance(1));
        mFragments.add(MyWalletCardFragment.newInstance(2));
        mFragments.add(MyWalletCardFragment.newInstance(3));
        // The child fragment manager is used because the card pages are nested inside this
        // fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        vpWalletCard.setAdapter(mAdapter);
        // The tab strip takes the same titles array, so tab labels and adapter pages line up.
        stlWalletCard.setViewPager(vpWalletCard, mTitles);
    }

    /**
     * 提现弹框
     */
    private void showPop() {
        // The dialog's views are set up in the convert callback, and its button re-reads the
        // current field values when tapped rather than values captured when the dialog opened.
        NiceDialog.init()
                .setLayoutId(R.layout.pop_withdraw)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ImageView step1 = holder.getView(R.id.iv_withdraw_step1);
                        ImageView step2 = holder.getView(R.id.iv_withdraw_step2);
                        ImageView steptab1 = holder.getView(R.id.iv_withdraw_steptab1);
                        ImageView steptab2 = holder.getView(R.id.iv_withdraw_steptab2);
                        TextView setting = holder.getView(R.id.tv_withdraw_setting);

                        // The first block sets the step-2 views too, but the payStatus block below
                        // always overwrites them; for example, authStatus 1 with payStatus 1 shows
                        // step 1 pending and step 2 done.
                        if (authStatus != 2) {
                            step1.setImageResource(R.mipmap.withdraw_step1);
                            step2.setImageResource(R.mipmap.withdraw_step2);
                            steptab1.setVisibility(View.INVISIBLE);
                            steptab2.setVisibility(View.INVISIBLE);
                        } else {
                            step1.setImageResource(R.mipmap.withdraw_step_done1);
                            steptab1.setVisibility(View.VISIBLE);
                        }

                        if (payStatus != 1) {
                            step2.setImageResource(R.mipmap.withdraw_step2);
                            steptab2.setVisibility(View.INVISIBLE);
                        } else {
                            step2.setImageResource(R.mipmap.withdraw_step_done2);
                            steptab2.setVisibility(View.VISIBLE);
                        }

                        setting.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The button routes to the first unmet step in order:
                                // certification, then payout account (bind type 1), then trade
                                // password (bind type 2). An authStatus such as 1, with payStatus
                                // 1 and payPwd true, matches no branch and only closes the dialog.
                                if (authStatus == 0 || authStatus == 3) {
                                    startActivity(new Intent(mContext, CertifyActivity.class));
                                } else if (payStatus != 1) {
                                    //绑定收款账号
                                    it = new Intent(mContext, WithdrawBindActivity.class);
                                    it.putExtra("type", 1);
                                    startActivity(it);
                                } else if (!payPwd) {
                                    //支付密码
                                    it = new Intent(mContext, WithdrawBindActivity.class);
                                    it.putExtra("type", 2);
                                    startActivity(it);
                                }
                                // The dialog is closed after any branch, including when nothing
                                // was started.
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setShowBottom(false)
                .show(getChildFragmentManager());
    }

    /**
     * 钱包信息
     */
    private void walletInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("", "");
        HttpBusiness.getInstance().postMap(mContext, "front/userWallet/walletInfo", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                WalletInfoBean bean = new Gson().fromJson(data, WalletInfoBean.class);
                // Appending "" turns the numeric amounts into text for setText.
                tvWalletScore.setText(bean.getObj().getCommon().getUsing() + "");
                tvWalletScoreToday.setText("今天获得积分" + bean.getObj().getCommon().getTotayReward());
                // Picks the role-specific section of the response; each case stores money and id
                // and fills only the views that initView leaves visible for that type. Type 1 and
                // any other type without a case fill just the score texts above.
                switch (type) {
                    // Type 2 fills course income and refund but no continue figures, matching the
                    // continue block that initView hides for this type.
                    case 2:
                        money = bean.getObj().getPersonal().getUsing() + "";
                        id = bean.getObj().getPersonal().getCurrencyId();
                        tvWalletMoney.setText(bean.getObj().getPersonal().getUsing() + "");
                        tvWalletIncome.setText(bean.getObj().getPersonal().getTotalSale() + "");
                        tvWalletRefund.setText("¥" + bean.getObj().getPersonal().getTotalRefund());
                        tvWalletMoneyYesterday.setText("¥" + bean.getObj().getPersonal().getYesterdayReward());
                        tvWalletIncomeLeft.setText(bean.getObj().getPersonal().getRemainReward1() + "");
                        tvWalletIncomeMonth.setText(bean.getObj().getPersonal().getMonthReward1() + "");
                        tvWalletIncomeSettle.setText(bean.getObj().getPersonal().getTotalReward1() + "");
                        break;
                    case 3:
                        money = bean.getObj().getPartner().getUsing() + "";
                        id = bean.getObj().getPartner().getCurrencyId();
                        tvWalletMoney.setText(bean.getObj().getPartner().getUsing() + "");
                        tvWalletMoneyYesterday.setText("¥" + bean.getObj().getPartner().getYesterdayReward());
                        tvWalletIncomeLeft.setText(bean.getObj().getPartner().getRemainReward1() + "");
                        tvWalletIncomeMonth.setText(bean.getObj().getPartner().getMonthReward1() + "");
                        tvWalletIncomeSettle.setText(bean.getObj().getPartner().getTotalReward1() + "");
                        break;
                    // Types 21 and 14 skip the left-hand texts that initView hides, and fill both
                    // the month and settled columns of the continue row.
                    case 21:
                        money = bean.getObj().getFounder().getUsing() + "";
                        id = bean.getObj().getFounder().getCurrencyId();
                        tvWalletMoney.setText(bean.getObj().getFounder().getUsing() + "");
                        tvWalletMoneyYesterday.setText("¥" + bean.getObj().getFounder().getYesterdayReward());
                        tvWalletIncomeMonth.setText(bean.getObj().getFounder().getMonthReward1() + "");
                        tvWalletIncomeSettle.setText(bean.getObj().getFounder().getTotalReward1() + "");
                        tvWalletContinueMonth.setText(bean.getObj().getFounder().getMonthReward2() + "");
                        tvWalletContinueSettle.setText(bean.getObj().getFounder().getTotalReward2() + "");
                        break;
                    // Types 12, 13 and 15 fill all six income and continue texts, since no
                    // visibility rule hides them.
                    case 12:
                        money = bean.getObj().getManager().getUsing() + "";
                        id = bean.getObj().getManager().getCurrencyId();
                        tvWalletMoney.setText(bean.getObj().getManager().getUsing() + "");
                        tvWalletMoneyYesterday.setText("¥" + bean.getObj().getManager().getYesterdayReward());
                        tvWalletIncomeLeft.setText(bean.getObj().getManager().getRemainReward1() + "");
                        tvWalletIncomeMonth.setText(bean.getObj().getManager().getMonthReward1() + "");
                        tvWalletIncomeSettle.setText(bean.getObj().getManager().getTotalReward1() + "");
                        tvWalletContinueLeft.setText(bean.getObj().getManager().getRemainReward2() + "");
                        tvWalletContinueMonth.setText(bean.getObj().getManager().getMonthReward2() + "");
                        tvWalletContinueSettle.setText(bean.getObj().getManager().getTotalReward2() + "");
                        break;
                    case 13:
                        money = bean.getObj().getCharge().getUsing() + "";
                        id = bean.getObj().getCharge().getCurrencyId();
                        tvWalletMoney.setText(bean.getObj().getCharge().getUsing() + "");
                        tvWalletMoneyYesterday.setText("¥" + bean.getObj().getCharge().getYesterdayReward());
                        tvWalletIncomeLeft.setText(bean.getObj().getCharge().getRemainReward1() + "");
                        tvWalletIncomeMonth.setText(bean.getObj().getCharge().getMonthReward1() + "");
                        tvWalletIncomeSettle.setText(bean.getObj().getCharge().getTotalReward1() + "");
                        tvWalletContinueLeft.setText(bean.getObj().getCharge().getRemainReward2() + "");
                        tvWalletContinueMonth.setText(bean.getObj().getCharge().getMonthReward2() + "");
                        tvWalletContinueSettle.setText(bean.getObj().getCharge().getTotalReward2() + "");
                        break;
                    case 14:
                        money = bean.getObj().getTeacher().getUsing() + "";
                        id = bean.getObj().getTeacher().getCurrencyId();
                        tvWalletMoney.setText(bean.getObj().getTeacher().getUsing() + "");
                        tvWalletMoneyYesterday.setText("¥" + bean.getObj().getTeacher().getYesterdayReward());
                        tvWalletIncomeMonth.setText(bean.getObj().getTeacher().getMonthReward1() + "");
                        tvWalletIncomeSettle.setText(bean.getObj().getTeacher().getTotalReward1() + "");
                        tvWalletContinueMonth.setText(bean.getObj().getTeacher().getMonthReward2() + "");
                        tvWalletContinueSettle.setText(bean.getObj().getTeacher().getTotalReward2() + "");
                        break;
                    case 15:
                        money = bean.getObj().getAdvisor().getUsing() + "";
                        id = bean.getObj().getAdvisor().getCurrencyId();
                        tvWalletMoney.setText(bean.getObj().getAdvisor().getUsing() + "");
                        tvWalletMoneyYesterday.setText("¥" + bean.getObj().getAdvisor().getYesterdayReward());
                        tvWalletIncomeLeft.setText(bean.getObj().getAdvisor().getRemainReward1() + "");
                        tvWalletIncomeMonth.setText(bean.getObj().getAdvisor().getMonthReward1() + "");
                        tvWalletIncomeSettle.setText(bean.getObj().getAdvisor().getTotalReward1() + "");
                        tvWalletContinueLeft.setText(bean.getObj().getAdvisor().getRemainReward2() + "");
                        tvWalletContinueMonth.setText(bean.getObj().getAdvisor().getMonthReward2() + "");
                        tvWalletContinueSettle.setText(bean.getObj().getAdvisor().getTotalReward2() + "");
                        break;
                }
            }

            @Override
            public void onError(String msg) {
                // On failure only a toast is shown; previously loaded texts and fields keep their
                // values.
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * 认证信息
     */
    private void authInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("", "");
        HttpBusiness.getInstance().postMap(mContext, "front/setting/authInfo", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                AuthInfoBean bean = new Gson().fromJson(data, AuthInfoBean.class);
                // Only the status is kept; a later tap on withdraw or on the dialog button reads
                // this field.
                authStatus = bean.getObj().getAuth().getAuthStatus();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * 查询支付设置状态
     */
    private void payInit() {
        // Declared as a raw HashMap because the value 2 is an Integer, which a String-typed map
        // would reject.
        HashMap params = new HashMap<>();
        params.put("payType", 2);
        HttpBusiness.getInstance().postMap(mContext, "front/user/payInit", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                PayInitBean bean = new Gson().fromJson(data, PayInitBean.class);
                // Both payout fields are replaced together on each successful response.
                payStatus = bean.getObj().getStatus();
                name = bean.getObj().getName();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * 是否设置交易密码
     */
    private void hasTradePwd() {
        HashMap<String, String> params = new HashMap<>();
        params.put("", "");
        HttpBusiness.getInstance().postMap(mContext, "front/userWallet/hasTradePwd", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                PayPwdBean bean = new Gson().fromJson(data, PayPwdBean.class);
                // The response body is a bare boolean, and it is copied straight into the gate
                // flag.
                payPwd = bean.isObj();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    @Override
    protected int setContentViewById() {
        // Layout that holds every view bound by the annotations above.
        return R.layout.fragment_my_wallet;
    }

}
