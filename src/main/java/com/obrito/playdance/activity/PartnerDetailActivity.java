/*
 * Shows one partner's profile, identified by the userId passed in the Intent. initView reads
 * userId and a type flag from the Intent, and initData requests the detail for that userId. The
 * success callback fills the name, registration time, role, referrer and avatar, and it labels the
 * link "my direct invites" when type is 1 and "my team" otherwise. Tapping the header opens
 * PersonalInfoActivity for the same userId.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.PartnerDetailBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class PartnerDetailActivity extends BaseActivity {
    @BindView(R.id.civ_partner_detail_head)
    CircleImageView civPartnerDetailHead;
    @BindView(R.id.tv_partner_detail_name)
    TextView tvPartnerDetailName;
    @BindView(R.id.tv_partner_detail_createtime)
    TextView tvPartnerDetailCreatetime;
    @BindView(R.id.tv_partner_detail_level)
    TextView tvPartnerDetailLevel;
    @BindView(R.id.tv_partner_detail_recommend)
    TextView tvPartnerDetailRecommend;

    /**
     * Defaults to 0 when the Intent has no "userId" extra. It is both sent in the detail request
     * and passed on when the header is tapped.
     */
    private int userId;
    /**
     * Only the value 1 selects the "my direct invites" label; 0 (the default) or any other value
     * gives "my team".
     */
    private int type;

    @BindView(R.id.tv_partner_detail_link)
    TextView tvPartnerDetailLink;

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

        setContentView(R.layout.activity_partner_detail);
    }

    @Override
    public void initView() {
        // partnerDetail reads both fields, so they must be set before initData sends the request.
        userId = getIntent().getIntExtra("userId", 0);
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initData() {
        partnerDetail();
    }

    @OnClick({R.id.iv_partner_detail_back, R.id.ll_partner_detail_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_partner_detail_back:
                onBackPressed();
                break;
            case R.id.ll_partner_detail_head:
                // Passes the mode value 2 together with the same userId this screen was opened
                // with.
                PersonalInfoActivity.startAty(mContext, 2, userId);
                break;
        }
    }

    private void partnerDetail() {
        // A raw HashMap is used so that userId can be sent as an Integer, while the other requests
        // send only String values.
        HashMap hashMap = new HashMap();
        hashMap.put("userId", userId);
        HttpBusiness.getInstance().postMap(mContext, "front/personal/partner/detail", hashMap, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                PartnerDetailBean partnerDetailBean = new Gson().fromJson(result, PartnerDetailBean.class);

                tvPartnerDetailName.setText(partnerDetailBean.getObj().getNickname());
                // The server's creation time is shown with a "registered" suffix added.
                tvPartnerDetailCreatetime.setText(partnerDetailBean.getObj().getCreateTime() + "  注册");
                tvPartnerDetailLevel.setText(partnerDetailBean.getObj().getRoleStr());
                tvPartnerDetailRecommend.setText(partnerDetailBean.getObj().getParentName());

                // Glide loads the avatar URL into the circular image view.
                Glide.with(mContext).load(partnerDetailBean.getObj().getPicUrl()).into(civPartnerDetailHead);

                // The label is set only after the detail loads successfully; if the request fails,
                // the link keeps the text from the layout.
                if (type == 1){
                    /**
                     * 我的直邀
                     */
                    tvPartnerDetailLink.setText("我的直邀");
                }else {
                    /**
                     * 我的团队
                     */
                    tvPartnerDetailLink.setText("我的团队");
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });

    }


}
