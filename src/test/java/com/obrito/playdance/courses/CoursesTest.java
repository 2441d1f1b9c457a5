package com.obrito.playdance.courses;

import static com.obrito.playdance.server.BackendServer.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CoursesTest extends AppTest {

    static final AtomicInteger PRICE_IDS = new AtomicInteger(900000);

    /** A class-hour package (classes) or course, as a studio would publish it, at lat/lng in a city. */
    static Map<String, Object> product(String coll, String name, int price, String city, double lat, double lng) {
        Map<String, Object> rec = new LinkedHashMap<>(map("userId", 0, "name", name, "description", "学" + name,
                "danceType", "街舞", "cityCode", city, "picUrl", "", "videoUrl", "",
                "address", map("name", "舞室" + name, "fullAddress", "深圳市南山区", "detailAddress", "1号",
                        "contactPhone", "0755-1234", "picFullUrl", "", "videoFullUrl", "", "x", lng, "y", lat),
                "teacherList", List.of(map("userId", 1, "nickName", "老师" + name, "remark", "", "userPicUrl", ""))));
        if (coll.equals("classes")) {
            rec.put("priceList", List.of(
                    map("id", PRICE_IDS.incrementAndGet(), "classAmount", 10, "giveAmount", 2, "price", price, "choose", false),
                    map("id", PRICE_IDS.incrementAndGet(), "classAmount", 20, "giveAmount", 5, "price", price * 2, "choose", false)));
        } else {
            rec.put("price", price);
            rec.put("totalClasses", 8);
            rec.put("costTime", "90");
            rec.put("startTime", "2030-01-01 19:00");
        }
        return BackendServer.put(coll, rec);
    }

    static String unique(String what) {
        return what + System.nanoTime() % 100000000;
    }

    static <T extends View> T view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    /** The texts of every view in a list's rows (bound rows only). */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static View rowWith(RecyclerView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 100000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Main -> 街区 tab -> page i of the block tabs (0 发现, 1 课时, 2 课程). */
    static Fragment blockPage(MainActivity main, int i) {
        click(main, R.id.tv_main_block);
        BlockFragment block = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BlockFragment) block = (BlockFragment) f;
        }
        SlidingTabLayout tabs = view(block, R.id.tabLayout);
        click((View) tabs.getTitleView(i).getParent());
        settle();
        ViewPager pager = view(block, R.id.viewPager);
        return ((MyPagerAdapter) pager.getAdapter()).getItem(i);
    }

    @Test
    public void j11FindPackagesByCityAndDistance() {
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
        assertTrue(area.isFinishing());
        shadowOf(main).receiveResult(new Intent(main, ChooseAreaActivity.class).putExtra("type", 2),
                shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        assertEquals("深圳市", ((TextView) main.findViewById(R.id.tv_block_city)).getText().toString());
        waitUntil(() -> rowWith(list, other) == null && rowWith(list, far) != null);
        assertTrue(rowWith(list, near) != null);

        System.setProperty("playdance.lat", "22.54");
        System.setProperty("playdance.lng", "113.94");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        click(view(page, R.id.tv_course_rankdistance));
        settle();
        RecyclerView rows = dialog().findViewById(R.id.rv_course_rankdistance);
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
        return out.get(i);
    }

    static Fragment personal(MainActivity main) {
        click(main, R.id.tv_main_personal);
        settle();
        return page(main, com.obrito.playdance.fragment.PersonalFragment.class, 0);
    }

    static void rate(Object courseId, String userToken, int score, String content) {
        Object uid = call(userToken, "front/user/baseInfo").getAsJsonObject("obj").get("userId").getAsInt();
        BackendServer.put("rating", new LinkedHashMap<>(map("userId", uid, "courseId", courseId, "score", score,
                "content", content, "description", "")));
    }

    @Test
    public void j14ViewCourseDetailWithCommentsAndDanceRoom() {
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
        assertEquals("¥1999.0", text(detail, R.id.tv_course_price));
        assertEquals("老师" + name, text(detail, R.id.tv_course_teacher));
        assertEquals("2条评价", text(detail, R.id.tv_course_comment));
        assertEquals("4.5", text(detail, R.id.tv_course_commentscore));
        waitUntil(() -> rowWith(detail.findViewById(R.id.rv_course_comment), "很好" + name) != null);

        click(detail, R.id.ll_course_comment);
        com.obrito.playdance.activity.CommentActivity comments = follow(com.obrito.playdance.activity.CommentActivity.class);
        RecyclerView rows = comments.findViewById(R.id.rv_comment);
        waitUntil(() -> rowWith(rows, "很好" + name) != null && rowWith(rows, "不错" + name) != null);

        click(detail, R.id.ll_course_danceroom);
        com.obrito.playdance.activity.BrandVideoActivity room = follow(com.obrito.playdance.activity.BrandVideoActivity.class);
        assertEquals("舞室" + name, text(room, R.id.tv_brand_video_name));
        assertEquals("深圳市南山区1号", text(room, R.id.tv_brand_video_address));

        com.obrito.playdance.util.SPUtil.setInfo("token", "");
        click(detail, R.id.iv_course_collect);   // logged out: the app asks to log in first
        assertEquals(com.obrito.playdance.activity.LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
