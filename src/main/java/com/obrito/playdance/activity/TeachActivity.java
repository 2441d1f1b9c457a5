/*
 * Shows the requirements for applying as a dance teacher and lets the user submit the application.
 * On start it fetches the thresholds and per-requirement completion flags and fills the four
 * status views from them. It separately asks the server whether the user may apply, and enables or
 * greys out the confirm button to match. Confirm submits only when the agreement checkbox is
 * ticked. A successful submission shows a toast, posts "login" on EventBus and closes the screen,
 * and every request reports failure as a toast with the error message.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.TeachApplyBean;
import com.obrito.playdance.bean.TeachValidateBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class TeachActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_teachapply_certify)
    TextView tvTeachapplyCertify;
    @BindView(R.id.tv_teachapply_video)
    TextView tvTeachapplyVideo;
    @BindView(R.id.tv_teachapply_fans)
    TextView tvTeachapplyFans;
    @BindView(R.id.tv_teachapply_praise)
    TextView tvTeachapplyPraise;
    @BindView(R.id.cb_teachapply)
    CheckBox cbTeachapply;
    @BindView(R.id.tv_teachapply_confirm)
    TextView tvTeachapplyConfirm;
    @BindView(R.id.tv_teachapply_videotitle)
    TextView tvTeachapplyVideotitle;
    @BindView(R.id.tv_teachapply_fanstitle)
    TextView tvTeachapplyFanstitle;
    @BindView(R.id.tv_teachapply_praisetitle)
    TextView tvTeachapplyPraisetitle;


    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Sets the status bar to the background colour with dark icons and lets the window adjust
        // for the keyboard, before the layout is inflated.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor(R.color.background)
                .statusBarDarkFont(true, 0f)
                .init();
        setContentView(R.layout.activity_teach);
    }

    @Override
    public void initView() {
        tv_title.setText("教学赚钱");
    }

    @Override
    public void initData() {
        // The two requests update disjoint views, so neither depends on the other's result or on
        // which response comes back first.
        teacherApplySet();
        teacherValidate();
    }


    @OnClick({R.id.iv_title_back, R.id.tv_teachapply_certify, R.id.tv_teachapply_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_teachapply_certify:
                // In this class the certification status is fetched only from initData, so
                // returning from this screen does not refresh it.
                startActivity(new Intent(mContext,CertifyActivity.class));
                break;

            case R.id.tv_teachapply_confirm:
                // The checkbox is read at tap time; when it is unticked no request is sent and
                // only a reminder toast appears.
                if (cbTeachapply.isChecked()){
                    teacherApply();
                }else {
                    ToastUtils.showShort(mContext, "请同意舞蹈导师协议");
                }

                break;
        }
    }

    private void teacherApply() {
        HashMap<String, String> params = new HashMap<>();
        params.put("", "");
        HttpBusiness.getInstance().postMap(mContext, "front/personal/teacher/apply", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showShort(mContext,"申请成功");
                // Posts the plain string "login" on the default bus so String-event subscribers
                // elsewhere can react to the new application.
                EventBus.getDefault().post("login");
                onBackPressed();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(mContext, errorMsg);
            }

        });
    }

    private void teacherApplySet() {
        HashMap<String, String> params = new HashMap<>();
        params.put("", "");
        HttpBusiness.getInstance().postMap(mContext, "front/personal/teacher/applySet", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                // obj carries both the three threshold amounts used in the titles and the four
                // completion flags used below.
                TeachApplyBean teachApplyBean = new Gson().fromJson(response, TeachApplyBean.class);
                // Example: a videoAmount of 10 produces the title "发布视频数量>=10"; the fans and
                // praise titles are built the same way.
                tvTeachapplyVideotitle.setText("发布视频数量>="+teachApplyBean.getObj().getVideoAmount());
                tvTeachapplyFanstitle.setText("粉丝数>="+teachApplyBean.getObj().getFansAmount());
                tvTeachapplyPraisetitle.setText("点赞数>="+teachApplyBean.getObj().getPariseAmount());

                // A completed requirement gets orange-red text on the light background; an unmet
                // certification or video requirement gets white text on solid red.
                if (teachApplyBean.getObj().isAuthFlag()){
                    tvTeachapplyCertify.setText("已完成");
                    tvTeachapplyCertify.setTextColor(Color.parseColor("#ffff4117"));
                    tvTeachapplyCertify.setBackgroundResource(R.drawable.solid_redlight_30);
                }else {
                    tvTeachapplyCertify.setText("去认证");
                    tvTeachapplyCertify.setTextColor(Color.parseColor("#ffffff"));
                    tvTeachapplyCertify.setBackgroundResource(R.drawable.solid_red_30);
                }

                if (teachApplyBean.getObj().isVideoFlag()){
                    tvTeachapplyVideo.setText("已完成");
                    tvTeachapplyVideo.setTextColor(Color.parseColor("#ffff4117"));
                    tvTeachapplyVideo.setBackgroundResource(R.drawable.solid_redlight_30);
                }else {
                    tvTeachapplyVideo.setText("去发布");
                    tvTeachapplyVideo.setTextColor(Color.parseColor("#ffffff"));
                    tvTeachapplyVideo.setBackgroundResource(R.drawable.solid_red_30);
                }

                // For fans and praise the unmet case changes only the text and leaves colour and
                // background as they were.
                if (teachApplyBean.getObj().isFansFlag()){
                    tvTeachapplyFans.setText("已完成");
                    tvTeachapplyFans.setTextColor(Color.parseColor("#ffff4117"));
                    tvTeachapplyFans.setBackgroundResource(R.drawable.solid_redlight_30);
                }else {
                    tvTeachapplyFans.setText("未完成");
                }

                if (teachApplyBean.getObj().isPariseFlag()){
                    tvTeachapplyPraise.setText("已完成");
                    tvTeachapplyPraise.setTextColor(Color.parseColor("#ffff4117"));
                    tvTeachapplyPraise.setBackgroundResource(R.drawable.solid_redlight_30);
                }else {
                    tvTeachapplyPraise.setText("未完成");
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(mContext, errorMsg);
            }

        });
    }

    private void teacherValidate() {
        HashMap<String, String> params = new HashMap<>();
        params.put("", "");
        HttpBusiness.getInstance().postMap(mContext, "front/personal/teacher/validate", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                TeachValidateBean teachValidateBean = new Gson().fromJson(response, TeachValidateBean.class);
                // Here obj is a single boolean, and true enables the confirm button.
                if (teachValidateBean.isObj()){
                    tvTeachapplyConfirm.setClickable(true);
                    tvTeachapplyConfirm.setBackgroundResource(R.drawable.solid_red_30);
                }else {
                    // A view that is not clickable ignores taps, so onViewClicked does not receive
                    // the confirm id while validation has failed.
                    tvTeachapplyConfirm.setClickable(false);
                    tvTeachapplyConfirm.setBackgroundResource(R.drawable.solid_redgray_30);
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(mContext, errorMsg);
            }

        });
    }

}
