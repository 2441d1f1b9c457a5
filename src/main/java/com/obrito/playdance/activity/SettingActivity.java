/*
 * A settings screen whose rows open other screens, clear the app cache, start a support chat or
 * log the user out. initContentView sets the layout, initView fills the title and the current
 * cache size, and one click handler, wired by ButterKnife, dispatches on the clicked view's id.
 * initView reads the bound fields, so it relies on binding having happened before it runs.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.util.ClearCacheUtil;
import com.obrito.playdance.util.ToastUtils;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_setting_cache)
    TextView tvSettingCache;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void initView() {
        tvTitle.setText("设置");
        // Any exception while measuring the cache is only printed, so the size label keeps
        // whatever text the layout gave it.
        try {
            tvSettingCache.setText(ClearCacheUtil.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Each id listed here gets a debounced listener that calls this method; an id with no matching
     * case below is ignored when clicked.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_setting_account, R.id.tv_setting_info, R.id.tv_setting_private, R.id.tv_setting_learninfo, R.id.tv_setting_notify, R.id.tv_setting_scan, R.id.ll_setting_cache, R.id.tv_setting_service, R.id.tv_setting_help, R.id.tv_setting_about, R.id.tv_setting_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_setting_account:
                startActivity(new Intent(mContext, AccountSecurityActivity.class));
                break;
            case R.id.tv_setting_info:
                startActivity(new Intent(mContext, PersonalEditActivity.class));
                break;
            case R.id.tv_setting_private:
                // PrivateSettingActivity serves two rows, told apart by the "type" extra: 1 for
                // this row, 2 for the notify row.
                Intent intent0 = new Intent(mContext, PrivateSettingActivity.class);
                intent0.putExtra("type", 1);
                startActivity(intent0);
                break;
            case R.id.tv_setting_learninfo:
                startActivity(new Intent(mContext, EditStudentActivity.class));
                break;
            case R.id.tv_setting_notify:
                Intent intent1 = new Intent(mContext, PrivateSettingActivity.class);
                intent1.putExtra("type", 2);
                startActivity(intent1);
                break;
            case R.id.tv_setting_scan:
                startActivity(new Intent(mContext, ScanCodeActivity.class));
                break;
            case R.id.ll_setting_cache:
                // The label is set straight to "0K" after clearing rather than measured again.
                ClearCacheUtil.clearAllCache(mContext);
                tvSettingCache.setText("0K");
                ToastUtils.showShort(mContext, "已清除缓存");
                break;
            case R.id.tv_setting_service:
                // Both arguments are fixed literals passed to jumpChat.
                jumpChat("65", "客服");
                break;
            case R.id.tv_setting_about:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.tv_setting_logout:
                // Logout steps in order: HttpBusiness.resetSP, disconnect from RongIM, open the
                // login screen, post "login" on the default EventBus so subscribers can react,
                // then finish this screen so back does not return to it.
                HttpBusiness.resetSP();
                RongIM.getInstance().disconnect();
                startActivity(new Intent(mContext, LoginActivity.class));
                EventBus.getDefault().post("login");
                finish();
                break;
        }
    }
}
