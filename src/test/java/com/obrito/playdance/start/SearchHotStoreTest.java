/*
 * Drives the search screen, the hot-news and events lists and the store grid through Robolectric,
 * after seeding records on the backend with put and map. Each test adds a tag to its names, built
 * from System.nanoTime, so its rows can be matched by exact text among records that other tests
 * left behind. The helpers search and started, together with find, shows, clickText and video from
 * StartActivityTest, turn taps into launched intents that are then checked. Assertions combine
 * what the UI shows with direct calls to the backend endpoints the screens read.
 */
package com.obrito.playdance.start;

import static com.obrito.playdance.server.BackendServer.map;
import static com.obrito.playdance.server.BackendServer.put;
import static com.obrito.playdance.start.StartActivityTest.clickText;
import static com.obrito.playdance.start.StartActivityTest.find;
import static com.obrito.playdance.start.StartActivityTest.shows;
import static com.obrito.playdance.start.StartActivityTest.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.obrito.playdance.AppTest;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.CourseDetailActivity;
import com.obrito.playdance.activity.GoodsDetailActivity;
import com.obrito.playdance.activity.HotDetailActivity;
import com.obrito.playdance.activity.NoticeLivePlayActivity;
import com.obrito.playdance.activity.PersonalInfoActivity;
import com.obrito.playdance.activity.SearchActivity;
import com.obrito.playdance.activity.VideoPlayActivity;
import com.obrito.playdance.bean.LiveListBean;
import com.obrito.playdance.bean.VideoListBean;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Search, hot news, store goods (on a tall screen, so that lists show more than one row). */
@Config(qualifiers = "w360dp-h1000dp")
public class SearchHotStoreTest extends AppTest {

    /**
     * Puts key into the search box and sends IME_ACTION_SEARCH through TextView.onEditorAction,
     * which is the route the keyboard's search key takes to the editor-action listener; an empty
     * key is sent unchanged so the empty-input toast can be checked.
     */
    static void search(SearchActivity s, String key) {
        EditText et = s.findViewById(R.id.et_search);
        et.setText(key);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Takes the next intent the app started and fails unless its component class is cls; if
     * nothing was started, next is null and getComponent throws, which also fails the test.
     */
    static Intent started(Class<?> cls) {
        Intent next = nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchFindsWorksUsersPackagesCoursesAndLives() {
        // The tag is nanoTime modulo 1000000, so it has at most six digits; for example, nanoTime
        // 123456789012 gives S789012.
        String tag = "S" + System.nanoTime() % 1000000;
        // Each user's id as read back from front/user/baseInfo, reused for that user's records and
        // for the PersonalInfoActivity check.
        Object[] users = new Object[2];
        for (int i = 0; i < 2; i++) {
            // Two users, each with a nickname, a work, a class, a course and a scheduled live, all
            // named with the tag followed by index 0 or 1.
            String token = register(newPhone(), "abc123");
            call(token, "front/user/modify", "nickname", "舞者" + tag + i);
            users[i] = call(token, "front/user/baseInfo").getAsJsonObject("obj").get("userId");
            video(users[i], "作品" + tag + i);
            put("classes", map("userId", users[i], "name", "课时" + tag + i, "danceType", "爵士",
                    "priceList", Collections.singletonList(map("classAmount", 10, "price", "990"))));
            put("course", map("userId", users[i], "name", "课程" + tag + i, "danceType", "街舞", "price", "199", "totalClasses", 8));
            put("live", map("userId", users[i], "liveName", "直播" + tag + i, "remark", "预告" + tag + i,
                    "noticeTime", "2030-01-0" + (i + 1) + " 20:00"));
        }
        // This course has no tag in its name, so it must stay out of the results, which is
        // asserted after the search.
        put("course", map("userId", users[0], "name", "别的课程", "price", "1", "totalClasses", 1));
        // A live with a secret, found through its tagged remark, is used further down to reach the
        // password dialog.
        put("live", map("userId", users[0], "liveName", "直播" + tag, "remark", "加密" + tag, "secret", "123"));

        MainActivity main = start(MainActivity.class);
        click(main, R.id.iv_dance_search);
        SearchActivity s = follow(SearchActivity.class);
        // An empty key gets only the prompt toast back.
        search(s, "");
        assertEquals("请输入关键字", toast());

        search(s, tag);
        // All five record kinds of both users must show; n is an effectively final copy of i
        // because the lambda cannot capture the loop variable.
        for (int i = 0; i < 2; i++) {
            String n = String.valueOf(i);
            waitUntil(() -> shows(s, "舞者" + tag + n) && shows(s, "课时" + tag + n) && shows(s, "课程" + tag + n)
                    && shows(s, "预告" + tag + n) && shows(s, "作品" + tag + n));
        }
        assertTrue(!shows(s, "别的课程"));
        // The number of matching courses is read directly from search/indexSearch with type 5, and
        // only the two tagged courses should count.
        JsonObject courses = call(null, "search/indexSearch", "searchString", tag, "type", 5).getAsJsonObject("obj");
        assertEquals(2, courses.get("total").getAsInt());

        clickText(s, "舞者" + tag + "1");                                 // a user -> their page
        // The userId extra is an int and users[1] is a JSON element, so the two are compared as
        // strings.
        assertEquals(users[1].toString(), String.valueOf(follow(PersonalInfoActivity.class).getIntent().getIntExtra("userId", 0)));
        clickText(s, "课程" + tag + "0");                                 // a course -> its detail
        Intent course = started(CourseDetailActivity.class);
        assertEquals(2, course.getIntExtra("type", 0));
        // The live's button is a sibling of its remark text, so the lookup climbs to the text's
        // parent and searches there for iv_search_live.
        click(((View) find(s.getWindow().getDecorView(), "预告" + tag + "1").getParent()).findViewById(R.id.iv_search_live));
        NoticeLivePlayActivity notice = follow(NoticeLivePlayActivity.class);     // a scheduled live
        // The notice screen receives the whole list item as the Serializable extra bean, and its
        // liveName must belong to user 1.
        assertEquals("直播" + tag + "1", ((LiveListBean.ObjBean.ListBean) notice.getIntent().getSerializableExtra("bean")).liveName);

        View work = find(s.getWindow().getDecorView(), "作品" + tag + "0");
        // The same parent climb as for the live finds the work's clickable area next to its
        // content text.
        click(((View) work.getParent()).findViewById(R.id.ll_search_work_videoh));   // a work -> the player
        Intent play = started(VideoPlayActivity.class);
        // The player gets the whole result list plus a pos index, and the entry at pos must carry
        // the tapped work's content.
        List<VideoListBean.ObjBean.ListBean> works = (List<VideoListBean.ObjBean.ListBean>) play.getSerializableExtra("urlList");
        assertEquals("作品" + tag + "0", works.get(play.getIntExtra("pos", -1)).getContent());

        // A live with a secret opens a password dialog instead of an activity, and confirming with
        // the field empty produces the password toast.
        click(((View) find(s.getWindow().getDecorView(), "加密" + tag).getParent()).findViewById(R.id.iv_search_live));
        click(dialog().findViewById(R.id.tv_confirm));                   // a locked room, no password typed
        assertEquals("请输入密码", toast());
        dialog().dismiss();

        click(s, R.id.tv_search_course);                                 // "more courses": the courses tab
        // The more-courses link switches the results ViewPager to page index 4.
        assertEquals(4, ((ViewPager) s.findViewById(R.id.vp_search)).getCurrentItem());
    }

    /**
     * A second search sent before the first one answers must not duplicate rows: visible rows of
     * rv_search_user that show the nickname are counted, and exactly one is expected.
     */
    @Test
    public void searchingTwiceQuicklyListsEachUserOnce() {
        String tag = "D" + System.nanoTime() % 1000000;
        String token = register(newPhone(), "abc123");
        call(token, "front/user/modify", "nickname", "舞者" + tag);

        MainActivity main = start(MainActivity.class);
        click(main, R.id.iv_dance_search);
        SearchActivity s = follow(SearchActivity.class);
        search(s, tag);
        search(s, tag);                                                  // pressed again before the answer came
        waitUntil(() -> shows(s, "舞者" + tag));
        // Counting starts only after settle(), so a row added by a later answer would also be
        // counted.
        settle();
        RecyclerView users = s.findViewById(R.id.rv_search_user);
        int rows = 0;
        // Only attached child views are counted, which is why the class runs with the tall-screen
        // qualifier.
        for (int i = 0; i < users.getChildCount(); i++) {
            if (shows(users.getChildAt(i), "舞者" + tag)) rows++;
        }
        assertEquals(1, rows);
    }

    @Test
    public void hotNewsAndEventsListAndDetail() {
        String tag = "H" + System.nanoTime() % 1000000;
        // Two records for each hot type, 1 and 2, whose titles end in the type then the index; for
        // example, type 2 index 1 ends in 21.
        for (int type = 1; type <= 2; type++) {
            for (int i = 0; i < 2; i++) {
                put("hot", map("type", type, "title", "热点" + tag + type + i, "description", "摘要",
                        "detail", "<p>正文" + tag + type + i + "</p>"));
            }
        }
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_block);
        // The hot tab lists type 1 first, and tv_block_hot_game then switches it to the type 2
        // list.
        clickText(main, "热点");
        waitUntil(() -> shows(main, "热点" + tag + "10") && shows(main, "热点" + tag + "11"));
        click(main, R.id.tv_block_hot_game);
        waitUntil(() -> shows(main, "热点" + tag + "20") && shows(main, "热点" + tag + "21"));

        clickText(main, "热点" + tag + "21");
        HotDetailActivity detail = follow(HotDetailActivity.class);
        // The detail title is a fixed label for the category, not the tapped item's title.
        assertEquals("赛事", ((TextView) detail.findViewById(R.id.tv_hot_detail_title)).getText().toString());
        WebView web = detail.findViewById(R.id.wv_hot_detail);
        // The body HTML reaches the WebView through loadDataWithBaseURL, which the Robolectric
        // shadow records; the wait covers the fetch.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("正文" + tag + "21"));
        // Opening the detail counts as one read, so the type 2 list from the server must report
        // totalRead 1 for this title.
        JsonObject page = call(null, "search/hot/list", "type", 2, "pageNum", 1, "pageSize", 10).getAsJsonObject("obj");
        for (com.google.gson.JsonElement e : page.getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("title").getAsString().equals("热点" + tag + "21")) {
                assertEquals(1, e.getAsJsonObject().get("totalRead").getAsInt());   // read once
            }
        }

        // With id -1 the detail screen is expected to find no content and show the not-found
        // toast.
        Intent missing = new Intent(detail, HotDetailActivity.class).putExtra("id", -1).putExtra("type", 1);
        start(HotDetailActivity.class, missing);
        waitUntil(() -> "内容不存在".equals(toast()));
    }

    @Test
    public void storeGoodsAndTheirDetail() {
        // Expects goods already stored on the server: four grid cells, with the second leading to
        // a detail that has four images and specs that include the listed colour and size.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_block);
        clickText(main, "商城");
        RecyclerView grid = main.findViewById(R.id.rv_store);
        waitUntil(() -> grid.isShown() && grid.getChildCount() == 4);
        click(grid.getChildAt(1).findViewById(R.id.ll_item_goods));
        GoodsDetailActivity goods = follow(GoodsDetailActivity.class);
        // The image counter reads position over total; for example, 1/4 for the first of four
        // images.
        assertEquals("1/4", ((TextView) goods.findViewById(R.id.tv_goods_imgnum)).getText().toString());
        click(goods, R.id.tv_goods_specs);
        waitUntil(() -> dialog() != null && shows(dialog().getWindow().getDecorView(), "深宝蓝")
                && shows(dialog().getWindow().getDecorView(), "43"));
    }
}
