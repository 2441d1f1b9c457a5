/*
 * Follows a scheduled room through its life cycle. A room opened with a future date is a notice
 * that viewers cannot join yet. Its page opens from the live list and offers a follow button.
 * Reopening with an empty date puts that same room on air, and only the host may close it, once.
 */
package com.obrito.playdance.live;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obrito.playdance.AppTest;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.NoticeLivePlayActivity;

import org.junit.Test;

public class LiveRulesTest extends AppTest {

    @Test
    public void noticeOpensItsPageAndRoomRules() {
        String host = register(newPhone(), "abc123");
        String title = "预告" + System.nanoTime();
        JsonObject notice = call(host, "front/live/openLiveRoomAuthorized", "name", title, "place", "",
                "pic", "", "date", "2031-06-01 20:00").getAsJsonObject("obj");
        // A future date gives the host's own room status 2, and a viewer's watch request is
        // refused because the broadcast has not started.
        assertEquals(2, call(host, "front/live/getMyLiveRoom").getAsJsonObject("obj").get("status").getAsInt());
        String me = login();
        assertEquals("直播未开始或已结束", request(me, "front/live/watchLive", "liveId", notice.get("id")).get("msg").getAsString());

        // a scheduled room opens its notice page from the live list, where the host can be followed
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_dance);
        click(main, R.id.tv_dance_live);
        RecyclerView list = main.findViewById(R.id.rv_live_play);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // The room is found by its unique title because other tests' rooms share the list.
        WatchLiveTest.clickRoom(list, title);
        NoticeLivePlayActivity page = follow(NoticeLivePlayActivity.class);
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        click(page, R.id.tv_follow);
        waitUntil(() -> "已关注".equals(((TextView) page.findViewById(R.id.tv_follow)).getText().toString()));

        // the notice goes on air when the host opens the room; only the host may end it, once
        JsonObject room = call(host, "front/live/openLiveRoomAuthorized", "name", title, "pic", "", "date", "")
                .getAsJsonObject("obj");
        // Reopening returns the notice's own id rather than creating a new room.
        assertEquals(notice.get("id"), room.get("id"));
        assertEquals("无权操作", request(me, "front/live/closeLive", "liveId", room.get("id")).get("msg").getAsString());
        JsonObject end = call(host, "front/live/closeLive", "liveId", room.get("id")).getAsJsonObject("obj");
        // The follow was made on the notice page before the room went on air, so the end summary
        // counts 0 fans.
        assertEquals("0", end.get("fans").getAsString()); // followed before the room went on air
        // A second close on the already ended room is refused with the not-started-or-ended
        // message.
        assertEquals("直播未开始或已结束", request(host, "front/live/closeLive", "liveId", room.get("id")).get("msg").getAsString());
    }
}
