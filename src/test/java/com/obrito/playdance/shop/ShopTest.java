package com.obrito.playdance.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obrito.playdance.AppTest;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.CreateDanceroomActivity;
import com.obrito.playdance.activity.DanceRoomActivity;
import com.obrito.playdance.activity.DanceroomDayPriceActivity;
import com.obrito.playdance.activity.DanceroomDetailActivity;
import com.obrito.playdance.activity.DanceroomPriceActivity;
import com.obrito.playdance.activity.ShopManagerActivity;
import com.obrito.playdance.server.BackendServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

/** J41 brand shop and dance rooms, J42 room prices, J47 orders and refunds. */
public class ShopTest extends AppTest {

    /** A logged-in user with the given role; returns the user's record. */
    static Map<String, Object> user(int role) {
        login();
        Map<String, Object> u = BackendServer.find("user", com.obrito.playdance.util.SPUtil.getInfo("UserId"));
        u.put("role", role);
        return u;
    }

    static Map<String, Object> brand(Object managerId, Object founderId) {
        return BackendServer.put("brand", BackendServer.map("name", "厂牌" + System.nanoTime() % 100000,
                "managerId", managerId, "founderId", founderId, "fullAddress", "广东省广州市", "detailAddress", "天河路1号"));
    }

    static Map<String, Object> room(Object factoryId, String name) {
        return BackendServer.put("danceroom", BackendServer.map("factoryId", factoryId, "name", name, "area", 80,
                "capacity", 20, "picUrl", "p.png", "videoUrl", "v.mp4", "status", 2));
    }

    /** Me tab -> role panel: the screen the role opens. */
    static <T extends Activity> T rolePanel(Class<T> cls) {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_personal);
        waitUntil(() -> main.findViewById(R.id.ll_personal_role).getVisibility() == View.VISIBLE);
        click(main, R.id.ll_personal_role);
        return follow(cls);
    }

    static int count(Activity a, int rv) {
        RecyclerView list = a.findViewById(rv);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static View row(Activity a, int rv, int pos) {
        RecyclerView list = a.findViewById(rv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static void pick(String name) throws Exception {
        File f = File.createTempFile("pick", name);
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setRealPath(f.getPath());
        m.setCutPath(f.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(m));
    }

    @Test
    public void managerAddsADanceRoomAndOpensIt() throws Exception {
        Map<String, Object> me = user(12);
        Map<String, Object> brand = brand(me.get("id"), 0);
        room(brand.get("id"), "一号舞蹈室");
        ShopManagerActivity shop = rolePanel(ShopManagerActivity.class);
        waitUntil(() -> text(shop, R.id.tv_shopmanager_danceroom).equals("1"));
        click(shop, R.id.ll_shopmanager_danceroom);
        DanceRoomActivity rooms = follow(DanceRoomActivity.class);
        waitUntil(() -> count(rooms, R.id.rv_danceroom) == 1);

        click(rooms, R.id.iv_danceroom_add);
        CreateDanceroomActivity create = follow(CreateDanceroomActivity.class);
        click(create, R.id.tv_danceroomsetting_save);
        assertEquals("请输入舞蹈室名称", toast());
        type(create, R.id.et_danceroomsetting_name, "二号舞蹈室");
        type(create, R.id.et_danceroomsetting_area, "120");
        type(create, R.id.et_danceroomsetting_capacity, "30");
        click(create, R.id.tv_danceroomsetting_save);
        assertEquals("请上传图片", toast());
        click(create, R.id.rrl_danceroomsetting_imgshow);
        pick(".jpg");
        click(create, R.id.rrl_danceroomsetting_video);
        pick(".mp4");
        settle();
        click(create, R.id.tv_danceroomsetting_save);
        waitUntil(() -> "提交成功".equals(toast()));
        waitUntil(() -> count(rooms, R.id.rv_danceroom) == 2);
        JsonObject list = call(null, "search/factory/danceroom/list", "factoryId", brand.get("id"));
        JsonObject made = list.getAsJsonObject("obj").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("二号舞蹈室", made.get("name").getAsString());
        assertEquals(30, made.get("capacity").getAsInt());
        assertTrue(made.get("videoFullUrl").getAsString().startsWith("http"));

        click(row(rooms, R.id.rv_danceroom, 0).findViewById(R.id.ll_item_danceroom));
        DanceroomDetailActivity detail = follow(DanceroomDetailActivity.class);
        waitUntil(() -> text(detail, R.id.tv_danceroom_name).equals("二号舞蹈室"));
    }
}
