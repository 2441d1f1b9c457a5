/*
 * Runs a brand manager's shop screens end to end: dance rooms, room and slot prices, refunds,
 * class-hour packages and brand settings. Static helpers seed users, brands, rooms and orders into
 * BackendServer and reach the role screen from the Me tab. They also lay out RecyclerViews by hand
 * so rows can be clicked, and use reflection on PictureSelector and WheelView to feed a picked
 * file or a wheel choice. Each test seeds data, walks the UI, then checks what was stored with
 * direct API calls. FranchiseeTest reuses user, brand, room, rolePanel, count, row and text.
 */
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
import static org.robolectric.Shadows.shadowOf;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.obrito.playdance.activity.AddressActivity;
import com.obrito.playdance.activity.BrandVideoActivity;
import com.obrito.playdance.activity.ChooseAreaActivity;
import com.obrito.playdance.activity.ClassHourActivity;
import com.obrito.playdance.activity.CreateBrandActivity;
import com.obrito.playdance.activity.CreateDanceroomActivity;
import com.obrito.playdance.activity.DanceRoomActivity;
import com.obrito.playdance.activity.DanceroomDayPriceActivity;
import com.obrito.playdance.activity.DanceroomDetailActivity;
import com.obrito.playdance.activity.DanceroomPriceActivity;
import com.obrito.playdance.activity.ShopManagerActivity;
import com.obrito.playdance.server.BackendServer;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obrito.playdance.activity.RefundActivity;
import android.content.Intent;

import com.obrito.playdance.activity.CourseOrderActivity;
import com.obrito.playdance.jpush.MyReceiver;

import org.robolectric.RuntimeEnvironment;

import android.widget.PopupWindow;

import java.io.File;
import java.time.LocalDate;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Brand shop and dance rooms, room prices, orders and refunds. */
public class ShopTest extends AppTest {

    /** A logged-in user with the given role; returns the user's record. */
    static Map<String, Object> user(int role) {
        // login must run first, since its stored UserId picks the record. The role is then written
        // into that record, and the role panel's target screen depends on it: 11 for franchisee,
        // 12 and 22 for manager in these tests.
        login();
        Map<String, Object> u = BackendServer.find("user", com.obrito.playdance.util.SPUtil.getInfo("UserId"));
        u.put("role", role);
        return u;
    }

    static Map<String, Object> brand(Object managerId, Object founderId) {
        // A name taken from nanoTime modulo 100000 stays short and varies between calls. managerId
        // and founderId decide whether the brand shows up for a manager (brand(me, 0)) or a
        // franchisee (brand(0, me)).
        return BackendServer.put("brand", BackendServer.map("name", "厂牌" + System.nanoTime() % 100000,
                "managerId", managerId, "founderId", founderId, "fullAddress", "广东省广州市", "detailAddress", "天河路1号"));
    }

    static Map<String, Object> room(Object factoryId, String name) {
        // Only factoryId and name vary; area, capacity, media names and status 2 are the same for
        // every seeded room.
        return BackendServer.put("danceroom", BackendServer.map("factoryId", factoryId, "name", name, "area", 80,
                "capacity", 20, "picUrl", "p.png", "videoUrl", "v.mp4", "status", 2));
    }

    /** Me tab -> role panel: the screen the role opens. */
    static <T extends Activity> T rolePanel(Class<T> cls) {
        // Waits for the role entry to become visible before tapping it. follow then returns the
        // activity that tap started, typed as cls.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_personal);
        waitUntil(() -> main.findViewById(R.id.ll_personal_role).getVisibility() == View.VISIBLE);
        click(main, R.id.ll_personal_role);
        return follow(cls);
    }

    static int count(Activity a, int rv) {
        RecyclerView list = a.findViewById(rv);
        // A list with no adapter yet counts as 0, so waitUntil conditions can poll before data
        // arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static View row(Activity a, int rv, int pos) {
        RecyclerView list = a.findViewById(rv);
        // Laying the list out at 1080×5000 binds the rows that fit. pos must fall within that
        // height, or no holder is found.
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

    /** PictureSelector ignores an open within 800 ms of the last one (its own static clock mark). */
    static void pickLater() throws Exception {
        java.lang.reflect.Field last = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Half of Long.MIN_VALUE puts the mark far in the past, so the next open falls well
        // outside the 800 ms window.
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    static void pick(String name) throws Exception {
        // The given name becomes the temp file's suffix, e.g. .jpg or .mp4. Three bytes give the
        // file some content.
        File f = File.createTempFile("pick", name);
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setRealPath(f.getPath());
        m.setCutPath(f.getPath());
        // Delivers the file to the selector's static result listener, as a user's pick would. Each
        // call follows the click that opened a selector.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(m));
    }

    @Test
    public void managerAddsADanceRoomAndOpensIt() throws Exception {
        // Role 12 makes the role panel open ShopManagerActivity.
        Map<String, Object> me = user(12);
        Map<String, Object> brand = brand(me.get("id"), 0);
        room(brand.get("id"), "一号舞蹈室");
        ShopManagerActivity shop = rolePanel(ShopManagerActivity.class);
        // The shop page shows the brand's room count: 1 from the seeded room.
        waitUntil(() -> text(shop, R.id.tv_shopmanager_danceroom).equals("1"));
        click(shop, R.id.ll_shopmanager_danceroom);
        DanceRoomActivity rooms = follow(DanceRoomActivity.class);
        waitUntil(() -> count(rooms, R.id.rv_danceroom) == 1);

        click(rooms, R.id.iv_danceroom_add);
        CreateDanceroomActivity create = follow(CreateDanceroomActivity.class);
        // With an empty form, the name is checked first; once name, area and capacity are typed,
        // the missing image is reported next.
        click(create, R.id.tv_danceroomsetting_save);
        assertEquals("请输入舞蹈室名称", toast());
        type(create, R.id.et_danceroomsetting_name, "二号舞蹈室");
        type(create, R.id.et_danceroomsetting_area, "120");
        type(create, R.id.et_danceroomsetting_capacity, "30");
        click(create, R.id.tv_danceroomsetting_save);
        assertEquals("请上传图片", toast());
        // The image and video selectors open within moments of each other, so the debounce mark is
        // reset before each open.
        pickLater();
        click(create, R.id.rrl_danceroomsetting_imgshow);
        pick(".jpg");
        pickLater();
        click(create, R.id.rrl_danceroomsetting_video);
        pick(".mp4");
        // Pending work from the two picks is run before saving.
        settle();
        click(create, R.id.tv_danceroomsetting_save);
        waitUntil(() -> "提交成功".equals(toast()));
        waitUntil(() -> count(rooms, R.id.rv_danceroom) == 2);
        // Queried without a token. The newest room is expected first, so index 0 is the room just
        // created with its typed name and capacity.
        JsonObject made = call(null, "search/factory/danceroom/list", "factoryId", brand.get("id"))
                .getAsJsonObject("obj").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("二号舞蹈室", made.get("name").getAsString());
        assertEquals(30, made.get("capacity").getAsInt());
        assertTrue(made.get("videoFullUrl").getAsString().startsWith("http"));

        // Row 0 is the new room, which the detail screen's title confirms.
        click(row(rooms, R.id.rv_danceroom, 0).findViewById(R.id.ll_item_danceroom));
        DanceroomDetailActivity detail = follow(DanceroomDetailActivity.class);
        waitUntil(() -> text(detail, R.id.tv_danceroom_name).equals("二号舞蹈室"));
    }

    /** The DanceRoom list of a new manager's brand with two rooms; the first row opens the newer room. */
    static DanceroomDetailActivity roomDetail(Map<String, Object> brand) {
        ShopManagerActivity shop = rolePanel(ShopManagerActivity.class);
        // Callers seed exactly two rooms, so the count must reach 2 before the list is opened.
        waitUntil(() -> text(shop, R.id.tv_shopmanager_danceroom).equals("2"));
        click(shop, R.id.ll_shopmanager_danceroom);
        DanceRoomActivity rooms = follow(DanceRoomActivity.class);
        waitUntil(() -> count(rooms, R.id.rv_danceroom) == 2);
        click(row(rooms, R.id.rv_danceroom, 0).findViewById(R.id.ll_item_danceroom));
        return follow(DanceroomDetailActivity.class);
    }

    static String slotText(Activity a, int rv, int pos) {
        // The slot label combines price and lock state, e.g. "¥ 120", "¥ 120 已锁定" or "未设置 已锁定".
        return ((TextView) row(a, rv, pos).findViewById(R.id.tv_itemweektime_able)).getText().toString();
    }

    @Test
    public void managerSetsAWeekdayPriceAndLocksADay() {
        Map<String, Object> me = user(22);
        Map<String, Object> brand = brand(me.get("id"), 0);
        room(brand.get("id"), "A室");
        Object roomId = room(brand.get("id"), "B室").get("id");
        DanceroomDetailActivity detail = roomDetail(brand);
        click(detail, R.id.ll_danceroom_price);
        DanceroomPriceActivity price = follow(DanceroomPriceActivity.class);
        waitUntil(() -> count(price, R.id.rv_danceroom_price) == 7);
        // getValue runs from 1 for Monday to 7 for Sunday, so today − 1 is today's row in the
        // seven-row weekday list, e.g. Wednesday 3 → row 2.
        int today = LocalDate.now().getDayOfWeek().getValue();
        click(row(price, R.id.rv_danceroom_price, today - 1).findViewById(R.id.ll_item_danceroomprice));
        // Each day has 13 slots. Slot 1 gets the price here, and slot 0 (09:00-10:00) is locked
        // further down.
        waitUntil(() -> count(price, R.id.rv_danceroom_priceday) == 13);
        click(row(price, R.id.rv_danceroom_priceday, 1).findViewById(R.id.ll_itemweektime));
        Dialog pop = dialog();
        click(pop.findViewById(R.id.tv_danceroomprice_confirm));
        assertEquals("请输入价格", toast());
        ((EditText) pop.findViewById(R.id.et_danceroomprice)).setText("120");
        click(pop.findViewById(R.id.tv_danceroomprice_confirm));
        // The toast and the slot label must both show the new price. minPriceList below is keyed
        // by weekday number as a string, matching today.
        waitUntil(() -> "设置成功".equals(toast()) && slotText(price, R.id.rv_danceroom_priceday, 1).equals("¥ 120"));
        String token = com.obrito.playdance.util.SPUtil.getInfo("token");
        JsonObject min = call(token, "front/factory/danceroom/minPriceList", "id", roomId).getAsJsonObject("obj");
        assertEquals("120", min.get("" + today).getAsString());
        assertEquals("120", call(token, "front/factory/danceroom/detail", "id", roomId)
                .getAsJsonObject("obj").get("minPrice").getAsString());

        // Locks slot 0 for this weekday through the API, so the day screen shows it as "未设置 已锁定".
        call(token, "front/time/lockByWeek", "danceroomId", roomId, "week", today, "classTime", "09:00-10:00");
        click(price, R.id.iv_title_right);
        DanceroomDayPriceActivity day = follow(DanceroomDayPriceActivity.class);
        waitUntil(() -> count(day, R.id.rv_danceroom_dayprice) == 13);
        assertEquals("未设置 已锁定", slotText(day, R.id.rv_danceroom_dayprice, 0));
        assertEquals("¥ 120", slotText(day, R.id.rv_danceroom_dayprice, 1));
        // Tapping slot 1 on the day screen locks it for today only: initByDate reports it chosen,
        // while initByWeek for the weekday does not.
        click(row(day, R.id.rv_danceroom_dayprice, 1).findViewById(R.id.ll_itemweektime));
        waitUntil(() -> slotText(day, R.id.rv_danceroom_dayprice, 1).equals("¥ 120 已锁定"));
        JsonObject slots = call(token, "front/time/initByDate", "danceroomId", roomId, "classDate", LocalDate.now().toString());
        assertTrue(slots.getAsJsonArray("obj").get(1).getAsJsonObject().get("choose").getAsBoolean());
        slots = call(token, "front/time/initByWeek", "danceroomId", roomId, "week", today);
        assertTrue(!slots.getAsJsonArray("obj").get(1).getAsJsonObject().get("choose").getAsBoolean());
    }

    /** A paid order of a new learner for a class-hour package of the brand, with a refund asked for. */
    static Map<String, Object> refundAsked(Map<String, Object> brand, int packageId, double price) {
        // A freshly registered phone gives each order its own learner and token; the token is kept
        // under "buyer" for learnerOrder.
        String buyer = register(newPhone(), "abc123");
        Object uid = call(buyer, "front/user/baseInfo").getAsJsonObject("obj").get("userId").getAsInt();
        // status 3 with refundStatus 1 is the asked-for refund. refundMoney is the unused share,
        // 16 of 20 classes after 4 used, so 200 gives 160 and 150 gives 120, as asserted later.
        return BackendServer.put("order", BackendServer.map("orderNo", "NO" + System.nanoTime(), "userId", uid,
                "productType", 2, "productId", packageId, "productName", "爵士课时包", "totalClasses", 20,
                "usedClasses", 4, "factoryId", brand.get("id"), "actualPrice", "" + price, "salePrice", "" + price,
                "status", 3, "refundStatus", 1, "refundMoney", price * 16 / 20, "buyer", buyer));
    }

    static JsonObject learnerOrder(Map<String, Object> order) {
        // Lists orders with the buyer's own token; only the first entry is read, since each buyer
        // holds one order here.
        return call((String) order.get("buyer"), "front/order/list", "type", 1, "userId", order.get("userId"))
                .getAsJsonObject("obj").getAsJsonArray("list").get(0).getAsJsonObject();
    }

    static View orderRow(Activity a, int page, int pos) {
        // The fragment index is taken as the page index. Each page's list must hold exactly 2 rows
        // before it is laid out.
        Fragment f = ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments().get(page);
        RecyclerView list = f.getView().findViewById(R.id.rv_partner);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.ll_item_student);
    }

    @Test
    public void managerApprovesOneRefundAndRefusesAnother() throws Exception {
        Map<String, Object> me = user(12);
        Map<String, Object> brand = brand(me.get("id"), 0);
        // The id is cast to Integer so it can go into the intent extra and the push JSON as an
        // int.
        int packageId = (Integer) BackendServer.put("classes", BackendServer.map("name", "爵士课时包", "factoryId",
                brand.get("id"))).get("id");
        Map<String, Object> first = refundAsked(brand, packageId, 200);
        Map<String, Object> second = refundAsked(brand, packageId, 150);
        // paid (as only tests can pay): a new learner's first purchase and his renewal
        Map<String, Object> newcomer = refundAsked(brand, packageId, 300);
        // The third order becomes a plain paid one with no refund. A second paid order of 10
        // classes for 90 is added for the same learner, so the package has 2 purchases: a first
        // buy and a renewal.
        newcomer.putAll(BackendServer.map("status", 2, "refundStatus", 0));
        BackendServer.put("order", BackendServer.map("userId", newcomer.get("userId"), "productType", 2, "productId", packageId,
                "totalClasses", 10, "factoryId", brand.get("id"), "actualPrice", "90", "salePrice", "90", "status", 2));
        start(MainActivity.class);
        // Opening a JPush notification whose extras carry type 3 and the package id is expected to
        // lead to CourseOrderActivity.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        push.putExtra("cn.jpush.android.EXTRA", "{\"type\":\"3\",\"msgType\":\"1\",\"extra\":\"" + packageId
                + "\",\"relationId\":\"2\"}");
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        CourseOrderActivity orders = follow(CourseOrderActivity.class);
        // The second tab lists refund requests; its count of 2 comes from first and second.
        click(orders, R.id.tv_courseorder_title2);
        waitUntil(() -> text(orders, R.id.tv_courseorder_num2).equals("2"));

        // Row 1 is the first (200) order, which the 160 refund amount confirms: 200 × 16 / 20 =
        // 160.
        click(orderRow(orders, 1, 1));
        RefundActivity refund = follow(RefundActivity.class);
        waitUntil(() -> text(refund, R.id.tv_refund_detail_refundmoney).equals("¥160.0"));
        assertEquals("首次购买", text(refund, R.id.tv_refund_detail_type));
        click(refund, R.id.tv_refund_detail_call);
        // The call button must start a dial intent for the learner's stored phone.
        assertEquals("tel:" + BackendServer.find("user", first.get("userId")).get("phone"), nextStarted().getDataString());
        click(refund, R.id.tv_refund_detail_agree);
        // The approve confirmation is a PopupWindow held in a private field, so it is reached by
        // reflection rather than through dialog().
        java.lang.reflect.Field pop = RefundActivity.class.getDeclaredField("mPopWindow");
        pop.setAccessible(true);
        click(((PopupWindow) pop.get(refund)).getContentView().findViewById(R.id.tv_poprefund_confirm));
        waitUntil(() -> "退款成功".equals(toast()));
        assertEquals("已退款", learnerOrder(first).get("statusStr").getAsString());

        // Row 0 is the 150 order: 150 × 16 / 20 = 120.
        click(orderRow(orders, 1, 0));
        RefundActivity refuse = follow(RefundActivity.class);
        waitUntil(() -> text(refuse, R.id.tv_refund_detail_refundmoney).equals("¥120.0"));
        click(refuse, R.id.tv_refund_detail_refuse);
        click(dialog().findViewById(R.id.tv_pop_refund_agree));
        waitUntil(() -> "退款已拒绝".equals(toast()));
        assertEquals("退款失败", learnerOrder(second).get("statusStr").getAsString());

        // Reopened with the same intent, the handled refund shows its final status and hides
        // approve. A direct courseRefundSuccess call is refused as already handled.
        RefundActivity again = start(RefundActivity.class, refuse.getIntent());
        waitUntil(() -> text(again, R.id.tv_refund_detail_status).equals("退款失败"));
        assertEquals(View.GONE, again.findViewById(R.id.tv_refund_detail_agree).getVisibility());
        String token = com.obrito.playdance.util.SPUtil.getInfo("token");
        assertEquals("该退款已处理", request(token, "front/order/courseRefundSuccess", "orderNo", second.get("orderNo"))
                .get("msg").getAsString());

        // the package's page, as the 课时 list opens it: 2 bought, 2 refunds; the renewal's detail
        ClassHourActivity hour = start(ClassHourActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ClassHourActivity.class).putExtra("id", packageId).putExtra("type", 1));
        // Opened as the class-hour list would open it, with type 1. The screen must show 2 refunds
        // (first and second) and 2 purchases (the newcomer's two paid orders).
        waitUntil(() -> text(hour, R.id.tv_classhour_drawbacknum).equals("2"));
        assertEquals("2", text(hour, R.id.tv_classhour_buytimes));
        click(orderRow(hour, 0, 0));
        RefundActivity bought = follow(RefundActivity.class);
        // Row 0 is the 90 renewal of 10 classes, and row 1 the newcomer's first purchase.
        waitUntil(() -> text(bought, R.id.tv_refund_detail_course).equals("10.0课时"));
        assertEquals(List.of("¥90", "续课"), List.of(text(bought, R.id.tv_refund_detail_price),
                text(bought, R.id.tv_refund_detail_type)));
        click(orderRow(hour, 0, 1));
        RefundActivity newOne = follow(RefundActivity.class);
        waitUntil(() -> text(newOne, R.id.tv_refund_detail_type).equals("首次购买"));
    }

    /** Scrolls a wheel to an item (the wheel tells its listener when a scroll stops). */
    static void wheel(Dialog pop, int id, int index) throws Exception {
        // The listener sits in a private field. Calling onItemSelected gives the same result the
        // wheel reports when a scroll stops at that index.
        java.lang.reflect.Field f = WheelView.class.getDeclaredField("listener");
        f.setAccessible(true);
        ((OnItemSelectedListener) f.get(pop.findViewById(id))).onItemSelected(index);
    }

    static View areaRow(RecyclerView list, String name) {
        // An exact 1080×20000 layout lets every area row bind, since only laid-out children are
        // searched. The method returns null until the named row is present.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_item_choose_area);
            if (t != null && name.equals(t.getText().toString())) return t;
        }
        return null;
    }

    @Test
    public void managerSetsUpTheBrandAndSeesItOnItsVideoPage() throws Exception {
        Map<String, Object> me = user(12);
        Map<String, Object> brand = brand(me.get("id"), 0);
        room(brand.get("id"), "A室");
        room(brand.get("id"), "B室");
        ShopManagerActivity shop = rolePanel(ShopManagerActivity.class);
        waitUntil(() -> text(shop, R.id.tv_shopmanager_danceroom).equals("2"));
        click(shop, R.id.ll_shopmanager_danceroom);
        DanceRoomActivity rooms = follow(DanceRoomActivity.class);
        waitUntil(() -> count(rooms, R.id.rv_danceroom) == 2);
        click(rooms, R.id.ll_danceroom_brand);
        CreateBrandActivity edit = follow(CreateBrandActivity.class);

        click(edit, R.id.ll_brandsetting_info);
        type(edit, R.id.et_brandsetting_name, "新厂牌");
        click(edit, R.id.tv_brandsetting_infosave);
        assertEquals("请选择地址", toast());
        click(edit, R.id.tv_brandsetting_location);
        AddressActivity address = follow(AddressActivity.class);
        click(address, R.id.tv_address_area);
        ChooseAreaActivity area = follow(ChooseAreaActivity.class);
        RecyclerView areas = area.findViewById(R.id.rv_choose_area);
        // Each tap loads the next level (province, then city, then district), so every name is
        // waited for before it is clicked.
        for (String name : new String[]{"广东省", "广州市", "天河区"}) {
            waitUntil(() -> areaRow(areas, name) != null);
            click(areaRow(areas, name));
        }
        // Results are handed back by hand: the area result goes to the address screen, then the
        // address result goes to the brand edit screen.
        shadowOf(address).receiveResult(shadowOf(address).getNextStartedActivityForResult().intent,
                shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        type(address, R.id.et_address_detail, "体育西路1号");
        click(address, R.id.tv_title_right);
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent,
                shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        type(edit, R.id.et_brandsetting_address, "3楼");
        type(edit, R.id.et_brandsetting_phone, "13800000000");
        click(edit, R.id.tv_brandsetting_time);
        Dialog pop = dialog();
        // Start index 0 and end index 3 give the 09:00 and 22:00 shown in the time field.
        wheel(pop, R.id.wv_brandtime_start, 0);
        wheel(pop, R.id.wv_brandtime_end, 3);
        click(pop.findViewById(R.id.tv_brandtime_confirm));
        assertEquals("09:00  至  22:00", text(edit, R.id.tv_brandsetting_time));
        // The info section is saved, then the media section, and then the whole brand.
        click(edit, R.id.tv_brandsetting_infosave);

        click(edit, R.id.ll_brandsetting_video);
        click(edit, R.id.iv_brandsetting_img);
        pickLater();
        click(edit, R.id.rrl_brandsetting_imgshow);
        pick(".jpg");
        click(edit, R.id.iv_brandsetting_video);
        pickLater();
        click(edit, R.id.rrl_brandsetting_video);
        pick(".mp4");
        settle();
        click(edit, R.id.tv_brandsetting_video_save);
        click(edit, R.id.tv_brandsetting_save);
        waitUntil(() -> "提交成功".equals(toast()));
        // managerBrand returns the brand managed by this token's user, so the stored phone,
        // closing time, detail address and video can be checked.
        JsonObject saved = call(com.obrito.playdance.util.SPUtil.getInfo("token"), "front/factory/brand/managerBrand")
                .getAsJsonObject("obj");
        assertEquals("13800000000", saved.get("contactPhone").getAsString());
        assertEquals("22:00", saved.get("closeTime").getAsString());
        assertEquals("3楼", saved.get("detailAddress").getAsString());
        assertTrue(saved.get("videoFullUrl").getAsString().startsWith("http"));

        String place = "广东省广州市天河区体育西路1号";
        // The room list header must show the new name and the chosen area plus street, without the
        // 3楼 detail.
        waitUntil(() -> text(rooms, R.id.tv_danceroom_name).equals("新厂牌") && text(rooms, R.id.tv_danceroom_address).equals(place));
        click(rooms, R.id.ll_danceroom_brand);
        BrandVideoActivity video = follow(BrandVideoActivity.class);
        assertEquals(place, text(video, R.id.tv_brand_video_address));
        // The two seeded rooms give two rows on the video page.
        waitUntil(() -> count(video, R.id.rv_brand_video) == 2);
        click(video, R.id.tv_brand_video_map);
        AddressActivity map = follow(AddressActivity.class);
        assertEquals("新厂牌", text(map, R.id.tv_address_name));
        assertEquals(place, text(map, R.id.tv_address_show));
    }
}
