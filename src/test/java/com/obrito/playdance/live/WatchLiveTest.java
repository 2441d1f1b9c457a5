/*
 * Takes a viewer into a password-protected room and through its features: wrong and right
 * passwords, chat, likes, following the host, the recommended goods and reporting. goLive and
 * clickRoom are shared with the other live tests. goLive sets up a room through the backend API,
 * and clickRoom taps a row of the live list by name. The host's course, class package and
 * recommendations are seeded before the viewer logs in, so the play screen finds them when it
 * loads.
 */
package com.obrito.playdance.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obrito.playdance.AppTest;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.LivePlayActivity;
import com.obrito.playdance.adapter.DanceLiveListAdapter;
import com.obrito.playdance.bean.LiveListBean;

import com.obrito.playdance.server.BackendServer;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.time.Duration;
import java.util.List;

import org.junit.Test;

public class WatchLiveTest extends AppTest {

    /** A host on air: returns the room. */
    static JsonObject goLive(String hostToken, String name, String password) {
        // With a null password no password call is made. Otherwise livePermission 2 and the
        // password are set before the room opens, so the new room is locked.
        if (password != null) call(hostToken, "front/setting/setLivePwd", "livePermission", 2, "livePwd", password);
        return call(hostToken, "front/live/openLiveRoomAuthorized", "name", name, "place", "", "pic", "", "date", "")
                .getAsJsonObject("obj");
    }

    /** Taps the room of that name in the live list (other tests' rooms may be there too). */
    static void clickRoom(RecyclerView list, String name) {
        List<LiveListBean.ObjBean.ListBean> rooms = ((DanceLiveListAdapter) list.getAdapter()).getData();
        int at = 0;
        while (!rooms.get(at).liveName.equals(name)) at++;
        list.measure(0, 0);
        // A 40000-pixel-tall layout binds many rows at once, so the target's view holder exists
        // even far down the list.
        list.layout(0, 0, 1080, 40000);
        click(list.findViewHolderForAdapterPosition(at).itemView);
    }

    @Test
    public void watchPasswordRoomChatLikeFollowAndReport() {
        String host = register(newPhone(), "abc123");
        String room = "舞房" + System.nanoTime();
        JsonObject locked = goLive(host, room, "8866");
        int hostId = locked.get("userId").getAsInt();
        int course = (Integer) BackendServer.put("course", BackendServer.map("userId", hostId, "name", "爵士入门")).get("id");
        int pack = (Integer) BackendServer.put("classes", BackendServer.map("userId", hostId, "name", "十次课", "priceList",
                List.of(BackendServer.map("id", 1, "classAmount", 10, "price", 800, "giveAmount", 0)))).get("id");
        call(host, "front/user/modify", "nickname", "阿杰");
        // Type 1 recommends the course and type 2 the class package. Each id is sent as a
        // one-element JSON array string, for example "[42]".
        call(host, "front/course/setCourseRecommend", "liveId", locked.get("id"), "type", 1, "courseIds", "[" + course + "]");
        call(host, "front/course/setCourseRecommend", "liveId", locked.get("id"), "type", 2, "courseIds", "[" + pack + "]");
        // A second, open room from another host makes the list hold at least two rooms, which the
        // wait below relies on.
        goLive(register(newPhone(), "abc123"), room + "-open", null);
        String me = login();

        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_dance);
        click(main, R.id.tv_dance_live);
        RecyclerView list = main.findViewById(R.id.rv_live_play);
        waitUntil(() -> list.getAdapter().getItemCount() >= 2);
        clickRoom(list, room);
        EditText pwd = dialog().findViewById(R.id.et_password);
        // Confirming with an empty field is refused before any password is sent. A wrong password
        // then draws the wrong-password toast, and only 8866 opens the room.
        click(dialog().findViewById(R.id.tv_confirm));
        assertEquals("请输入密码", toast());
        pwd.setText("1111");
        click(dialog().findViewById(R.id.tv_confirm));
        waitUntil(() -> "密码错误".equals(toast()));
        pwd.setText("8866");
        click(dialog().findViewById(R.id.tv_confirm));
        settle();
        LivePlayActivity play = follow(LivePlayActivity.class);
        assertEquals(room, ((LiveListBean.ObjBean.ListBean) play.getIntent().getSerializableExtra("bean")).liveName);
        assertEquals("阿杰", ((TextView) play.findViewById(R.id.tv_nickName)).getText().toString());
        TextView online = play.findViewById(R.id.tv_onlineCount);
        waitUntil(() -> "1".equals(online.getText().toString()));

        // chat in the room
        click(play, R.id.tv_comment);
        ((EditText) dialog().findViewById(R.id.et_pop_sendcomment)).setText("好看!");
        click(dialog().findViewById(R.id.tv_pop_sendcomment));
        RecyclerView chat = play.findViewById(R.id.rv_chat);
        waitUntil(() -> chat.getAdapter().getItemCount() == 1);
        // The message must reach both the on-screen chat list and the RongIM chat room named by
        // this room's chatRoomId.
        assertEquals(1, RongIMClient.getInstance().getMessages(Conversation.ConversationType.CHATROOM,
                locked.get("chatRoomId").getAsString()).size());

        // like: the count the poll reads back
        click(play, R.id.iv_clickLike);
        TextView likes = play.findViewById(R.id.tv_likeCount);
        waitUntil(() -> {
            // The looper clock advances a second per check, so the periodic like poll can run
            // until it reads one like for this session.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return "本场1点赞".equals(likes.getText().toString());
        });

        // follow the host from the anchor card
        click(play, R.id.vg_anchor);
        // The anchor card is a dialog, so the test waits until its follow button exists and the
        // dialog is showing before tapping.
        waitUntil(() -> dialog() != null && dialog().findViewById(R.id.tv_follow) != null && dialog().isShowing());
        click(dialog().findViewById(R.id.tv_follow));
        settle();
        assertEquals(1, call(me, "search/getUserInfo", "userId", locked.get("userId").getAsInt())
                .getAsJsonObject("obj").get("hasAtt").getAsInt());

        // the host's recommended courses
        click(play, R.id.iv_showGoods);
        waitUntil(() -> dialog().findViewById(R.id.rv_goodsRecommend) != null);
        RecyclerView goods = dialog().findViewById(R.id.rv_goodsRecommend);
        // The two items are the course and the class package. Row 0 is the package, shown with its
        // single 800 price tier as "¥800.0".
        assertEquals(2, goods.getAdapter().getItemCount());
        goods.measure(0, 0);
        goods.layout(0, 0, 1080, 1000);
        View row = goods.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("十次课", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("¥800.0", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());

        // report the room
        click(play, R.id.iv_menu);
        click(dialog().findViewById(R.id.tv_report));
        RecyclerView reasons = dialog().findViewById(R.id.rv_report);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1080, 2000);
        click(reasons.findViewHolderForAdapterPosition(0).itemView);
        waitUntil(() -> "举报成功".equals(toast()));
        // The newest tipoff record must carry this room's id.
        assertEquals(locked.get("id").getAsString(), String.valueOf(
                BackendServer.records("tipoff").get(BackendServer.records("tipoff").size() - 1).get("liveId")));
    }
}
