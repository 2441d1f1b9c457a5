/*
 * Shows the partner application screen: it loads the user's identity-verification status, current
 * partner state and the reward rate for each of the three partner levels, then lets the user pick
 * one level and submit it. initData sends the three loading requests one after another without
 * waiting, and each success callback only updates its own views, so they do not depend on each
 * other. The certify callback stores the status in authStatus, which the click handler reads
 * later. The grade-row clicks store a level string in level, which the confirm click checks and
 * partnerApply sends as the only request field.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.AuthInfoBean;
import com.obrito.playdance.bean.PartnerBaseinfoBean;
import com.obrito.playdance.bean.PartnerRateBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import java.util.HashMap;

public class PartnerApplyActivity extends BaseActivity {
    /**
     * Bound for clicks and also restyled by authInfo's callback to show the verification state.
     */
    @BindView(R.id.tv_partner_apply_certify)
    TextView tvPartnerApplyCertify;

    /**
     * Copied from the verification response; it stays 0 until that response arrives, so a tap
     * before then opens CertifyActivity as for an unverified user.
     */
    private int authStatus;

    @BindView(R.id.tv_partnerapply_grade1)
    TextView tvPartnerapplyGrade1;
    @BindView(R.id.cb_partnerapply_grade1)
    ImageView cbPartnerapplyGrade1;

    @BindView(R.id.cb_partnerapply_grade2)
    ImageView cbPartnerapplyGrade2;
    @BindView(R.id.tv_partnerapply_grade2)
    TextView tvPartnerapplyGrade2;

    @BindView(R.id.tv_partnerapply_grade3)
    TextView tvPartnerapplyGrade3;
    @BindView(R.id.cb_partnerapply_grade3)
    ImageView cbPartnerapplyGrade3;

    @BindView(R.id.tv_partner_applying)
    TextView tvPartnerApplying;

    @BindView(R.id.ll_partner_applying)
    LinearLayout llPartnerApplying;

    @BindView(R.id.tv_partner_apply_confirm)
    TextView tvPartnerApplyConfirm;

    /**
     * Null until a grade row is tapped, then one of "SUPER", "STAR" or "AREA"; each tap replaces
     * it, and confirm refuses to submit while it is empty.
     */
    private String level;

    @BindView(R.id.ll_partnerapplya_grade1)
    LinearLayout llPartnerapplyaGrade1;
    @BindView(R.id.ll_partnerapplya_grade2)
    LinearLayout llPartnerapplyaGrade2;
    @BindView(R.id.ll_partnerapplya_grade3)
    LinearLayout llPartnerapplyaGrade3;

    /**
     * Tappable grade rows; partnerBaseInfo makes the row for the user's current level unclickable.
     */
    @BindView(R.id.rl_partnerapplya_grade1)
    RelativeLayout rlPartnerapplyaGrade1;
    @BindView(R.id.rl_partnerapplya_grade2)
    RelativeLayout rlPartnerapplyaGrade2;
    @BindView(R.id.rl_partnerapplya_grade3)
    RelativeLayout rlPartnerapplyaGrade3;

    @BindView(R.id.tv_partner_apply_level)
    TextView tvPartnerApplyLevel;

    /**
     * The status bar is configured here, before the layout is set: it fits system windows, adjusts
     * for the keyboard and uses dark icons on the background color.
     */
    @Override
    public void initContentView(Bundle savedInstanceState) {
        /**
         * StatusBar
         */
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor(R.color.background)
                .statusBarDarkFont(true, 0f)
                .init();

        setContentView(R.layout.activity_partner_apply);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The three requests are sent back to back, and no request waits for the result of
        // another.
        authInfo();
        partnerBaseInfo();
        partnerRewardRate();
    }

    /**
     * One handler serves all six bound views and branches on the clicked view's id.
     */
    @OnClick({R.id.iv_partner_apply_back, R.id.tv_partner_apply_certify, R.id.rl_partnerapplya_grade1, R.id.rl_partnerapplya_grade2, R.id.rl_partnerapplya_grade3, R.id.tv_partner_apply_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_partner_apply_back:
                onBackPressed();
                break;
            case R.id.tv_partner_apply_certify:
                // Only status 2 blocks navigation and shows the "already verified" toast. Statuses
                // 0, 1 and 3 all open CertifyActivity; for example, status 1 (in progress) still
                // opens it.
                if (authStatus == 2){
                    ToastUtils.showShort(mContext,"实名认证已完成");
                    return;
                }
                startActivity(new Intent(mContext, CertifyActivity.class));
                break;
            // Each grade row gives its own indicator the chosen image and the other two the
            // unchosen image, so only one level looks selected. Row 1 maps to "SUPER", row 2 to
            // "STAR" and row 3 to "AREA".
            case R.id.rl_partnerapplya_grade1:
                cbPartnerapplyGrade1.setImageResource(R.mipmap.ic_chose);
                cbPartnerapplyGrade2.setImageResource(R.mipmap.ic_choose);
                cbPartnerapplyGrade3.setImageResource(R.mipmap.ic_choose);
                level = "SUPER";
                break;
            case R.id.rl_partnerapplya_grade2:
                cbPartnerapplyGrade1.setImageResource(R.mipmap.ic_choose);
                cbPartnerapplyGrade2.setImageResource(R.mipmap.ic_chose);
                cbPartnerapplyGrade3.setImageResource(R.mipmap.ic_choose);
                level = "STAR";
                break;
            case R.id.rl_partnerapplya_grade3:
                cbPartnerapplyGrade1.setImageResource(R.mipmap.ic_choose);
                cbPartnerapplyGrade2.setImageResource(R.mipmap.ic_choose);
                cbPartnerapplyGrade3.setImageResource(R.mipmap.ic_chose);
                level = "AREA";
                break;
            case R.id.tv_partner_apply_confirm:
                // TextUtils.isEmpty treats both null and "" as empty, so submitting before any row
                // is tapped only shows the "choose a level" toast.
                if (TextUtils.isEmpty(level)) {
                    ToastUtils.showShort(mContext, "请选择等级");
                    return;
                }

                partnerApply();
                break;
        }
    }

    /**
     * Sends the chosen level; on success it only shows a toast saying the submission awaits review
     * and changes no views, so the applying panel appears only when the base info is loaded again.
     */
    private void partnerApply() {
        /**
         * 合伙人申请
         */
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("level", level);

        HttpBusiness.getInstance().postMap(mContext, "front/personal/partner/apply", hashMap, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "提交成功，请等待系统审核");
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Sets up the screen from the partner code: 1 is an existing partner, 2 is not a partner and 3
     * is an application in progress. Any other code leaves the views as the layout defines them.
     */
    private void partnerBaseInfo() {
        /**
         * 合伙人基本信息
         */
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("", "");

        HttpBusiness.getInstance().postMap(mContext, "front/personal/partner/baseInfo", hashMap, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                PartnerBaseinfoBean partnerBaseinfoBean = new Gson().fromJson(result, PartnerBaseinfoBean.class);
                if (partnerBaseinfoBean.getObj().getPartner() == 1) {
                    /**
                     * 已经是合伙人
                     */
                    llPartnerApplying.setVisibility(View.GONE);
                    tvPartnerApplyConfirm.setVisibility(View.VISIBLE);
                    // The level strings match the ones onViewClicked assigns. The current level's
                    // indicator gets a gray background and its row stops taking taps, so that
                    // level cannot be chosen again. An unknown string matches no case and disables
                    // nothing.
                    switch (partnerBaseinfoBean.getObj().getPartnerLevel()) {
                        case "SUPER":
                            cbPartnerapplyGrade1.setBackgroundResource(R.drawable.solid_gray_40);
                            rlPartnerapplyaGrade1.setClickable(false);
                            break;
                        case "STAR":
                            cbPartnerapplyGrade2.setBackgroundResource(R.drawable.solid_gray_40);
                            rlPartnerapplyaGrade2.setClickable(false);
                            break;
                        case "AREA":
                            cbPartnerapplyGrade3.setBackgroundResource(R.drawable.solid_gray_40);
                            rlPartnerapplyaGrade3.setClickable(false);
                            break;
                    }


                    // The label uses the display text from the server, not the level code.
                    tvPartnerApplyLevel.setText("我的等级: " + partnerBaseinfoBean.getObj().getPartnerLevelStr());
                } else if (partnerBaseinfoBean.getObj().getPartner() == 2) {
                    /**
                     * 不是合伙人
                     */
                    llPartnerApplying.setVisibility(View.GONE);
                    tvPartnerApplyConfirm.setVisibility(View.VISIBLE);
                } else if (partnerBaseinfoBean.getObj().getPartner() == 3) {
                    /**
                     * 申请中
                     */
                    llPartnerApplying.setVisibility(View.VISIBLE);
                    tvPartnerApplyConfirm.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Loads the verification status, stores it for the click handler and restyles the certify
     * button to match it.
     */
    private void authInfo() {
        /**
         * 实名认证信息
         */
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("", "");

        HttpBusiness.getInstance().postMap(mContext, "front/setting/authInfo", hashMap, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                AuthInfoBean authInfoBean = new Gson().fromJson(result, AuthInfoBean.class);
                // The status is stored before any view is restyled, and the certify click branch
                // reads this stored value later.
                authStatus = authInfoBean.getObj().getAuth().getAuthStatus();
                // Statuses 0 and 3 share one look (the "go verify" label on a solid red
                // background). Statuses 1 and 2 share the lighter background and colored text and
                // differ only in label. Any other value leaves the button unchanged.
                switch (authInfoBean.getObj().getAuth().getAuthStatus()) {
                    case 0:
                        tvPartnerApplyCertify.setText("去认证");
                        tvPartnerApplyCertify.setTextColor(Color.parseColor("#ffffff"));
                        tvPartnerApplyCertify.setBackgroundResource(R.drawable.solid_red_30);
                        break;
                    case 1:
                        tvPartnerApplyCertify.setText("认证中");
                        tvPartnerApplyCertify.setTextColor(Color.parseColor("#FF4117"));
                        tvPartnerApplyCertify.setBackgroundResource(R.drawable.solid_redlight_30);
                        break;
                    case 2:
                        tvPartnerApplyCertify.setText("已认证");
                        tvPartnerApplyCertify.setTextColor(Color.parseColor("#FF4117"));
                        tvPartnerApplyCertify.setBackgroundResource(R.drawable.solid_redlight_30);
                        break;
                    case 3:
                        tvPartnerApplyCertify.setText("去认证");
                        tvPartnerApplyCertify.setTextColor(Color.parseColor("#ffffff"));
                        tvPartnerApplyCertify.setBackgroundResource(R.drawable.solid_red_30);
                        break;

                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Unlike the other requests, this one is sent with get rather than postMap, and it loads the
     * reward rate shown for each level.
     */
    private void partnerRewardRate() {
        /**
         * 合伙人奖励比率
         */
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("", "");

        HttpBusiness.getInstance().get(mContext, "search/baseItem/partnerRewardRate", hashMap, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                PartnerRateBean partnerRateBean = new Gson().fromJson(result, PartnerRateBean.class);
                // The rows are filled in the same order that onViewClicked maps them: SUPER, STAR,
                // AREA. A rate of 10 is shown as "10%".
                tvPartnerapplyGrade1.setText(partnerRateBean.getObj().getSUPER() + "%");
                tvPartnerapplyGrade2.setText(partnerRateBean.getObj().getSTAR() + "%");
                tvPartnerapplyGrade3.setText(partnerRateBean.getObj().getAREA() + "%");
            }

            // Each of the four requests reports a failure only as a toast of the error text and
            // leaves the views as they were.
            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }
}
