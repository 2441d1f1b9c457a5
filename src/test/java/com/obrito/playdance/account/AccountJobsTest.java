/*
 * Runs account screens the way a user would, against the backend. Each test makes its own account
 * with a fresh phone number and moves between screens with click and follow. It then checks both
 * what the screen shows and what the backend stored, read back through call or request. follow
 * takes the next intent the app started, so it must come right after the click that opens that
 * screen. Any other started intent has to be taken off the queue first with nextStarted. Backend
 * answers arrive on other threads, so every check on them goes through waitUntil.
 */
package com.obrito.playdance.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.*;
import com.obrito.playdance.im.ConversationActivity;
import com.obrito.playdance.server.AccountRoutes;
import com.obrito.playdance.util.SPUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;

public class AccountJobsTest extends AccountTest {

    /**
     * The account is registered through the backend only, so the app starts logged out, and the
     * settings icon leads to the login screen.
     */
    @Test
    public void logInAndResetForgottenPassword() {
        String phone = newPhone();
        register(phone, "abc123");
        MainActivity main = meTab();
        click(main, R.id.iv_personal_setting);
        LoginActivity login = follow(LoginActivity.class);

        click(login, R.id.tv_login_forget);
        type(login, R.id.et_login_twophone, phone);
        click(login, R.id.iv_login_two);
        // The code is read from the backend's AccountRoutes once it has recorded one for this
        // phone.
        waitUntil(() -> AccountRoutes.lastCode(phone) != null);
        code(login, R.id.cv_login, AccountRoutes.lastCode(phone));
        click(login, R.id.iv_login_three);
        type(login, R.id.et_login_fourpwd, "new456");
        // A different confirmation is typed first, to check the mismatch toast before the reset
        // goes through.
        type(login, R.id.et_login_fourrepwd, "new457");
        click(login, R.id.iv_login_four);
        assertTrue(shown("两次输入密码不一致"));
        type(login, R.id.et_login_fourrepwd, "new456");
        click(login, R.id.iv_login_four);
        // Returning to the first login panel is taken as the sign that the reset finished.
        waitUntil(() -> login.findViewById(R.id.ll_login_one).getVisibility() == View.VISIBLE);
        // The old password now fails with code -1, which shows the reset reached the backend.
        assertEquals(-1, request(null, "front/login", "name", phone, "password", "abc123").get("code").getAsInt());

        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, "new456");
        click(login, R.id.iv_login_one);
        // The login screen finishing marks a completed login. The checks below then expect SPUtil
        // to hold the token, IM token, user id and role 1.
        waitUntil(login::isFinishing);
        String token = SPUtil.getInfo("token");
        JsonObject me = me(token);
        assertEquals(me.get("rytoken").getAsString(), SPUtil.getInfo("imToken"));
        waitUntil(() -> text(main, R.id.tv_personal_name).equals(me.get("nickName").getAsString()));
        assertEquals(me.get("userId").getAsString(), SPUtil.getInfo("UserId"));
        assertEquals(1, SPUtil.getIntInfo("UserRole"));

        // connected to chat as me: a message I send to the service shows as mine
        click(main, R.id.iv_personal_setting);
        click(follow(SettingActivity.class), R.id.tv_setting_service);
        // The intent that the service item started is started again as ConversationActivity.
        View chat = start(ConversationActivity.class, nextStarted().setClass(main, ConversationActivity.class))
                .getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        chat.findViewsWithText(found, "发送", View.FIND_VIEWS_WITH_TEXT);
        ((TextView) ((ViewGroup) found.get(0).getParent()).getChildAt(0)).setText("你好");
        click(found.get(0));
        found.clear();
        chat.findViewsWithText(found, "：你好", View.FIND_VIEWS_WITH_TEXT);
        // A sent line shows as the nickname, a full-width colon and the text.
        assertEquals(me.get("nickName").getAsString() + "：你好", ((TextView) found.get(0)).getText().toString());
    }

    /**
     * Starts logged out from the order entry and goes through login to registration. It then fills
     * in the profile screen that the app opens after registering.
     */
    @Test
    public void registerAndCompleteProfile() throws Exception {
        String phone = newPhone();
        MainActivity main = meTab();
        click(main, R.id.tv_personal_order);
        LoginActivity login = follow(LoginActivity.class);
        click(login, R.id.tv_title_right);
        RegisterActivity reg = follow(RegisterActivity.class);
        type(reg, R.id.et_register_phone, phone);
        click(reg, R.id.iv_register_phone);
        waitUntil(() -> AccountRoutes.lastCode(phone) != null);
        code(reg, R.id.cv_register, AccountRoutes.lastCode(phone));
        click(reg, R.id.iv_register_code);
        type(reg, R.id.et_register_pwd, "pw1234");
        type(reg, R.id.et_register_repwd, "pw1234");
        click(reg, R.id.iv_register_finish);
        waitUntil(() -> shown("注册成功"));
        // follow succeeds only if the app started ImproveInfoActivity after the success toast.
        ImproveInfoActivity info = follow(ImproveInfoActivity.class);

        // Saving with no nickname must be refused with a toast before anything is sent.
        click(info, R.id.tv_improveinfo_save);
        assertTrue(shown("请输入昵称"));
        type(info, R.id.et_improveinfo_name, "跳跳" + phone.substring(7));
        click(info, R.id.tv_improveinfo_sex);
        // Rows are picked by position in the dialog lists. Row 1 of sex is expected to be stored
        // as 0, and row 2 of dance kind to read 拉丁.
        clickItem(dialog().findViewById(R.id.rv_popimproveinfo_sex), 1, R.id.tv_item_popsex);
        click(info, R.id.tv_improveinfo_kind);
        clickItem(dialog().findViewById(R.id.rv_popimproveinfo_kind), 2, R.id.tv_item_popdancetype);
        assertEquals("拉丁", text(info, R.id.tv_improveinfo_kind));
        click(info, R.id.rl_improveinfo_head);
        click(dialog().findViewById(R.id.tv_popimproveinfo_album));
        pickPhoto("head");
        // The photo dialog closing shows that the picked head image was accepted.
        waitUntil(() -> !dialog().isShowing());
        click(info, R.id.tv_improveinfo_save);
        waitUntil(() -> shown("提交成功"));
        assertTrue(info.isFinishing());
        // The backend profile is checked field by field, including that the uploaded picture name
        // ends in head.png.
        JsonObject me = me(SPUtil.getInfo("token"));
        assertEquals(phone, me.get("phone").getAsString());
        assertEquals("跳跳" + phone.substring(7), me.get("nickName").getAsString());
        assertEquals(0, me.get("sex").getAsInt());
        assertEquals("拉丁", me.get("danceType").getAsString());
        assertTrue(me.get("picUrl").getAsString().endsWith("head.png"));
    }

    /**
     * Edits the name, remark, area and head picture from settings. Each is edited on its own
     * screen, which returns to the edit screen with the new value.
     */
    @Test
    public void editMyProfile() throws Exception {
        String token = login();
        MainActivity main = meTab();
        click(main, R.id.iv_personal_setting);
        SettingActivity setting = follow(SettingActivity.class);
        click(setting, R.id.tv_setting_info);
        PersonalEditActivity edit = follow(PersonalEditActivity.class);

        click(edit, R.id.ll_editinfo_name);
        PersonalItemActivity item = follow(PersonalItemActivity.class);
        // Clearing the name first checks the empty-name toast.
        type(item, R.id.et_personal_item_name, "");
        click(item, R.id.tv_personal_item_save);
        assertTrue(shown("请输入昵称"));
        // The token prefix keeps the name distinct from other accounts' names.
        String name = "小舞" + token.substring(0, 4);
        type(item, R.id.et_personal_item_name, name);
        click(item, R.id.tv_personal_item_save);
        waitUntil(() -> text(edit, R.id.tv_editinfo_name).equals(name));

        click(edit, R.id.ll_editinfo_remark);
        PersonalItemActivity remark = follow(PersonalItemActivity.class);
        type(remark, R.id.et_personal_item_remark, "爱跳舞");
        click(remark, R.id.tv_personal_item_save);
        waitUntil(() -> text(edit, R.id.tv_editinfo_remark).equals("爱跳舞"));

        click(edit, R.id.ll_editinfo_area);
        ChooseAreaActivity area = follow(ChooseAreaActivity.class);
        RecyclerView rv = area.findViewById(R.id.rv_choose_area);
        // The area list is walked by country, province, city and county. After the fourth pick,
        // the edit screen shows all four joined by spaces.
        for (String place : new String[]{"中国", "广东省", "广州市", "天河区"}) {
            clickText(rv, R.id.tv_item_choose_area, place);
        }
        waitUntil(() -> text(edit, R.id.tv_editinfo_area).equals("中国 广东省 广州市 天河区"));

        click(edit, R.id.ll_editinfo_head);
        ModifyImgActivity img = follow(ModifyImgActivity.class);
        click(img, R.id.tv_modify_img);
        click(dialog().findViewById(R.id.tv_popimg_album));
        // Takes the picker's started intent off the queue so it is not mistaken for a later
        // screen.
        nextStarted();
        // This crop result points at a file that was never written. The screen is expected to
        // toast its path and stay open.
        LocalMedia lost = new LocalMedia();
        lost.setCutPath(new File(edit.getCacheDir(), "lost.png").getPath());
        PictureSelectionConfig.listener.onResult(new ArrayList<>(java.util.List.of(lost)));
        waitUntil(() -> String.valueOf(toast()).contains("lost.png"));
        Thread.sleep(900);
        click(img, R.id.tv_modify_img);
        click(dialog().findViewById(R.id.tv_popimg_album));
        // The second pick, with a written file, must upload the image and close the screen.
        pickPhoto("avatar");
        waitUntil(img::isFinishing);

        JsonObject me = me(token);
        assertEquals(name, me.get("nickName").getAsString());
        assertEquals("爱跳舞", me.get("remark").getAsString());
        // Besides the text fields, the backend must hold the county code for the area picked
        // above.
        assertEquals("440106", me.get("countyCode").getAsString());
        assertTrue(me.get("picUrl").getAsString().endsWith("avatar.png"));
        waitUntil(() -> text(main, R.id.tv_personal_name).equals(name));
    }

    /**
     * Uses two accounts: the first shows its QR code, and the second account then scans it.
     */
    @Test
    public void shareAndScanQrCode() {
        JsonObject other = me(login());
        MyQrcodeActivity theirs = start(MyQrcodeActivity.class);
        ImageView theirCode = theirs.findViewById(R.id.iv_myqrcode);
        waitUntil(() -> theirCode.getDrawable() != null);
        // The rendered bitmap of the first account's code is kept for the scan below.
        Bitmap code = ((BitmapDrawable) theirCode.getDrawable()).getBitmap();

        String token = login();
        MainActivity main = meTab();
        click(main, R.id.iv_personal_code);
        MyQrcodeActivity mine = follow(MyQrcodeActivity.class);
        waitUntil(() -> text(mine, R.id.tv_myqrcode_name).equals(me(token).get("nickName").getAsString()));
        click(mine, R.id.tv_myqrcode_save);
        waitUntil(() -> shown("保存成功"));
        click(mine, R.id.tv_myqrcode_scan);
        ScanCodeActivity scan = follow(ScanCodeActivity.class);
        ((CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).analyze(code);
        Intent next = nextStarted();
        assertEquals(PersonalInfoActivity.class.getName(), next.getComponent().getClassName());
        // The scan should open the first account's profile, with type 2 and that account's user
        // id.
        assertEquals(2, next.getIntExtra("type", 0));
        assertEquals(other.get("userId").getAsInt(), next.getIntExtra("userId", 0));
    }

    /**
     * Binds an email and changes the password from account security, then logs in with both.
     */
    @Test
    public void accountSecurity() {
        String token = login();
        String phone = me(token).get("phone").getAsString();
        MainActivity main = meTab();
        click(main, R.id.iv_personal_setting);
        SettingActivity setting = follow(SettingActivity.class);
        click(setting, R.id.tv_setting_account);
        AccountSecurityActivity security = follow(AccountSecurityActivity.class);
        waitUntil(() -> text(security, R.id.tv_account_security_phone).equals(phone));
        // Before binding, the email row shows 未绑定.
        assertEquals("未绑定", text(security, R.id.tv_account_security_email));

        click(security, R.id.ll_account_security_email);
        ModifyAccountActivity bind = follow(ModifyAccountActivity.class);
        type(bind, R.id.et_modify_account_phone, "dancer");
        click(bind, R.id.tv_modify_account_sendcodetwo);
        // A value that is not an email is refused before any code is requested.
        assertTrue(shown("请输入正确的邮箱"));
        String email = "d" + phone + "@mail.example";
        type(bind, R.id.et_modify_account_phone, email);
        click(bind, R.id.tv_modify_account_sendcodetwo);
        waitUntil(() -> AccountRoutes.lastCode(email) != null);
        type(bind, R.id.et_modify_account_codetwo, AccountRoutes.lastCode(email));
        click(bind, R.id.tv_modify_account_modify);
        waitUntil(() -> shown("绑定成功"));
        // The security screen is opened again from settings so that it reloads and shows the bound
        // email.
        click(setting, R.id.tv_setting_account);
        AccountSecurityActivity again = follow(AccountSecurityActivity.class);
        waitUntil(() -> text(again, R.id.tv_account_security_email).equals(email));

        click(again, R.id.tv_account_security_pwd);
        ModifyPwdActivity pwd = follow(ModifyPwdActivity.class);
        type(pwd, R.id.et_modify_pwd_oldpwd, "wrong1");
        type(pwd, R.id.et_modify_pwd_newpwd, "n12345");
        type(pwd, R.id.et_modify_pwd_renewpwd, "n12345");
        click(pwd, R.id.tv_modify_pwd_confirm);
        // A wrong old password must come back as 原密码错误 before the right one is tried.
        waitUntil(() -> shown("原密码错误"));
        type(pwd, R.id.et_modify_pwd_oldpwd, "abc123");
        click(pwd, R.id.tv_modify_pwd_confirm);
        waitUntil(() -> shown("修改成功"));
        // Logging in with the new email and the new password shows that both changes were stored.
        assertEquals(0, request(null, "front/login", "name", email, "password", "n12345").get("code").getAsInt());
    }

    /**
     * Blacklists two fresh accounts through the API, then changes the privacy and notification
     * switches and removes both blacklist entries through the screens.
     */
    @Test
    public void privacyNotificationsBlacklist() {
        // These accounts are registered without logging in, so the account that login creates
        // below is the one on screen.
        JsonObject first = me(register(newPhone(), "x1")), second = me(register(newPhone(), "x2"));
        String token = login();
        call(token, "front/blackList/add", "blackId", first.get("userId").getAsInt());
        call(token, "front/blackList/add", "blackId", second.get("userId").getAsInt());
        MainActivity main = meTab();
        click(main, R.id.iv_personal_setting);
        SettingActivity setting = follow(SettingActivity.class);

        click(setting, R.id.tv_setting_private);
        PrivateSettingActivity privacy = follow(PrivateSettingActivity.class);
        CheckBox comment = privacy.findViewById(R.id.cb_private_comment);
        // The comment switch starts checked once the settings load. Clicking it and the fans row
        // changes the two values that are checked after leaving.
        waitUntil(comment::isChecked);
        click(comment);
        click(privacy, R.id.ll_private_fansper);
        click(privacy, R.id.tv_private_blacklist);
        BlackListActivity black = follow(BlackListActivity.class);
        RecyclerView rv = black.findViewById(R.id.rv_blacklist);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // Lays the list out so that its rows exist as children to read and click.
        layout(rv);
        // The account added last is expected in the first row.
        assertEquals(second.get("nickName").getAsString(), ((TextView) rv.getChildAt(0).findViewById(R.id.tv_blacklist_name)).getText().toString());
        // This view is kept before the first removal, because the rows shift once an entry is
        // gone.
        View below = rv.getChildAt(1).findViewById(R.id.tv_blacklist_out);
        click(rv.getChildAt(0).findViewById(R.id.tv_blacklist_out));
        waitUntil(() -> shown("已移出黑名单"));
        assertEquals(1, rv.getAdapter().getItemCount());
        // After the top row is removed, the backend keeps only the first account.
        JsonObject left = call(token, "front/blackList/list").getAsJsonObject("obj").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(first.get("userId").getAsInt(), left.get("blackId").getAsInt());
        click(below);                                   // the row that was below: the list empties
        waitUntil(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, black.findViewById(R.id.ll_nodata).getVisibility());
        // The values are polled after leaving the screen, until strangecomment reads 2.
        click(privacy, R.id.iv_title_back);
        waitUntil(() -> call(token, "front/setting/userSecretInfo").getAsJsonObject("obj").get("strangecomment").getAsInt() == 2);
        assertEquals(2, call(token, "front/setting/userSecretInfo").getAsJsonObject("obj").get("showFollowFans").getAsInt());

        click(setting, R.id.tv_setting_notify);
        PrivateSettingActivity notify = follow(PrivateSettingActivity.class);
        waitUntil(() -> text(notify, R.id.tv_notify_switch).equals("已开启"));
        // The push switch and the chat switch are both expected to read 2 on the backend after
        // leaving.
        click(notify, R.id.ll_notify_switch);
        click(notify, R.id.cb_notify_chat);
        click(notify, R.id.iv_title_back);
        waitUntil(() -> call(token, "front/setting/userNotifyInfo").getAsJsonObject("obj").get("push").getAsInt() == 2);
        assertEquals(2, call(token, "front/setting/userNotifyInfo").getAsJsonObject("obj").get("chat").getAsInt());

        click(setting, R.id.tv_setting_private);
        PrivateSettingActivity reopened = follow(PrivateSettingActivity.class);
        waitUntil(() -> reopened.findViewById(R.id.iv_private_fansper).getVisibility() == View.VISIBLE);
        // Reopening shows the stored state: the fans icon is visible and the comment switch is
        // still off.
        assertFalse(((CheckBox) reopened.findViewById(R.id.cb_private_comment)).isChecked());
    }

    /**
     * Covers the remaining settings items: cache clearing, the service chat, about, and log out.
     */
    @Test
    public void clearCacheServiceAboutLogOut() throws Exception {
        login();
        MainActivity main = meTab();
        click(main, R.id.iv_personal_setting);
        SettingActivity setting = follow(SettingActivity.class);
        // A 4096-byte file in the cache dir gives the clearing something to delete.
        File junk = new File(setting.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        click(setting, R.id.ll_setting_cache);
        assertTrue(shown("已清除缓存"));
        assertEquals("0K", text(setting, R.id.tv_setting_cache));
        assertFalse(junk.exists());

        click(setting, R.id.tv_setting_service);
        // The service item starts a chat intent whose Uri carries targetId 65.
        assertEquals("65", nextStarted().getData().getQueryParameter("targetId"));
        click(setting, R.id.tv_setting_about);
        AboutUsActivity about = follow(AboutUsActivity.class);
        assertTrue(text(about, R.id.tv_about_us_version).startsWith("版本"));

        click(setting, R.id.tv_setting_logout);
        follow(LoginActivity.class);
        // Logging out must empty the stored token and user id, reset the role to 0, and return the
        // me tab to 请登录.
        assertEquals("", SPUtil.getInfo("token"));
        assertEquals("", SPUtil.getInfo("UserId"));
        assertEquals(0, SPUtil.getIntInfo("UserRole"));
        waitUntil(() -> text(main, R.id.tv_personal_name).equals("请登录"));
    }

    /**
     * Submits real-name verification from the teaching entry and reads the stored request back.
     */
    @Test
    public void realNameVerification() throws Exception {
        String token = login();
        MainActivity main = meTab();
        // Waits for role 1 to be stored before opening the teaching entry.
        waitUntil(() -> SPUtil.getIntInfo("UserRole") == 1);
        click(main, R.id.tv_personal_teach);
        TeachActivity teach = follow(TeachActivity.class);
        click(teach, R.id.tv_teachapply_certify);
        CertifyActivity certify = follow(CertifyActivity.class);
        click(certify, R.id.tv_certify_confirm);
        // Each required part is left out in turn: first the name, then the ID photos.
        assertTrue(shown("请输入真实姓名"));
        type(certify, R.id.et_certify_name, "张小舞");
        type(certify, R.id.et_certify_idcard, "11010519491231002X");
        click(certify, R.id.tv_certify_confirm);
        assertTrue(shown("请上传身份证正反面照片"));
        click(certify, R.id.iv_certify_front);
        pickPhoto("front");
        click(certify, R.id.iv_certify_background);
        pickPhoto("back");
        click(certify, R.id.tv_certify_confirm);
        waitUntil(() -> shown("提交成功"));
        assertTrue(certify.isFinishing());
        JsonObject auth = call(token, "front/setting/authInfo").getAsJsonObject("obj").getAsJsonObject("auth");
        // A submitted request reads back with authStatus 2 and the given name.
        assertEquals(2, auth.get("authStatus").getAsInt());
        assertEquals("张小舞", auth.get("realName").getAsString());
    }
}
