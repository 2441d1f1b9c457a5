/*
 * Shows a shop manager's profile and, depending on the stored user role, their wallet figures.
 * initView reads the manager and factory ids from the intent and picks panels and requests by
 * role. Role 11 hides the no-data panel and loads both wallet and profile data; role 21 hides the
 * wallet panel and loads only the profile, whose callback decides whether the no-data panel goes
 * away. Both requests post the manager id and fill views when their callbacks run, and errors
 * appear as a short toast. Clicks send the factory id to the create screen and the manager id to
 * the profile screen.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.PersonalInfoBean;
import com.obrito.playdance.bean.WalletInfoBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class ShopmanagerInfoActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.civ_manager)
    CircleImageView civManager;
    @BindView(R.id.tv_manager_name)
    TextView tvManagerName;
    @BindView(R.id.tv_manager_level)
    TextView tvManagerLevel;

    @BindView(R.id.tv_manager_left)
    TextView tvManagerLeft;
    @BindView(R.id.tv_manager_total)
    TextView tvManagerTotal;

    @BindView(R.id.tv_manager_income_expect)
    TextView tvManagerIncomeExpect;

    @BindView(R.id.tv_manager_income_month)
    TextView tvManagerIncomeMonth;

    @BindView(R.id.tv_manager_income_close)
    TextView tvManagerIncomeClose;

    @BindView(R.id.tv_manager_continue_expect)
    TextView tvManagerContinueExpect;

    @BindView(R.id.tv_manager_continue_month)
    TextView tvManagerContinueMonth;

    @BindView(R.id.tv_manager_continue_close)
    TextView tvManagerContinueClose;

    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.ll_manager_wallet)
    LinearLayout llManagerWallet;
    @BindView(R.id.ll_manager_nodata)
    LinearLayout llManagerNodata;
    @BindView(R.id.ll_manager)
    LinearLayout llManager;


    /**
     * Both ids default to 0 when the intent lacks them, and are sent as they are to the server and
     * to the next screens.
     */
    private int managerId, factoryId;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_brand_shopmanager);
    }

    @Override
    public void initView() {
        managerId = getIntent().getIntExtra("managerId", 0);
        factoryId = getIntent().getIntExtra("factoryId", 0);
        tv_title.setText("店长信息");
        // For any role other than 11 or 21 no request is made, and both the wallet and no-data
        // panels stay as the layout sets them.
        if (SPUtil.getIntInfo("UserRole") == 11) {
            llManagerNodata.setVisibility(View.GONE);
            walletInfo();
            userCommonInfo();
        } else if (SPUtil.getIntInfo("UserRole") == 21) {
            llManagerWallet.setVisibility(View.GONE);
            userCommonInfo();
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_title_back, R.id.iv_title_right, R.id.ll_manager, R.id.tv_manager_nodata})
    public void onViewClicked(View view) {
        Intent it;
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.iv_title_right:
                it = new Intent(mContext, CreateTeacherActivity.class);
                // Type 22 is sent from the right icon and type 21 from the no-data link; both pass
                // the factory id, not the manager id.
                it.putExtra("type", 22);
                it.putExtra("id", factoryId);
                startActivity(it);
                break;
            case R.id.ll_manager:
                PersonalInfoActivity.startAty(mContext, 2, managerId);
                break;
            case R.id.tv_manager_nodata:
                it = new Intent(mContext, CreateTeacherActivity.class);
                it.putExtra("type", 21);
                it.putExtra("id", factoryId);
                startActivity(it);
                // onBackPressed is called right after startActivity, so this screen is also asked
                // to go back once the create screen has been started.
                onBackPressed();
                break;
        }
    }

    /**
     * 钱包信息
     */
    private void walletInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", managerId);
        HttpBusiness.getInstance().postMap(mContext, "front/userWallet/walletInfo", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // Every figure below is read from obj.manager of the parsed WalletInfoBean.
                WalletInfoBean walletInfoBean = new Gson().fromJson(result, WalletInfoBean.class);
                // Appending "" turns each figure into a String, so a numeric value is shown as its
                // digits rather than passed to the setText overload that takes a resource id.
                tvManagerLeft.setText(walletInfoBean.getObj().getManager().getUsing() + "");
                // Only this figure gets a text prefix; the other seven are shown bare.
                tvManagerTotal.setText("提现总金额 ¥" + walletInfoBean.getObj().getManager().getWalletInfo());
                tvManagerIncomeExpect.setText(walletInfoBean.getObj().getManager().getRemainReward1() + "");
                tvManagerIncomeMonth.setText(walletInfoBean.getObj().getManager().getMonthReward1() + "");
                tvManagerIncomeClose.setText(walletInfoBean.getObj().getManager().getTotalReward1() + "");
                tvManagerContinueExpect.setText(walletInfoBean.getObj().getManager().getRemainReward2() + "");
                tvManagerContinueMonth.setText(walletInfoBean.getObj().getManager().getMonthReward2() + "");
                tvManagerContinueClose.setText(walletInfoBean.getObj().getManager().getTotalReward2() + "");
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * 用户通用信息
     */
    private void userCommonInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", managerId);
        HttpBusiness.getInstance().postMap(mContext, "search/userCommonInfo", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                PersonalInfoBean personalInfoBean = new Gson().fromJson(result, PersonalInfoBean.class);
                // The role is read again in the callback, so the branch follows the stored role at
                // response time, not at request time.
                if (SPUtil.getIntInfo("UserRole") == 11) {
                    tvManagerName.setText(personalInfoBean.getObj().getNickName());
                    Glide.with(mContext).load(personalInfoBean.getObj().getPicUrl()).into(civManager);
                } else if (SPUtil.getIntInfo("UserRole") == 21) {
                    // For role 21 the profile counts as present only with a non-empty nickname;
                    // then the no-data panel hides, the right icon becomes the edit image, and the
                    // name and picture are filled. With an empty nickname the no-data panel stays
                    // visible.
                    if (!TextUtils.isEmpty(personalInfoBean.getObj().getNickName()) && personalInfoBean.getObj().getNickName() != null) {
                        llManagerNodata.setVisibility(View.GONE);
                        ivTitleRight.setImageResource(R.mipmap.danceroom_edit);
                        tvManagerName.setText(personalInfoBean.getObj().getNickName());
                        Glide.with(mContext).load(personalInfoBean.getObj().getPicUrl()).into(civManager);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }
}
