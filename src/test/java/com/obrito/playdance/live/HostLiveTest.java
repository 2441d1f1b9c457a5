/*
 * Drives a host's whole broadcast through the app's screens and the backend used by the tests: a
 * certified host sets a room password, picks a cover and title, goes live, recommends one of their
 * class-hour packages, and ends the broadcast. pickPicture answers through the picker's static
 * result listener, so it must run only after the cover picker has been opened. API calls made by a
 * second, registered viewer produce the counters that the recorder and end screens show. The UI
 * steps and those calls therefore have to interleave in the order written.
 */
package com.obrito.playdance.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obrito.playdance.AppTest;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.LiveEndActivity;
import com.obrito.playdance.activity.LiveRecorderActivity;
import com.obrito.playdance.activity.PrepareLiveRecorderActivity;
import com.obrito.playdance.activity.SetLivePasswordActivity;
import com.obrito.playdance.server.BackendServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HostLiveTest extends AppTest {

    /** A logged-in user whose real-name check passed (approval is the operator's, outside the app). */
    static String certifiedHost() {
        // The login token is reused for the real-name submission, so the certification belongs to
        // the same account the test then drives.
        String token = login();
        call(token, "front/setting/auth", "realName", "主播", "idCard", "110101199001011234", "frontPic", "f", "backPic", "b");
        // Camera, microphone and storage are granted on the shadow application up front, so the
        // recorder and gallery steps do not depend on permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return token;
    }

    /** What the gallery hands back: a cropped picture file. */
    static void pickPicture() throws Exception {
        File pic = File.createTempFile("cover", ".png");
        Files.write(pic.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setCutPath(pic.getPath());
        // The list goes straight to the listener that the picker registered when iv_livePhoto was
        // tapped, with the temp file set as the cropped path.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    @Test
    public void setPasswordGoLiveRecommendAndEnd() throws Exception {
        String me = certifiedHost();
        // The class package is written straight to the backend under this host's userId with one
        // price tier of 560, which the goods list later shows as "¥560.0". Its id is kept to check
        // what a viewer is recommended.
        int mine = (Integer) BackendServer.put("classes", BackendServer.map("userId",
                call(me, "front/user/baseInfo").getAsJsonObject("obj").get("userId").getAsInt(), "name", "周末班", "priceList",
                java.util.List.of(BackendServer.map("id", 1, "classAmount", 8, "price", 560, "giveAmount", 0)))).get("id");

        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_personal);
        click(main, R.id.tv_personal_live);
        PrepareLiveRecorderActivity prepare = follow(PrepareLiveRecorderActivity.class);

        click(prepare, R.id.iv_setPassword);
        SetLivePasswordActivity pwd = follow(SetLivePasswordActivity.class);
        // This turns on the password requirement, so saving with the field still empty must be
        // refused before a real password is accepted.
        click(pwd, R.id.vg_needPassword);
        click(pwd, R.id.tv_save);
        assertEquals("请输入密码", toast());
        ((EditText) pwd.findViewById(R.id.et_password)).setText("2468");
        click(pwd, R.id.tv_save);
        waitUntil(pwd::isFinishing);
        assertEquals("直播设置保存成功", toast());

        click(prepare, R.id.btn_startRecorder);
        // Starting without a cover is rejected, which is why the picture is chosen only after this
        // check.
        assertEquals("请选择图片", toast());
        click(prepare, R.id.iv_livePhoto);
        pickPicture();
        // nanoTime makes the title unique because rooms from other tests share the backend.
        String title = "晚间爵士" + System.nanoTime();
        ((EditText) prepare.findViewById(R.id.et_LiveTitle)).setText(title);
        click(prepare, R.id.btn_startRecorder);
        waitUntil(prepare::isFinishing);
        LiveRecorderActivity recorder = follow(LiveRecorderActivity.class);

        // the room shows in the live list, locked with the password; a viewer comes in and likes
        JsonObject room = call(me, "search/liveList", "pageNum", 1, "pageSize", 10)
                .getAsJsonObject("obj").getAsJsonArray("list").get(0).getAsJsonObject();
        // The first entry of the live list is taken to be this room, and its title and stored
        // password must match what was entered on screen.
        assertEquals(title, room.get("liveName").getAsString());
        assertEquals("2468", room.get("secret").getAsString());
        String viewer = register(newPhone(), "abc123");
        // One join with the password and one like give the single watcher and single like that the
        // recorder and end screens are checked against.
        call(viewer, "front/live/watchLive", "liveId", room.get("id"), "secret", "2468");
        call(viewer, "front/live/liveLikeClick", "liveId", room.get("id"));
        TextView online = recorder.findViewById(R.id.tv_onlineCount);
        waitUntil(() -> {
            // Each check advances the main looper clock by one second, so the recorder's periodic
            // refresh can run until the online count reads 1.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return "1".equals(online.getText().toString());
        });

        // recommend one of my class-hour packages in the room
        click(recorder, R.id.iv_showGoods);
        ViewPager vp = dialog().findViewById(R.id.vp);
        waitUntil(() -> {
            RecyclerView rv = vp.findViewById(R.id.rv_goodsRecommend);
            // The page's list may not exist yet. Exactly one item means only this host's package
            // is offered.
            return rv != null && rv.getAdapter().getItemCount() == 1;
        });
        RecyclerView goods = vp.findViewById(R.id.rv_goodsRecommend);
        // Measuring and laying out at 1080 by 1000 makes the RecyclerView bind its rows; otherwise
        // findViewHolderForAdapterPosition finds no holder.
        goods.measure(0, 0);
        goods.layout(0, 0, 1080, 1000);
        View row = goods.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("周末班", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("¥560.0", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        click(row.findViewById(R.id.item));
        click(dialog().findViewById(R.id.tv_save));
        waitUntil(() -> "保存成功".equals(toast()));
        // After the row is selected and saved, the viewer's recommendation query for this room
        // must return the package id created at the start.
        assertEquals(mine, call(viewer, "front/course/myCourseRecommend", "liveId", room.get("id"))
                .getAsJsonObject("obj").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt());

        click(recorder, R.id.iv_closeLive);
        waitUntil(recorder::isFinishing);
        LiveEndActivity end = follow(LiveEndActivity.class);
        assertEquals("1", ((TextView) end.findViewById(R.id.tv_watchPeople)).getText().toString());
        assertEquals("1", ((TextView) end.findViewById(R.id.tv_getLikeCount)).getText().toString());
        // Once the room has ended, the title must be absent from the serialized live list.
        assertTrue(call(me, "search/liveList").getAsJsonObject("obj").getAsJsonArray("list").toString().indexOf(title) < 0);
    }
}
