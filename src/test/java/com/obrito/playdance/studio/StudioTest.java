package com.obrito.playdance.studio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.obrito.playdance.AppTest;
import com.obrito.playdance.activity.CourseDescActivity;
import com.obrito.playdance.activity.CreateCourseActivity;
import com.obrito.playdance.MainActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obrito.playdance.R;
import com.obrito.playdance.server.BackendServer;
import com.obrito.playdance.util.SPUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;


/** Base of the studio tests: the me tab as the entry. */
public abstract class StudioTest extends AppTest {

    /** A settled brand's owner (role 21), made through the backend as the app's settle-in does; returns his token. */
    static String brandOwner() {
        String phone = newPhone();
        String token = register(phone, "abc123");
        call(token, "front/setting/auth", "realName", "店主", "idCard", "110101199001011234", "frontPic", "f", "backPic", "b");
        call(token, "front/factory/brand/joinApply", "name", "舞社" + phone, "danceTypes", "1,2", "area", "1",
                "roomAmount", "1", "teacherAmount", "1", "provinceCode", "", "cityCode", "", "countyCode", "",
                "detailAddress", "中山路1号", "description", "好舞社", "agree", 1, "picUrl", "k1");
        return token;
    }

    /** The shop manager (role 22) the owner sets for his brand, logged in as LoginActivity does it. */
    static String shopManager() {
        String owner = brandOwner();
        String phone = newPhone();
        Object ownerId = call(owner, "front/user/baseInfo").getAsJsonObject("obj").get("userId").getAsString();
        Object factoryId = BackendServer.find("user", ownerId).get("factoryId");
        call(owner, "front/factory/brand/setManager", "factoryId", factoryId, "name", phone, "pwd", "abc123",
                "level", "1", "realname", "李店长", "age", "30", "sex", 1, "phone", phone);
        return loginAs(phone);
    }

    static String loginAs(String phone) {
        String token = call(null, "front/login", "name", phone, "password", "abc123").getAsJsonObject("obj").get("token").getAsString();
        SPUtil.setInfo("token", token);
        SPUtil.setInfo("UserId", call(token, "front/user/baseInfo").getAsJsonObject("obj").get("userId").getAsString());
        return token;
    }

    static JsonArray list(String token, String path, Object... kv) {
        return call(token, path, kv).getAsJsonObject("obj").getAsJsonArray("list");
    }

    /** Clicks the item view with this id in row pos of the list with id listId inside the dialog shown last. */
    static void pick(int listId, int pos, int itemId) {
        RecyclerView rv = dialog().findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        click(rv.getChildAt(pos).findViewById(itemId));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The texts of the view with id itemId in every row of a list. */
    static List<String> rows(RecyclerView rv, int itemId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(itemId)).getText().toString());
        }
        return out;
    }

    static MainActivity meTab() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_personal);
        settle();
        return main;
    }

    /** The brand id of a shop manager's brand. */
    static int brandId(String token) {
        return call(token, "front/factory/brand/managerBrand").getAsJsonObject("obj").get("id").getAsInt();
    }

    /** Two open dance rooms of the brand, stored as the room screens store them; returns their names. */
    static List<String> rooms(int brandId) {
        List<String> names = new ArrayList<>();
        for (String n : new String[]{"大教室" + newPhone(), "小教室" + newPhone()}) {
            BackendServer.put("danceroom", BackendServer.map("factoryId", brandId, "name", n, "status", 2, "area", 80,
                    "capacity", 20, "picFullUrl", "", "minPrice", "0", "commentScore", "0", "detailAddress", "",
                    "factoryName", "", "videoFullUrl", ""));
            names.add(n);
        }
        return names;
    }

    /** Hands the result a sub-screen set back to the screen that started it for a result (parcelled, as Android does). */
    static void back(Activity parent, Activity child) {
        android.content.Intent result = shadowOf(child).getResultIntent();
        if (result != null) {
            android.os.Parcel p = android.os.Parcel.obtain();
            result.writeToParcel(p, 0);
            p.setDataPosition(0);
            result = android.content.Intent.CREATOR.createFromParcel(p);
            p.recycle();
        }
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), result);
        settle();
    }

    /** What the picture picker hands back: one picked (and cropped) image file. */
    static void pickPhoto() throws IOException {
        File photo = File.createTempFile("pic", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getPath());
        media.setCutPath(photo.getPath());
        PictureSelectionConfig.listener.onResult(List.of(media));
    }

    /** Clicks the view with id itemId in row pos of a list on screen. */
    static void clickRow(RecyclerView rv, int pos, int itemId) {
        waitUntil(() -> rv.getChildCount() > pos);
        click(rv.getChildAt(pos).findViewById(itemId));
    }

    /** Turns a pager to page pos and returns that page's fragment view. */
    static View page(ViewPager pager, int pos) {
        pager.setCurrentItem(pos);
        settle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pos).getView();
    }

    /** Clicks the view with id itemId in the item at adapter position pos, scrolled into view. */
    static void clickItem(RecyclerView rv, int pos, int itemId) {
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        rv.scrollToPosition(pos);
        settle();
        click(rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(itemId));
    }

    /** Waits out the real picker's 800 ms in which it ignores a second opening. */
    static void waitForPickerReopen() throws Exception {
        Thread.sleep(900);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** What the video picker hands back: one video file. */
    static void pickVideo() throws IOException {
        File video = File.createTempFile("video", ".mp4");
        Files.write(video.toPath(), new byte[]{4, 5, 6});
        LocalMedia media = new LocalMedia();
        media.setRealPath(video.getPath());
        PictureSelectionConfig.listener.onResult(List.of(media));
    }

    /** On the course form: the picture and video of the media screen, saved. */
    static void courseMedia(CreateCourseActivity create) throws Exception {
        click(create, R.id.ll_creatcourse_photo);
        CourseDescActivity desc = follow(CourseDescActivity.class);
        click(desc, R.id.iv_coursedesc_img);
        click(desc, R.id.rrl_coursedesc_imgshow);
        pickPhoto();
        click(desc, R.id.iv_coursedesc_video);
        waitForPickerReopen();
        click(desc, R.id.rrl_coursedesc_video);
        pickVideo();
        waitUntil(() -> desc.findViewById(R.id.iv_coursedesc_videoadd).getVisibility() == View.GONE);
        click(desc, R.id.tv_coursedesc_imgsave);
        back(create, desc);
    }
}
