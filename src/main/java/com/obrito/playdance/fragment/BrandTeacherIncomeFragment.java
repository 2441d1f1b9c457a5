/*
 * Shows one user's wallet income figures for one role, where type 1, 2 and 3 pick the teacher,
 * charge or advisor part of the wallet response. newInstance stores userId and type in fields and
 * in the arguments. onCreate restores them before the view exists, and initView hides the two
 * remaining-amount rows for type 1. lazyLoad then posts the userId and fills the text views from
 * the chosen part.
 */
package com.obrito.playdance.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.WalletInfoBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class BrandTeacherIncomeFragment extends BaseFragment {

    /**
     * Sent as the only request parameter to the wallet endpoint.
     */
    private int userId;

    /**
     * Chooses which part of the wallet response is read and whether the remaining-amount rows
     * show; values outside 1 to 3 leave every text view unfilled.
     */
    private int type;

    @BindView(R.id.tv_teacher_income_withdraw)
    TextView tvTeacherIncomeWithdraw;

    @BindView(R.id.tv_teacher_income_all)
    TextView tvTeacherIncomeAll;

    @BindView(R.id.tv_teacher_income_income)
    TextView tvTeacherIncomeIncome;

    @BindView(R.id.tv_teacher_income_income_left)
    TextView tvTeacherIncomeIncomeLeft;

    /**
     * Container of the first remaining-amount row; initView hides it for type 1.
     */
    @BindView(R.id.ll_teacher_income_income_left)
    LinearLayout llTeacherIncomeIncomeLeft;

    @BindView(R.id.tv_teacher_income_income_month)
    TextView tvTeacherIncomeIncomeMonth;

    @BindView(R.id.tv_teacher_income_income_settle)
    TextView tvTeacherIncomeIncomeSettle;

    @BindView(R.id.tv_teacher_income_continue_left)
    TextView tvTeacherIncomeContinueLeft;

    @BindView(R.id.ll_teacher_income_continue_left)
    LinearLayout llTeacherIncomeContinueLeft;

    @BindView(R.id.tv_teacher_income_continue_month)
    TextView tvTeacherIncomeContinueMonth;

    @BindView(R.id.tv_teacher_income_continue_settle)
    TextView tvTeacherIncomeContinueSettle;

    /**
     * userId and type are kept in this instance's fields and in its arguments.
     */
    public static BrandTeacherIncomeFragment newInstance(int userId, int type) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("type", type);

        BrandTeacherIncomeFragment fragment = new BrandTeacherIncomeFragment();
        fragment.setArguments(args);
        fragment.userId = userId;
        fragment.type = type;
        return fragment;
    }

    /**
     * onCreate runs before the view is built, so initView already sees the restored type; each
     * getInt falls back to the current field value when a key is missing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getInt("userId", userId);
            type = args.getInt("type", type);
        }
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_brand_teacher_income;
    }

    @Override
    protected void initView(View view) {

        // Case 1 in walletInfo fills no remaining-amount text, so both rows are hidden instead of
        // being left blank.
        if (type == 1) {

            llTeacherIncomeIncomeLeft.setVisibility(View.GONE);
            llTeacherIncomeContinueLeft.setVisibility(View.GONE);

        }

    }

    @Override
    protected void lazyLoad() {

        walletInfo();

    }

    private void walletInfo() {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", userId);
        HttpBusiness.getInstance().postMap(mContext, "front/userWallet/walletInfo", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

                // The whole response is parsed, but only the part picked by type is read.
                WalletInfoBean bean = new Gson().fromJson(result, WalletInfoBean.class);

                switch (type) {
                    case 1:

                        // The using value fills both the large total and the withdraw line; a
                        // using value of 50 shows 50, and the fixed label followed by two spaces,
                        // ¥ and 50.
                        tvTeacherIncomeAll.setText(bean.getObj().getTeacher().getUsing() + "");
                        tvTeacherIncomeWithdraw.setText("提现总金额  ¥" + bean.getObj().getTeacher().getUsing());
                        // Reward fields ending in 1 go to the income rows and those ending in 2 to
                        // the continue rows, month value first and then total value.
                        tvTeacherIncomeIncomeMonth.setText(bean.getObj().getTeacher().getMonthReward1() + "");
                        tvTeacherIncomeIncomeSettle.setText(bean.getObj().getTeacher().getTotalReward1() + "");
                        tvTeacherIncomeContinueMonth.setText(bean.getObj().getTeacher().getMonthReward2() + "");
                        tvTeacherIncomeContinueSettle.setText(bean.getObj().getTeacher().getTotalReward2() + "");

                        break;

                    case 2:

                        tvTeacherIncomeAll.setText(bean.getObj().getCharge().getUsing() + "");
                        tvTeacherIncomeWithdraw.setText("提现总金额  ¥" + bean.getObj().getCharge().getUsing());
                        // Unlike case 1, the remaining rows are visible here and get the
                        // remainReward1 and remainReward2 values.
                        tvTeacherIncomeIncomeLeft.setText(bean.getObj().getCharge().getRemainReward1() + "");
                        tvTeacherIncomeContinueLeft.setText(bean.getObj().getCharge().getRemainReward2() + "");
                        tvTeacherIncomeIncomeMonth.setText(bean.getObj().getCharge().getMonthReward1() + "");
                        tvTeacherIncomeIncomeSettle.setText(bean.getObj().getCharge().getTotalReward1() + "");
                        tvTeacherIncomeContinueMonth.setText(bean.getObj().getCharge().getMonthReward2() + "");
                        tvTeacherIncomeContinueSettle.setText(bean.getObj().getCharge().getTotalReward2() + "");

                        break;

                    case 3:

                        // Same mapping as case 2, read from the advisor part.
                        tvTeacherIncomeAll.setText(bean.getObj().getAdvisor().getUsing() + "");
                        tvTeacherIncomeWithdraw.setText("提现总金额  ¥" + bean.getObj().getAdvisor().getUsing());
                        tvTeacherIncomeIncomeLeft.setText(bean.getObj().getAdvisor().getRemainReward1() + "");
                        tvTeacherIncomeContinueLeft.setText(bean.getObj().getAdvisor().getRemainReward2() + "");
                        tvTeacherIncomeIncomeMonth.setText(bean.getObj().getAdvisor().getMonthReward1() + "");
                        tvTeacherIncomeIncomeSettle.setText(bean.getObj().getAdvisor().getTotalReward1() + "");
                        tvTeacherIncomeContinueMonth.setText(bean.getObj().getAdvisor().getMonthReward2() + "");
                        tvTeacherIncomeContinueSettle.setText(bean.getObj().getAdvisor().getTotalReward2() + "");

                        break;

                }

            }

            @Override
            public void onError(String errorMsg) {

                // On error only a short toast appears; the text views keep whatever they showed
                // before.
                ToastUtils.showShort(mContext, errorMsg);

            }
        });

    }

}
