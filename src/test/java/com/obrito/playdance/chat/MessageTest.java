/*
 * Drives the app under Robolectric to check that message-centre entries open the right screens. It
 * covers system and order notices, push-notification broadcasts, private chat with blacklisting,
 * and the fans, likes and comments tabs. Each test first seeds backend state through call or
 * BackendServer, using one or more account tokens. It then starts a screen, clicks through, and
 * waits for lists that load asynchronously before asserting on the views and the backend. The lay
 * helper forces lists through measure and layout so their rows exist as child views before a row
 * is clicked.
 */
package com.obrito.playdance.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obrito.playdance.AppTest;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.PartnerActivity;
import com.obrito.playdance.activity.PartnerApplyActivity;
import com.obrito.playdance.activity.SystemMessageActivity;

import android.content.pm.ResolveInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obrito.playdance.activity.ChatUserInfoActivity;
import com.obrito.playdance.activity.CourseOrderActivity;
import com.obrito.playdance.activity.PersonalInfoActivity;
import com.obrito.playdance.courses.CoursesTest;
import com.obrito.playdance.im.ConversationActivity;
import com.obrito.playdance.server.BackendServer;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Messages, system notices and push notifications landing on their screens. */
public class MessageTest extends AppTest {

    /**
     * Measures and lays out the list at an exact 1080 by 1920 pixel size so the RecyclerView binds
     * and attaches its visible rows. Without this pass, getChildAt(0) has no row to click or
     * inspect.
     */
    static RecyclerView lay(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void systemNoticeOpensItsScreen() {
        String token = login();
        // Two partner applications, STAR then SUPER, give two service notices. That is why the
        // counter below must read "2" and the description must show the newest notice.
        call(token, "front/personal/partner/apply", "level", "STAR");
        call(token, "front/personal/partner/apply", "level", "SUPER");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_message);
        TextView desc = main.findViewById(R.id.tv_notice_service_desc);
        // The message tab fills its notice summary asynchronously, so the test waits for the
        // newest notice text before it reads the counter next to it.
        waitUntil(() -> desc.getText().toString().equals("恭喜您成为超级合伙人"));
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_notice_service_num)).getText().toString());
        click(main, R.id.ll_notice_service);
        SystemMessageActivity notices = follow(SystemMessageActivity.class);
        RecyclerView rv = notices.findViewById(R.id.rv_list);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        lay(rv);
        // The first row of the notice list is clicked, and it is expected to route to
        // PartnerActivity.
        click(rv.getChildAt(0));
        follow(PartnerActivity.class);
        // After the notices have been visited, the backend must report a serviceCount of 0, so
        // viewing them counts as reading them.
        assertEquals(0, call(token, "front/message/getSysMessage").getAsJsonObject("obj").get("serviceCount").getAsInt());
    }

    @Test
    public void paidOrderNoticeOpensTheSellersOrders() {
        String token = login();
        call(token, "front/setting/auth", "realName", "李老师", "idCard", "110101199001011234", "frontPic", "f", "backPic", "b");
        call(token, "front/personal/teacher/apply");
        // The course is written straight into the backend with the current user as its owner, so
        // the buyer's order produces a notice for this account.
        Map<String, Object> course = BackendServer.put("course", BackendServer.map("userId",
                Integer.parseInt(SPUtil.getInfo("UserId")), "name", "街舞进阶", "price", "300", "totalClasses", 6));
        // A second account with a set nickname buys the course and pays for it. The order notice
        // then reads as that nickname plus the course name.
        String buyer = register(newPhone(), "abc123");
        call(buyer, "front/user/modify", "nickname", "小林");
        CoursesTest.order(buyer, course, true);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_personal);            // the me tab stores the role the notice rows route by
        waitUntil(() -> SPUtil.getIntInfo("UserRole") == 2);
        click(main, R.id.tv_main_message);
        TextView desc = main.findViewById(R.id.tv_notice_order_desc);
        waitUntil(() -> desc.getText().toString().equals("小林购买了街舞进阶"));
        click(main, R.id.ll_notice_order);
        SystemMessageActivity notices = follow(SystemMessageActivity.class);
        RecyclerView rv = notices.findViewById(R.id.rv_list);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        click(lay(rv).getChildAt(0));
        // The order notice row must open CourseOrderActivity with the course id and type 1.
        Intent orders = follow(CourseOrderActivity.class).getIntent();
        assertEquals(course.get("id"), orders.getIntExtra("id", 0));
        assertEquals(1, orders.getIntExtra("type", 0));
    }

    @Test
    public void pushNotificationRoutesByType() {
        login();
        // Each case pairs a msgType value with the activity it must open: "1" leads to
        // PartnerApplyActivity and "8" leads to PartnerActivity.
        for (String[] c : new String[][]{{"1", PartnerApplyActivity.class.getName()}, {"8", PartnerActivity.class.getName()}}) {
            // Mimics a JPush notification-opened broadcast aimed at the app's package, with a JSON
            // payload. Only msgType varies between cases; type stays "1" and relationId stays 0.
            Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage("com.obrito.playdance")
                    .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"1\",\"msgType\":\"" + c[0] + "\",\"relationId\":0}");
            RuntimeEnvironment.getApplication().sendBroadcast(push);
            // settle lets the receiver handle the broadcast, and nextStarted then yields the
            // intent it started.
            settle();
            Intent next = nextStarted();
            assertNotNull(next);
            assertEquals(c[1], next.getComponent().getClassName());
        }
    }

    /** Views of a type under root, in layout order. */
    static <T extends View> ArrayList<T> all(View root, Class<T> cls, ArrayList<T> out) {
        // Walks the tree depth-first with the parent before its children, so index 0 is the first
        // matching view in that order. The same out list is filled through the recursion and
        // returned.
        if (cls.isInstance(root)) out.add(cls.cast(root));
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) all(g.getChildAt(i), cls, out);
        }
        return out;
    }

    @Test
    public void privateChatSendsAndBlocks() {
        // The other account is registered first so its user id is known; login then supplies the
        // token for the account that drives the screens.
        String other = register(newPhone(), "abc123");
        String otherId = call(other, "front/user/baseInfo").getAsJsonObject("obj").get("userId").getAsString();
        String token = login();
        // Passing type 2 and another user's id opens that user's profile, whose sign button starts
        // a chat.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class)
                .putExtra("type", 2).putExtra("userId", Integer.parseInt(otherId));
        PersonalInfoActivity info = start(PersonalInfoActivity.class, page);
        click(info, R.id.tv_personalinfo_sign);
        Intent chat = nextStarted();
        // The chat intent is resolved through the package manager to find its handler. Its data
        // URI must carry the other user's id as targetId.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(chat, 0);
        assertEquals(ConversationActivity.class.getName(), target.activityInfo.name);
        assertEquals(otherId, chat.getData().getQueryParameter("targetId"));
        // setClassName makes the intent explicit so the resolved ConversationActivity can be
        // started directly.
        ConversationActivity conv = start(ConversationActivity.class, chat.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name));
        View root = conv.getWindow().getDecorView();
        for (String text : new String[]{"你好", "周六上课吗"}) {
            // Each message is typed into the first EditText under the conversation's decor view,
            // and then every button labelled "发送" is clicked.
            all(root, EditText.class, new ArrayList<>()).get(0).setText(text);
            for (Button b : all(root, Button.class, new ArrayList<>())) {
                if (b.getText().toString().equals("发送")) click(b);
            }
        }
        ArrayList<String> lines = new ArrayList<>();
        for (TextView t : all(root, TextView.class, new ArrayList<>())) lines.add(t.getText().toString());
        // Rendered lines carry a prefix ending in "：" before the message, so the test matches by
        // suffix rather than by equality.
        assertEquals(true, lines.stream().anyMatch(l -> l.endsWith("：你好")));
        assertEquals(true, lines.stream().anyMatch(l -> l.endsWith("：周六上课吗")));

        click(conv, R.id.iv_title_right);
        ChatUserInfoActivity user = follow(ChatUserInfoActivity.class);
        TextView black = user.findViewById(R.id.tv_addBlackList);
        click(black);
        // The blacklist confirmation is a dialog, so its "确定" label is found among the dialog's
        // TextViews.
        for (TextView t : all(dialog().getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (t.getText().toString().equals("确定")) click(t);
        }
        // Blacklisting succeeded once the button text flips to "移除黑名单".
        waitUntil(() -> black.getText().toString().equals("移除黑名单"));
    }

    @Test
    public void fansLikesAndCommentsNoticesShowTheUser() {
        String other = register(newPhone(), "abc123");
        int otherId = call(other, "front/user/baseInfo").getAsJsonObject("obj").get("userId").getAsInt();
        String token = login();
        int video = call(token, "front/video/publish", "videoUrl", "v.mp4", "picUrl", "c.jpg", "videoType", 1,
                "content", "mine", "danceType", "2", "permission", 1).get("obj").getAsInt();
        // The other account follows, likes and comments, which produces one row in each of the
        // fans, likes and comments tabs. The owner's own reply is posted too, yet the comments tab
        // is still expected to hold exactly one row.
        call(other, "front/user/follow", "userId", SPUtil.getInfo("UserId"));
        call(other, "front/video/parise", "videoId", video);
        call(other, "front/video/comment", "videoId", video, "content", "跳得好");
        call(token, "front/video/comment", "videoId", video, "content", "谢谢");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_message);
        ViewPager pager = main.findViewById(R.id.vp_message);
        // Each entry is indexed by tab - 1: tab 1 is fans, tab 2 is likes and tab 3 is comments.
        String[] des = {"开始关注了你", "赞了你的作品", "评论了你的作品"};
        View row = null;
        // Tabs are visited from 3 down to 1, so the row kept after the loop comes from tab 1, the
        // fans tab; its item is clicked below.
        for (int tab = 3; tab >= 1; tab--) {
            pager.setCurrentItem(tab);
            RecyclerView rv = ((MyPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_message);
            waitUntil(() -> rv.getAdapter().getItemCount() == 1);
            row = lay(rv).getChildAt(0);
            // The other account never set a nickname, so its rows show "舞友" followed by its user
            // id.
            assertEquals("舞友" + otherId, ((TextView) row.findViewById(R.id.tv_nickName)).getText().toString());
            assertEquals(true, ((TextView) row.findViewById(R.id.tv_des)).getText().toString().startsWith(des[tab - 1]));
        }
        click(row.findViewById(R.id.item));
        assertEquals(otherId, follow(PersonalInfoActivity.class).getIntent().getIntExtra("userId", 0));
    }
}
