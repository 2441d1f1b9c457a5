/*
 * Drives the class-hour package screens against the test backend. The one test publishes a package
 * with info, two price rows, a picture and a video, then checks the list and the stored record. It
 * records a learner's paid order for the higher price, checks that the package page shows that
 * buyer, renames the package and confirms both price rows remain. The enter helper types into a
 * price row the way a user would, because the rows react only to a focused field.
 */
package com.obrito.playdance.studio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.ClassHourActivity;
import com.obrito.playdance.activity.CreateCourseTimeActivity;
import com.obrito.playdance.activity.ShopManagerActivity;
import com.obrito.playdance.server.BackendServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;

/** The shop manager publishes a class-hour package (info, two prices, picture and video), sees its buyer, edits it. */
public class LessonPackTest extends StudioTest {

    /** Types into a price row's field as a user does: focus first (the screen's watchers listen while focused). */
    static void enter(RecyclerView rv, int row, int id, String text) {
        // Price rows are added asynchronously; waiting until the row exists keeps getChildAt from
        // returning null.
        waitUntil(() -> rv.getChildCount() > row);
        EditText et = rv.getChildAt(row).findViewById(id);
        et.requestFocus();
        et.setText(text);
    }

    @Test
    public void shopManagerPublishesAndEditsAPackage() throws Exception {
        String token = shopManager();
        // A seeded package becomes the second row of the list once the new one is saved.
        call(token, "front/classes/publishClasses", "name", "体验卡", "danceType", "1");
        MainActivity main = meTab();
        click(main, R.id.ll_personal_role);
        ShopManagerActivity shop = follow(ShopManagerActivity.class);
        View packs = page(shop.findViewById(R.id.vp_shopmanager), 1);
        click(packs.findViewById(R.id.iv_shopmanager_add));
        CreateCourseTimeActivity create = follow(CreateCourseTimeActivity.class);
        click(create, R.id.tv_coursetimecreate_save);
        // An empty save is refused, and the title is the first field asked for.
        assertEquals("请输入课时标题", toast());

        click(create, R.id.ll_coursetimecreate_info);
        click(create, R.id.tv_coursetimecreate_kind);
        // Row 1 of the kind pop-up is the dance type later expected in the stored record.
        pick(R.id.rv_popcreate_kind, 1, R.id.tv_item_popdancetype);
        type(create, R.id.et_coursetimecreate_title, "二十节卡");
        type(create, R.id.et_coursetimecreate_desc, "街舞常规课");
        click(create, R.id.tv_coursetimecreate_infosave);
        click(create, R.id.ll_coursetimecreate_price);
        RecyclerView prices = create.findViewById(R.id.rv_coursetimecreate);
        enter(prices, 0, R.id.et_itemcourseprice_num, "10");
        enter(prices, 0, R.id.et_itemcourseprice, "800");
        // Adding a price makes row 1, which the helper waits for before typing into it.
        click(create, R.id.tv_coursetimecreate_addprice);
        enter(prices, 1, R.id.et_itemcourseprice_num, "20");
        enter(prices, 1, R.id.et_itemcourseprice, "1500");
        click(create, R.id.tv_coursetimecreate_pricesave);
        click(create, R.id.ll_coursetimecreate_video);
        click(create, R.id.iv_coursetimecreate_img);
        click(create, R.id.rrl_coursetimecreate_imgshow);
        pickPhoto();
        click(create, R.id.iv_coursetimecreate_video);
        Thread.sleep(900);   // the picker ignores a second opening within 800 ms
        // Idling the main looper for a second runs the delayed work that was posted while the
        // thread slept.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(create, R.id.rrl_coursetimecreate_video);
        // A temporary file stands in for the chosen video, and its path is given to the picker's
        // result.
        File video = File.createTempFile("pack", ".mp4");
        Files.write(video.toPath(), new byte[]{4, 5, 6});
        LocalMedia media = new LocalMedia();
        media.setRealPath(video.getPath());
        // The result is delivered straight through the picker library's static listener, standing
        // in for a pick in its own screen.
        PictureSelectionConfig.listener.onResult(List.of(media));
        // The add icon hides once the chosen video is shown.
        waitUntil(() -> create.findViewById(R.id.iv_coursetimecreate_videoadd).getVisibility() == View.GONE);
        click(create, R.id.tv_coursetimecreate_video_save);
        click(create, R.id.tv_coursetimecreate_save);
        waitUntil(create::isFinishing);

        RecyclerView list = packs.findViewById(R.id.rv_cmine);
        waitUntil(() -> rows(list, R.id.tv_itemcourseprice_title).equals(List.of("二十节卡", "体验卡")));
        // The list row shows the lowest price with the "起" suffix, 800 out of 800 and 1500.
        assertEquals("800元起", rows(list, R.id.tv_itemcourseprice_level).get(0));
        // The first entry of the status-2 list is taken as the new package.
        JsonObject made = list(token, "front/classes/myList", "status", 2).get(0).getAsJsonObject();
        assertEquals(2, made.getAsJsonArray("priceList").size());
        // Checks the stored kind and that the picture and the video both got non-empty URLs.
        assertEquals(List.of("街舞", true, true), List.of(made.get("danceType").getAsString(),
                !made.get("picFullUrl").getAsString().isEmpty(), !made.get("videoFullUrl").getAsString().isEmpty()));

        // a learner buys it (paid as only test code can pay): the package's page lists the buyer
        String buyer = register(newPhone(), "abc123");
        int learner = call(buyer, "front/studentSelect/add", "name", "小李", "sex", 1, "birthday", "2015-05-01")
                .get("obj").getAsInt();
        // The order is for the package's second price row, the 1500 price.
        int order = call(buyer, "front/order/classesOrder", "classesId", made.get("id").getAsInt(), "classesPriceId",
                made.getAsJsonArray("priceList").get(1).getAsJsonObject().get("id").getAsInt(), "studentId", learner)
                .getAsJsonObject("obj").get("id").getAsInt();
        // Setting the stored order's status to 2 directly counts it as paid without a payment
        // step.
        BackendServer.find("order", order).put("status", 2);
        String buyerName = call(buyer, "front/user/baseInfo").getAsJsonObject("obj").get("nickName").getAsString();

        // edit from the package's page: a new title; the prices stay
        clickRow(list, 0, R.id.ll_itemcourseprice);
        ClassHourActivity hour = follow(ClassHourActivity.class);
        // The buy count loads asynchronously; 1 matches the single order.
        waitUntil(() -> "1".equals(text(hour, R.id.tv_classhour_buytimes)));
        RecyclerView buyers = page(hour.findViewById(R.id.vp_classhour), 0).findViewById(R.id.rv_partner);
        waitUntil(() -> rows(buyers, R.id.tv_item_student_name).equals(List.of(buyerName)));
        // The buyer's row shows the price of the price row they bought, in decimal form.
        assertEquals("1500.0", rows(buyers, R.id.tv_item_student_course).get(0));
        click(hour, R.id.iv_title_right);
        CreateCourseTimeActivity edit = follow(CreateCourseTimeActivity.class);
        // The editor loads the stored title before it is replaced.
        assertEquals("二十节卡", ((EditText) edit.findViewById(R.id.et_coursetimecreate_title)).getText().toString());
        type(edit, R.id.et_coursetimecreate_title, "二十节街舞卡");
        click(edit, R.id.tv_coursetimecreate_save);
        waitUntil(edit::isFinishing);
        waitUntil(() -> rows(list, R.id.tv_itemcourseprice_title).equals(List.of("二十节街舞卡", "体验卡")));
        // Both price rows are still stored after the title-only edit.
        assertEquals(2, list(token, "front/classes/myList", "status", 2).get(0).getAsJsonObject()
                .getAsJsonArray("priceList").size());
        settle();   // the last answers arrive before the screens close
    }
}
