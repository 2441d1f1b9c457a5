package com.obrito.playdance.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obrito.playdance.AppTest;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.*;
import com.obrito.playdance.server.AccountRoutes;
import com.obrito.playdance.util.SPUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import io.rong.imlib.RongIMClient;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AccountJobsTest extends AppTest {

    /** Screens of an earlier test stay registered on EventBus and would handle this test's events. */
    @After
    @SuppressWarnings("unchecked")
    public void unregisterEventBus() throws Exception {
        Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        for (Object s : new ArrayList<>(((Map<Object, ?>) f.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(s);
        }
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types the code into a CodeView (its hidden number field). */
    static void code(Activity a, int id, String code) {
        ((EditText) ((ViewGroup) a.findViewById(id)).getChildAt(1)).setText(code);
    }

    static JsonObject me(String token) {
        return call(token, "front/user/baseInfo").getAsJsonObject("obj");
    }

    /** The Me tab of a fresh MainActivity. */
    static MainActivity meTab() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_personal);
        settle();
        return main;
    }

    /** A photo the user picks in the gallery PictureSelector opened. */
    static void pickPhoto(String name) throws Exception {
        Intent gallery = nextStarted();
        assertNotNull(gallery);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setRealPath(f.getPath());
        m.setCutPath(f.getPath());
        m.setCompressPath(f.getPath());
        List<LocalMedia> list = new ArrayList<>();
        list.add(m);
        PictureSelectionConfig.listener.onResult(list);
        settle();
    }

    static void clickItem(RecyclerView rv, int pos, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, rv.getMeasuredHeight());
        click(rv.getChildAt(pos).findViewById(id));
    }

    @Test
    public void j03LogInAndResetForgottenPassword() {
        String phone = newPhone();
        register(phone, "abc123");
        MainActivity main = meTab();
        click(main, R.id.iv_personal_setting);
        LoginActivity login = follow(LoginActivity.class);

        click(login, R.id.tv_login_forget);
        type(login, R.id.et_login_twophone, phone);
        click(login, R.id.iv_login_two);
        waitUntil(() -> AccountRoutes.lastCode(phone) != null);
        code(login, R.id.cv_login, AccountRoutes.lastCode(phone));
        click(login, R.id.iv_login_three);
        type(login, R.id.et_login_fourpwd, "new456");
        type(login, R.id.et_login_fourrepwd, "new457");
        click(login, R.id.iv_login_four);
        assertEquals("两次输入密码不一致", toast());
        type(login, R.id.et_login_fourrepwd, "new456");
        click(login, R.id.iv_login_four);
        waitUntil(() -> login.findViewById(R.id.ll_login_one).getVisibility() == View.VISIBLE);
        assertEquals(-1, request(null, "front/login", "name", phone, "password", "abc123").get("code").getAsInt());

        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, "new456");
        click(login, R.id.iv_login_one);
        waitUntil(login::isFinishing);
        String token = SPUtil.getInfo("token");
        JsonObject me = me(token);
        assertEquals(me.get("rytoken").getAsString(), SPUtil.getInfo("imToken"));
        waitUntil(() -> me.get("userId").getAsString().equals(RongIMClient.getInstance().getCurrentUserId()));
        waitUntil(() -> text(main, R.id.tv_personal_name).equals(me.get("nickName").getAsString()));
        assertEquals(me.get("userId").getAsString(), SPUtil.getInfo("UserId"));
        assertEquals(1, SPUtil.getIntInfo("UserRole"));
    }

    @Test
    public void j04RegisterAndCompleteProfile() throws Exception {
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
        waitUntil(() -> "注册成功".equals(toast()));
        ImproveInfoActivity info = follow(ImproveInfoActivity.class);

        click(info, R.id.tv_improveinfo_save);
        assertEquals("请输入昵称", toast());
        type(info, R.id.et_improveinfo_name, "跳跳" + phone.substring(7));
        click(info, R.id.tv_improveinfo_sex);
        clickItem(dialog().findViewById(R.id.rv_popimproveinfo_sex), 1, R.id.tv_item_popsex);
        click(info, R.id.tv_improveinfo_kind);
        clickItem(dialog().findViewById(R.id.rv_popimproveinfo_kind), 2, R.id.tv_item_popdancetype);
        assertEquals("拉丁", text(info, R.id.tv_improveinfo_kind));
        click(info, R.id.rl_improveinfo_head);
        click(dialog().findViewById(R.id.tv_popimproveinfo_album));
        pickPhoto("head");
        waitUntil(() -> !dialog().isShowing());
        click(info, R.id.tv_improveinfo_save);
        waitUntil(() -> "提交成功".equals(toast()));
        assertTrue(info.isFinishing());
        JsonObject me = me(SPUtil.getInfo("token"));
        assertEquals(phone, me.get("phone").getAsString());
        assertEquals("跳跳" + phone.substring(7), me.get("nickName").getAsString());
        assertEquals(0, me.get("sex").getAsInt());
        assertEquals("拉丁", me.get("danceType").getAsString());
        assertTrue(me.get("picUrl").getAsString().endsWith("head.png"));
    }
}
