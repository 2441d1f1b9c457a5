/*
 * Exercises the course and class-hour flows under Robolectric: finding packages by city and
 * distance, course detail with ratings and dance room, learner profiles, buying and paying,
 * managing orders through cancel, pay and refund, and favourites. Static helpers seed products,
 * ratings and orders straight into BackendServer. Other helpers collect the texts of view trees
 * and force RecyclerViews through layout so rows can be found by what they show. Each test then
 * drives screens with click, follow and waitUntil, and checks both the views and the backend state
 * afterwards. order is public so other tests, such as the order-notice test in MessageTest, can
 * create paid orders the same way.
 */
package com.obrito.playdance.courses;

import static com.obrito.playdance.server.BackendServer.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obrito.playdance.AppTest;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.ChooseAreaActivity;
import com.obrito.playdance.activity.CourseDetailActivity;
import com.obrito.playdance.fragment.BlockFragment;
import com.obrito.playdance.server.BackendServer;
import com.obrito.playdance.server.CoursesRoutes;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class CoursesTest extends AppTest {

    /**
     * Supplies ids for price-list entries. It starts at 900000 and is incremented atomically, so
     * each entry gets its own id; every classes product takes two ids.
     */
    static final AtomicInteger PRICE_IDS = new AtomicInteger(900000);

    /** A class-hour package (classes) or course, as a studio would publish it, at lat/lng in a city. */
    static Map<String, Object> product(String coll, String name, int price, String city, double lat, double lng) {
        // The dance room's address stores longitude in x and latitude in y, which the distance
        // filter in findPackagesByCityAndDistance depends on. The single teacher's nickname is
        // "老师" plus the product name, as the detail test expects.
        Map<String, Object> rec = new LinkedHashMap<>(map("userId", 0, "name", name, "description", "学" + name,
                "danceType", "街舞", "cityCode", city, "picUrl", "", "videoUrl", "",
                "address", map("name", "舞室" + name, "fullAddress", "深圳市南山区", "detailAddress", "1号",
                        "contactPhone", "0755-1234", "picFullUrl", "", "videoFullUrl", "", "x", lng, "y", lat),
                "teacherList", List.of(map("userId", 1, "nickName", "老师" + name, "remark", "", "userPicUrl", ""))));
        // A classes product gets two price tiers: 10 classes plus 2 given at price, and 20 classes
        // plus 5 given at twice the price. For example, a price of 900 gives tiers of 900 and
        // 1800.
        if (coll.equals("classes")) {
            rec.put("priceList", List.of(
                    map("id", PRICE_IDS.incrementAndGet(), "classAmount", 10, "giveAmount", 2, "price", price, "choose", false),
                    map("id", PRICE_IDS.incrementAndGet(), "classAmount", 20, "giveAmount", 5, "price", price * 2, "choose", false)));
        } else {
            // Any collection other than classes gets a single price, 8 classes, a 90-minute
            // duration and a fixed start time instead of tiers.
            rec.put("price", price);
            rec.put("totalClasses", 8);
            rec.put("costTime", "90");
            rec.put("startTime", "2030-01-01 19:00");
        }
        // Callers read the stored record's "id" from the returned map.
        return BackendServer.put(coll, rec);
    }

    static String unique(String what) {
        // Appends the low eight decimal digits of nanoTime so names from earlier runs against the
        // same backend are unlikely to clash. For example, a nanoTime ending in 123456789 gives
        // the suffix 23456789.
        return what + System.nanoTime() % 100000000;
    }

    static <T extends View> T view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    /** The texts of every view in a list's rows (bound rows only). */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Buttons and EditTexts extend TextView, so their labels and contents are collected too.
        // The parent's text comes before its children's, in tree order.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static RecyclerView laidOut(RecyclerView list) {
        // A measure spec of 0 is UNSPECIFIED, and the tall 100000-pixel layout lets far more rows
        // become children than a screen-sized layout would.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 100000);
        return list;
    }

    /**
     * Lays the list out first, then returns the first attached row whose subtree holds a view with
     * exactly this text. It returns null otherwise, which the waitUntil loops rely on.
     */
    static View rowWith(RecyclerView list, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Main -> 街区 tab -> page i of the block tabs (0 发现, 1 课时, 2 课程). */
    static Fragment blockPage(MainActivity main, int i) {
        click(main, R.id.tv_main_block);
        BlockFragment block = null;
        // Keeps the last BlockFragment the fragment manager lists.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BlockFragment) block = (BlockFragment) f;
        }
        SlidingTabLayout tabs = view(block, R.id.tabLayout);
        // The click goes to the view that holds the tab's title rather than to the title text
        // itself.
        click((View) tabs.getTitleView(i).getParent());
        settle();
        ViewPager pager = view(block, R.id.viewPager);
        // Returns the fragment the pager adapter holds for page i, whose view holds that page's
        // list.
        return ((MyPagerAdapter) pager.getAdapter()).getItem(i);
    }

    @Test
    public void findPackagesByCityAndDistance() {
        // Two Shenzhen (440300) packages lie at different distances, and a third sits in city
        // 110100 so the city filter can drop it.
        String near = unique("近课时"), far = unique("远课时"), other = unique("京课时");
        product("classes", near, 800, "440300", 22.54, 113.93);
        product("classes", far, 600, "440300", 22.70, 114.20);
        product("classes", other, 700, "110100", 39.90, 116.40);
        MainActivity main = start(MainActivity.class);
        Fragment page = blockPage(main, 1);
        RecyclerView list = view(page, R.id.rv_blockcourse);
        waitUntil(() -> rowWith(list, near) != null);

        click(main, R.id.tv_block_city);
        ChooseAreaActivity area = follow(ChooseAreaActivity.class);
        RecyclerView areas = area.findViewById(R.id.rv_choose_area);
        waitUntil(() -> rowWith(areas, "广东省") != null);
        click(rowWith(areas, "广东省").findViewById(R.id.tv_item_choose_area));
        waitUntil(() -> rowWith(areas, "深圳市") != null);
        click(rowWith(areas, "深圳市").findViewById(R.id.tv_item_choose_area));
        // Picking a city finishes ChooseAreaActivity. Its result code and intent are handed to
        // main by hand through receiveResult, using a request intent tagged with type 2.
        assertTrue(area.isFinishing());
        shadowOf(main).receiveResult(new Intent(main, ChooseAreaActivity.class).putExtra("type", 2),
                shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        assertEquals("深圳市", ((TextView) main.findViewById(R.id.tv_block_city)).getText().toString());
        // Once 深圳市 is chosen, the package from the other city leaves the list and the far Shenzhen
        // package is shown.
        waitUntil(() -> rowWith(list, other) == null && rowWith(list, far) != null);
        assertTrue(rowWith(list, near) != null);

        // The location is 22.54, 113.94. That is about 1 km east of the near package (0.01 degree
        // of longitude at 22.5 degrees north) and roughly 32 km from the far one, so only the near
        // package is within the 2 km option.
        System.setProperty("playdance.lat", "22.54");
        System.setProperty("playdance.lng", "113.94");
        click(view(page, R.id.tv_course_rankdistance));   // not granted yet: asks, and locates once granted
        // The location permission request is captured, both location permissions are granted, and
        // the grant result is delivered to main by hand.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        settle();
        // Closes the first dialog, which was opened once the permission was granted.
        click(dialog().findViewById(R.id.tv_course_rank_cancel));
        click(view(page, R.id.tv_course_rankdistance));   // granted: locates at once
        settle();
        RecyclerView rows = dialog().findViewById(R.id.rv_course_rankdistance);
        // Picks the "2km以内" option and confirms it, after which the far package must leave the
        // list.
        click(rowWith(rows, "2km以内").findViewById(R.id.tv_item_popsex));
        click(dialog().findViewById(R.id.tv_course_rank_confirm));
        waitUntil(() -> rowWith(list, far) == null);
        assertTrue(rowWith(list, near) != null);

        click(rowWith(list, near).findViewById(R.id.ll_blockcourse));
        CourseDetailActivity detail = follow(CourseDetailActivity.class);
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_course_title)).getText().toString().equals(near));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static <T extends Fragment> T page(androidx.fragment.app.FragmentActivity a, Class<T> cls, int i) {
        List<T> out = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) out.add(cls.cast(f));
        }
        // Returns the i-th fragment of the class, in the order the fragment manager lists them.
        // ArrayList.get throws if there are fewer than i + 1.
        return out.get(i);
    }

    static Fragment personal(MainActivity main) {
        click(main, R.id.tv_main_personal);
        settle();
        return page(main, com.obrito.playdance.fragment.PersonalFragment.class, 0);
    }

    static void rate(Object courseId, String userToken, int score, String content) {
        // Each rating is written straight into the backend under the rater's user id. The scores 5
        // and 4 used below average to the 4.5 checked on the detail screen.
        Object uid = call(userToken, "front/user/baseInfo").getAsJsonObject("obj").get("userId").getAsInt();
        BackendServer.put("rating", new LinkedHashMap<>(map("userId", uid, "courseId", courseId, "score", score,
                "content", content, "description", "")));
    }

    @Test
    public void viewCourseDetailWithCommentsAndDanceRoom() {
        String name = unique("爵士课程");
        Map<String, Object> course = product("course", name, 1999, "440300", 22.54, 113.93);
        rate(course.get("id"), register(newPhone(), "abc123"), 5, "很好" + name);
        rate(course.get("id"), register(newPhone(), "abc123"), 4, "不错" + name);
        login();   // the stand-in serves front/comment/... to a session only
        MainActivity main = start(MainActivity.class);
        Fragment find = blockPage(main, 0);
        RecyclerView hot = view(find, R.id.rv_blockfind_hot);
        waitUntil(() -> rowWith(hot, name) != null);
        click(rowWith(hot, name).findViewById(R.id.ll_blockfind_hot));
        CourseDetailActivity detail = follow(CourseDetailActivity.class);
        waitUntil(() -> text(detail, R.id.tv_course_title).equals(name));
        // The integer price 1999 is shown with one decimal place, as "¥1999.0".
        assertEquals("¥1999.0", text(detail, R.id.tv_course_price));
        assertEquals("老师" + name, text(detail, R.id.tv_course_teacher));
        // The count text reflects the two ratings seeded above.
        assertEquals("2条评价", text(detail, R.id.tv_course_comment));
        assertEquals("4.5", text(detail, R.id.tv_course_commentscore));
        waitUntil(() -> rowWith(detail.findViewById(R.id.rv_course_comment), "很好" + name) != null);

        click(detail, R.id.ll_course_comment);
        com.obrito.playdance.activity.CommentActivity comments = follow(com.obrito.playdance.activity.CommentActivity.class);
        RecyclerView rows = comments.findViewById(R.id.rv_comment);
        waitUntil(() -> rowWith(rows, "很好" + name) != null && rowWith(rows, "不错" + name) != null);

        // The detail screen was never finished, so its dance-room entry can still be clicked after
        // the comment list opens.
        click(detail, R.id.ll_course_danceroom);
        com.obrito.playdance.activity.BrandVideoActivity room = follow(com.obrito.playdance.activity.BrandVideoActivity.class);
        assertEquals("舞室" + name, text(room, R.id.tv_brand_video_name));
        assertEquals("深圳市南山区1号", text(room, R.id.tv_brand_video_address));

        // Clearing the stored token logs the user out, so collecting must start LoginActivity
        // instead.
        com.obrito.playdance.util.SPUtil.setInfo("token", "");
        click(detail, R.id.iv_course_collect);   // logged out: the app asks to log in first
        assertEquals(com.obrito.playdance.activity.LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Fills the learner form (name, sex from the dialog, birthday from the date picker) of either screen. */
    static void fillLearner(Activity a, int nameId, int sexId, int birthId, String name) {
        ((TextView) a.findViewById(nameId)).setText(name);
        // The sex and birthday fields each open a dialog; settle lets it appear before dialog() is
        // used to reach it.
        click(a, sexId);
        settle();
        click(rowWith(dialog().findViewById(R.id.rv_popimproveinfo_sex), "女").findViewById(R.id.tv_item_popsex));
        click(a, birthId);
        settle();
        ((android.widget.DatePicker) dialog().findViewById(R.id.dp_popimproveinfo)).updateDate(2015, 2, 5);
        click(dialog().findViewById(R.id.tv_popimproveinfo_birthdaychoose));
    }

    static JsonArray learners(String token) {
        return call(token, "front/studentSelect/list").getAsJsonArray("obj");
    }

    @Test
    public void manageLearnerProfiles() {
        String token = login();
        MainActivity main = start(MainActivity.class);
        click(view(personal(main), R.id.iv_personal_setting));
        com.obrito.playdance.activity.SettingActivity setting = follow(com.obrito.playdance.activity.SettingActivity.class);
        click(setting, R.id.tv_setting_learninfo);
        com.obrito.playdance.activity.EditStudentActivity edit = follow(com.obrito.playdance.activity.EditStudentActivity.class);
        RecyclerView list = edit.findViewById(R.id.rv_editstudent_user);
        for (String name : new String[]{"小明", "小红"}) {
            // The learner form is opened empty and saved without a name first, which must only
            // produce the name prompt.
            click(edit, R.id.tv_editstudent_one);
            click(edit, R.id.tv_editstudent_usersave);
            assertEquals("请输入姓名", toast());
            fillLearner(edit, R.id.et_editstudent_username, R.id.tv_editstudent_usersex, R.id.tv_editstudent_userbirth, name);
            click(edit, R.id.tv_editstudent_usersave);
            waitUntil(() -> rowWith(list, name) != null);
        }
        // The learner form section stays visible after both saves.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_editstudent_one).getVisibility());
        // Editing 小红 and saving must replace her row with 小兰 rather than add a row, so the backend
        // still holds 2 learners.
        click(rowWith(list, "小红").findViewById(R.id.tv_itemuserlist_edit));
        ((TextView) edit.findViewById(R.id.et_editstudent_username)).setText("小兰");
        click(edit, R.id.tv_editstudent_usersave);
        waitUntil(() -> rowWith(list, "小兰") != null && rowWith(list, "小红") == null);
        JsonArray saved = learners(token);
        assertEquals(2, saved.size());
        // Both learners were saved with the same sex and birthday, so checking the first entry
        // covers either.
        assertEquals("2015-3-5", saved.get(0).getAsJsonObject().get("birthday").getAsString());
        assertEquals("女", saved.get(0).getAsJsonObject().get("sexStr").getAsString());
    }

    @Test
    public void buyPackageWithNewLearnerPaymentStaysUnpaid() {
        String token = login();
        String name = unique("拉丁课时");
        Map<String, Object> classes = product("classes", name, 900, "440300", 22.54, 113.93);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("id", (int) classes.get("id")).putExtra("type", 1);
        CourseDetailActivity detail = start(CourseDetailActivity.class, open);
        waitUntil(() -> text(detail, R.id.tv_course_title).equals(name));
        click(detail, R.id.tv_course_topay);
        com.obrito.playdance.activity.CreateOrderActivity order = follow(com.obrito.playdance.activity.CreateOrderActivity.class);
        // The total shows the first price tier, 900 for 10 classes plus 2 given.
        assertEquals("¥900.0", text(order, R.id.tv_createorder_pricetotal));
        click(order, R.id.ll_createorder_useradd);
        click(order, R.id.tv_createorder_two);
        click(order, R.id.tv_createorder_usersave);
        assertEquals("请输入姓名", toast());
        fillLearner(order, R.id.et_createorder_username, R.id.tv_createorder_usersex, R.id.tv_createorder_userbirth, "小芳");
        click(order, R.id.tv_createorder_usersave);
        RecyclerView list = order.findViewById(R.id.rv_createorder_user);
        waitUntil(() -> rowWith(list, "小芳") != null);
        click(rowWith(list, "小芳").findViewById(R.id.tv_itemuserlist_choose));
        assertEquals("小芳", text(order, R.id.tv_createorder_username));
        click(order, R.id.tv_createorder_topay);
        // Submitting the order reveals the payment panel that holds the pay button.
        waitUntil(() -> order.findViewById(R.id.ll_createorder_four).getVisibility() == View.VISIBLE);

        click(order, R.id.tv_createorder_pay);          // Alipay (the stand-in answers: cancelled)
        waitUntil(() -> "用户取消".equals(toast()));
        // The list with status "1" and type 1 must hold the new order at index 0, still unpaid
        // after the cancelled Alipay attempt.
        JsonObject mine = call(token, "front/order/list", "status", "1", "type", 1).getAsJsonObject("obj")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(name, mine.get("productName").getAsString());
        assertEquals(10, mine.get("totalClasses").getAsInt());   // bought; the 2 given are giveAmount
        assertEquals("待付款", mine.get("statusStr").getAsString());

        click(order, R.id.rb_createorder_wechatpay);    // WeChat: the result comes back through WXPayEntryActivity
        click(order, R.id.tv_createorder_pay);
        settle();
        // After WeChat pay, the order screen stays open until the ebWechatPay event is posted on
        // EventBus. The screen is expected to be finishing as soon as post returns.
        assertFalse(order.isFinishing());
        org.greenrobot.eventbus.EventBus.getDefault().post(com.obrito.playdance.okhttp.Const.ebWechatPay);
        assertTrue(order.isFinishing());
    }

    /** An order made through the backend as CreateOrderActivity makes it; paid when asked (test-only). */
    public static int order(String token, Map<String, Object> course, boolean paid) {
        // Reuses the account's first learner, or adds one named "小强" when the account has none.
        // manageOrdersCancelPayRefund expects that name on the order detail.
        int learner = learners(token).size() > 0 ? learners(token).get(0).getAsJsonObject().get("id").getAsInt() : 0;
        if (learner == 0) {
            call(token, "front/studentSelect/add", "name", "小强", "sex", 1, "birthday", "2012-1-1");
            learner = learners(token).get(0).getAsJsonObject().get("id").getAsInt();
        }
        // One unit is ordered for the learner, with ticketId and ticketPrice passed empty; the new
        // order's id is read from the response.
        int id = call(token, "front/order/courseOrder", "courseId", course.get("id"), "amount", 1, "studentId", learner,
                "ticketId", "", "ticketPrice", "").getAsJsonObject("obj").get("id").getAsInt();
        // CoursesRoutes.paid marks the order paid in the backend, and the paid order shows as
        // completed.
        if (paid) CoursesRoutes.paid(id);
        return id;
    }

    @Test
    public void manageOrdersCancelPayRefund() {
        String token = login();
        Map<String, Object> course = product("course", unique("现代舞课程"), 500, "440300", 22.54, 113.93);
        // Orders are created as pending, then toPay, then paid. The list shows the newest first,
        // so adapter positions 0, 1 and 2 hold paid, toPay and pending.
        int pending = order(token, course, false), toPay = order(token, course, false), paid = order(token, course, true);
        MainActivity main = start(MainActivity.class);
        click(view(personal(main), R.id.tv_personal_order));
        com.obrito.playdance.activity.MyOrderActivity orders = follow(com.obrito.playdance.activity.MyOrderActivity.class);
        Fragment all = page(orders, com.obrito.playdance.fragment.MyOrderFragment.class, 0);
        RecyclerView list = view(all, R.id.rv_myorder);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // The three status labels must be two "待付款" and one "已完成".
        assertEquals(3, texts(laidOut(list)).stream().filter(t -> t.equals("待付款") || t.equals("已完成")).count());

        click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_order_cancel));  // oldest: pending
        waitUntil(() -> "订单已取消".equals(toast()) && texts(laidOut(list)).contains("已取消"));
        assertEquals("已取消", BackendServer.view("order", BackendServer.find("order", pending), null).get("statusStr"));

        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_order_pay));
        com.obrito.playdance.activity.PayOrderActivity pay = follow(com.obrito.playdance.activity.PayOrderActivity.class);
        assertEquals(toPay, pay.getIntent().getIntExtra("id", 0));
        click(pay, R.id.tv_payorder_pay);
        waitUntil(() -> "用户取消".equals(toast()));
        // A cancelled payment leaves the order at status 1 in the backend.
        assertEquals(1, BackendServer.find("order", toPay).get("status"));

        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_order));
        com.obrito.playdance.activity.MyOrderDetailActivity detail = follow(com.obrito.playdance.activity.MyOrderDetailActivity.class);
        waitUntil(() -> text(detail, R.id.tv_orderdetail_username).equals("小强"));
        assertEquals("订单已完成", text(detail, R.id.tv_orderdetail_title));
        click(detail, R.id.tv_orderdetail_payback);
        com.obrito.playdance.activity.MyOrderPaybackActivity refund = follow(com.obrito.playdance.activity.MyOrderPaybackActivity.class);
        // The refund amount equals the course price of 500, shown with one decimal place.
        waitUntil(() -> text(refund, R.id.tv_order_payback_backprice).equals("¥500.0"));
        click(refund, R.id.tv_order_payback_confirm);
        assertEquals("请输入退款原因", toast());
        ((TextView) refund.findViewById(R.id.et_order_payback_reson)).setText("时间冲突");
        click(refund, R.id.tv_order_payback_confirm);
        waitUntil(() -> "退款已提交".equals(toast()));
        // Type 2 lists refunds; the first entry must be the paid order, marked as submitted.
        JsonArray refunds = call(token, "front/order/list", "type", 2, "status", "").getAsJsonObject("obj").getAsJsonArray("list");
        assertEquals(paid, refunds.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals("已提交退款", refunds.get(0).getAsJsonObject().get("statusStr").getAsString());
    }

    @Test
    public void keepFavourites() {
        String token = login();
        String course = unique("芭蕾课程"), classes = unique("芭蕾课时");
        Map<String, Object> c = product("course", course, 300, "440300", 22.54, 113.93);
        Map<String, Object> k = product("classes", classes, 400, "440300", 22.54, 113.93);
        for (Map<String, Object> rec : List.of(c, k)) {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                    .putExtra("id", (int) rec.get("id")).putExtra("type", rec == c ? 2 : 1);
            CourseDetailActivity detail = start(CourseDetailActivity.class, open);
            waitUntil(() -> text(detail, R.id.tv_course_title).equals(rec.get("name")));
            click(detail, R.id.iv_course_titlecollect);
            waitUntil(() -> "收藏成功".equals(toast()));
        }
        MainActivity main = start(MainActivity.class);
        click(view(personal(main), R.id.tv_personal_collect));
        com.obrito.playdance.activity.MyCollectActivity mine = follow(com.obrito.playdance.activity.MyCollectActivity.class);
        RecyclerView list = view(page(mine, com.obrito.playdance.fragment.MyCollectFragment.class, 0), R.id.rv_mycollect);
        waitUntil(() -> rowWith(list, course) != null && rowWith(list, classes) != null);
        // The classes favourite shows its dance type and the 10 classes of its first price tier.
        assertTrue(texts(list).contains("街舞  共10节课"));

        click(rowWith(list, course).findViewById(R.id.ll_collect));
        CourseDetailActivity detail = follow(CourseDetailActivity.class);
        waitUntil(() -> text(detail, R.id.tv_course_title).equals(course));
        // Tapping collect on an already collected course removes it, so the backend list
        // afterwards holds only the classes package.
        click(detail, R.id.iv_course_collect);
        waitUntil(() -> "取消收藏成功".equals(toast()));
        JsonArray left = call(token, "front/storeup/storeList", "pageNum", 1, "pageSize", 20).getAsJsonObject("obj").getAsJsonArray("list");
        assertEquals(1, left.size());
        assertEquals(classes, left.get(0).getAsJsonObject().get("name").getAsString());
    }
}
