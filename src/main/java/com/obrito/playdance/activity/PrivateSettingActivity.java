/*
 * Runs one screen for two kinds of account settings, picked by the "type" extra: 1 shows the
 * privacy panel and any other value shows the notification panel. initView hides the other panel
 * and starts a server query that fills the shown panel's checkboxes, marker images and fields. The
 * user's edits stay local until they leave with the back key or the title arrow, which posts the
 * panel's values and then closes. Every flag is sent as 1 for on and 2 for off, the same encoding
 * the load reads. settingsLoaded ties the two steps together: without a successful load, nothing
 * is posted.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.PrivateInfoBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import java.util.HashMap;

/**
 * 隐私设置 和 通知设置
 *
 */
public class PrivateSettingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_setting_private)
    LinearLayout llSettingPrivate;
    @BindView(R.id.ll_setting_notify)
    LinearLayout llSettingNotify;
    @BindView(R.id.cb_private_comment)
    CheckBox cbPrivateComment;
    @BindView(R.id.cb_private_praise)
    CheckBox cbPrivatePraise;
    @BindView(R.id.cb_private_course)
    CheckBox cbPrivateCourse;
    @BindView(R.id.iv_private_fansall)
    ImageView ivPrivateFansall;
    @BindView(R.id.iv_private_fansper)
    ImageView ivPrivateFansper;
    @BindView(R.id.iv_private_messageall)
    ImageView ivPrivateMessageall;
    @BindView(R.id.iv_private_messageper)
    ImageView ivPrivateMessageper;
    @BindView(R.id.tv_private_blacklist)
    TextView tvPrivateBlacklist;
    @BindView(R.id.tv_notify_switch)
    TextView tvNotifySwitch;
    @BindView(R.id.cb_notify_praise)
    CheckBox cbNotifyPraise;
    @BindView(R.id.cb_notify_comment)
    CheckBox cbNotifyComment;
    @BindView(R.id.cb_notify_fans)
    CheckBox cbNotifyFans;
    @BindView(R.id.cb_notify_chat)
    CheckBox cbNotifyChat;
    @BindView(R.id.cb_notify_invite)
    CheckBox cbNotifyInvite;
    @BindView(R.id.cb_notify_video)
    CheckBox cbNotifyVideo;


    /**
     * 1 selects the privacy panel; any other value selects notifications, including the default 0
     * when the extra is absent.
     */
    private int type;
    /**
     * Push switch state: set from the server's push flag (1 means on), flipped by each tap on the
     * switch row, and sent as 1 or 2.
     */
    private boolean isOpen;
    /**
     * Choice in the fans row: 1 after tapping the "all" row, 2 after the other row. It starts as
     * the server's showFollowFans value, so it is sent back unchanged if neither row is tapped.
     */
    private int fansAll;
    /**
     * Choice in the message row, kept the same way as fansAll but taken from chatToMe.
     */
    private int messageAll;
    /**
     * True once the settings of the shown panel have been loaded from the server.
     */
    private boolean settingsLoaded;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_private_setting);
    }

    @Override
    public void initView() {
        // A missing extra gives 0, so the notification panel is the fallback.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            tvTitle.setText("隐私设置");

            llSettingPrivate.setVisibility(View.VISIBLE);
            llSettingNotify.setVisibility(View.GONE);

            userSecretInfo();
        } else {
            tvTitle.setText("通知设置");

            llSettingPrivate.setVisibility(View.GONE);
            llSettingNotify.setVisibility(View.VISIBLE);

            userNotifyInfo();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key saves the visible panel, once loaded, before leaving, as the title back
        // arrow. Returning true stops the superclass from handling back a second time after the
        // explicit onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (type == 1) {
                userSecretModify();
            } else {
                userNotifyModify();
            }

            // The screen closes whatever the save returns. A failed save only shows a toast.
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * One handler serves every bound click and switches on the view id. The fans and message rows
     * each act as a two-option choice: a tap shows its own marker, hides its partner's, and
     * records 1 or 2.
     */
    @OnClick({R.id.iv_title_back, R.id.ll_private_fansall, R.id.ll_private_fansper, R.id.tv_private_blacklist, R.id.ll_private_messageall, R.id.ll_private_messageper, R.id.ll_notify_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                // The title arrow saves and closes exactly like the back key.
                if (type == 1) {
                    userSecretModify();
                } else {
                    userNotifyModify();
                }

                onBackPressed();
                break;

            case R.id.ll_private_fansall:
                ivPrivateFansall.setVisibility(View.VISIBLE);
                ivPrivateFansper.setVisibility(View.INVISIBLE);
                // 1 matches how the load reads this setting: the "all" marker is shown only when
                // showFollowFans is 1.
                fansAll = 1;
                break;

            case R.id.ll_private_fansper:
                ivPrivateFansall.setVisibility(View.INVISIBLE);
                ivPrivateFansper.setVisibility(View.VISIBLE);
                // 2 picks the other option. The load shows this marker for any value other than 1.
                fansAll = 2;
                break;

            case R.id.tv_private_blacklist:
                // Opens the blacklist screen and saves nothing here.
                startActivity(new Intent(mContext, BlackListActivity.class));
                break;

            case R.id.ll_private_messageall:
                ivPrivateMessageall.setVisibility(View.VISIBLE);
                ivPrivateMessageper.setVisibility(View.INVISIBLE);
                messageAll = 1;
                break;

            case R.id.ll_private_messageper:
                ivPrivateMessageall.setVisibility(View.INVISIBLE);
                ivPrivateMessageper.setVisibility(View.VISIBLE);
                messageAll = 2;
                break;

            case R.id.ll_notify_switch:
                // Label and flag change together, so the text always matches the value that will
                // be sent.
                if (isOpen) {
                    tvNotifySwitch.setText("已关闭");
                    isOpen = false;
                } else {
                    tvNotifySwitch.setText("已开启");
                    isOpen = true;
                }
                break;
        }
    }

    /**
     * 隐私设置-查询当前用户的隐私状态
     */
    private void userSecretInfo() {

        HashMap<String, String> map = new HashMap<>();
        map.put("", "");

        HttpBusiness.getInstance().postMap(mContext, "front/setting/userSecretInfo", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

                // The response is parsed with Gson. In each flag, 1 means checked or selected, and
                // any other value means off.
                PrivateInfoBean bean = new Gson().fromJson(result, PrivateInfoBean.class);

                cbPrivateComment.setChecked(bean.getObj().getStrangecomment() == 1 ? true : false);
                cbPrivatePraise.setChecked(bean.getObj().getShowPariseVideo() == 1 ? true : false);
                cbPrivateCourse.setChecked(bean.getObj().getShowCourse() == 1 ? true : false);
                // Each marker pair is set as opposites, so exactly one is visible. For example,
                // showFollowFans 2 hides the "all" marker and shows the other.
                ivPrivateFansall.setVisibility(bean.getObj().getShowFollowFans() == 1 ? View.VISIBLE : View.INVISIBLE);
                ivPrivateFansper.setVisibility(bean.getObj().getShowFollowFans() == 1 ? View.INVISIBLE : View.VISIBLE);
                ivPrivateMessageall.setVisibility(bean.getObj().getChatToMe() == 1 ? View.VISIBLE : View.INVISIBLE);
                ivPrivateMessageper.setVisibility(bean.getObj().getChatToMe() == 1 ? View.INVISIBLE : View.VISIBLE);

                // The raw values are kept so that leaving without a tap sends back what was
                // loaded.
                fansAll = bean.getObj().getShowFollowFans();
                messageAll = bean.getObj().getChatToMe();
                // Set last, after every view reflects the server, so a later save posts only
                // loaded values.
                settingsLoaded = true;
            }

            @Override
            public void onError(String error) {
                // On error settingsLoaded stays false, so leaving the screen posts nothing.
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 通知设置-查询当前用户的通知设置
     */
    private void userNotifyInfo() {

        HashMap<String, String> map = new HashMap<>();
        map.put("", "");

        HttpBusiness.getInstance().postMap(mContext, "front/setting/userNotifyInfo", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

                // The notification query reuses the PrivateInfoBean type of the privacy query,
                // reading different getters.
                PrivateInfoBean bean = new Gson().fromJson(result, PrivateInfoBean.class);

                cbNotifyPraise.setChecked(bean.getObj().getParise() == 1 ? true : false);
                cbNotifyComment.setChecked(bean.getObj().getComment() == 1 ? true : false);
                cbNotifyFans.setChecked(bean.getObj().getFans() == 1 ? true : false);
                cbNotifyChat.setChecked(bean.getObj().getChat() == 1 ? true : false);
                cbNotifyInvite.setChecked(bean.getObj().getInvite() == 1 ? true : false);
                cbNotifyVideo.setChecked(bean.getObj().getFollowVideo() == 1 ? true : false);

                // Label and isOpen come from the same push flag, keeping them in step until the
                // switch row toggles both.
                tvNotifySwitch.setText(bean.getObj().getPush() == 1 ? "已开启" : "已关闭");
                isOpen = bean.getObj().getPush() == 1 ? true : false;
                settingsLoaded = true;
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 隐私设置-编辑状态
     */
    private void userSecretModify() {
        // Skips the post when the load failed or has not returned, so unloaded view defaults never
        // reach the server.
        if (!settingsLoaded) {
            return;
        }

        // The map holds Integer values, unlike the String map the queries use.
        HashMap map = new HashMap<>();
        // Checked becomes 1 and unchecked becomes 2. For example, an unticked comment box sends
        // strangecomment=2.
        map.put("strangecomment", cbPrivateComment.isChecked() ? 1 : 2);
        map.put("showPariseVideo", cbPrivatePraise.isChecked() ? 1 : 2);
        map.put("showCourse", cbPrivateCourse.isChecked() ? 1 : 2);

        // The two rows send the values kept by onViewClicked, or the loaded ones if untouched.
        map.put("showFollowFans", fansAll);
        map.put("chatToMe", messageAll);
        HttpBusiness.getInstance().postMap(mContext, "front/setting/userSecretModify", map, false, new HttpCallBack() {
            // Nothing to do on success, since the caller closes the screen right after this call.
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 通知设置-编辑状态
     */
    private void userNotifyModify() {
        if (!settingsLoaded) {
            return;
        }

        HashMap map = new HashMap<>();
        // isOpen becomes 1 or 2, the same encoding as the checkboxes.
        map.put("push", isOpen ? 1 : 2);
        map.put("parise", cbNotifyPraise.isChecked() ? 1 : 2);
        map.put("comment", cbNotifyComment.isChecked() ? 1 : 2);
        map.put("fans", cbNotifyFans.isChecked() ? 1 : 2);
        map.put("chat", cbNotifyChat.isChecked() ? 1 : 2);
        map.put("invite", cbNotifyInvite.isChecked() ? 1 : 2);
        map.put("followVideo", cbNotifyVideo.isChecked() ? 1 : 2);

        HttpBusiness.getInstance().postMap(mContext, "front/setting/userNotifyModify", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

}
