package com.obrito.playdance.feed;

import static com.obrito.playdance.feed.FeedJobsTest.publish;
import static com.obrito.playdance.feed.FeedJobsTest.userId;
import static com.obrito.playdance.feed.FeedJobsTest.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obrito.playdance.AppTest;
import com.obrito.playdance.server.BackendServer;

import java.util.Map;

import org.junit.Test;

/** Rules the feed, comment, follow and music jobs rest on, as the backend stand-in answers them. */
public class FeedRulesTest extends AppTest {

    static JsonArray list(String token, String path, Object... kv) {
        return call(token, path, kv).getAsJsonObject("obj").getAsJsonArray("list");
    }

    static String refusal(String token, String path, Object... kv) {
        JsonObject answer = request(token, path, kv);
        assertEquals(-1, answer.get("code").getAsInt());
        return answer.get("msg").getAsString();
    }

    @Test
    public void privateVideosFollowFeedAndLikes() {
        String author = register(newPhone(), "abc123"), viewer = register(newPhone(), "abc123");
        int open = publish(author, "open"), hidden = publish(author, "hidden", "permission", 2);
        String authorId = String.valueOf(userId(author));
        assertEquals(2, list(author, "search/getVideoListByUser", "userId", authorId).size());
        assertEquals(1, list(viewer, "search/getVideoListByUser", "userId", authorId).size());
        assertFalse(list(null, "search/videoList", "pageSize", 100).toString().contains("\"id\":" + hidden + ","));
        assertEquals("不能关注自己", refusal(author, "front/user/follow", "userId", authorId));
        assertEquals(0, list(viewer, "front/video/videoFollowList").size());
        call(viewer, "front/user/follow", "userId", authorId);
        assertEquals(open, list(viewer, "front/video/videoFollowList").get(0).getAsJsonObject().get("id").getAsInt());
        call(viewer, "front/video/parise", "videoId", open);
        assertEquals(1, list(viewer, "search/getVideoListByUserParise", "userId", userId(viewer)).size());
        call(viewer, "front/video/pariseCancel", "videoId", open);
        assertEquals(0, video(viewer, open).get("pariseAmount").getAsInt());
        assertEquals("请先登录", refusal(null, "front/video/parise", "videoId", open));
    }

    @Test
    public void repliesNestUnderTheirRootAndOnlyTheAuthorDeletes() {
        String author = register(newPhone(), "abc123"), other = register(newPhone(), "abc123");
        int videoId = publish(author, "talk");
        assertEquals("请输入内容", refusal(other, "front/video/comment", "videoId", videoId, "content", " "));
        int root = call(other, "front/video/comment", "videoId", videoId, "content", "nice").get("obj").getAsInt();
        int reply = call(author, "front/video/comment", "videoId", videoId, "commentId", root, "content", "thanks").get("obj").getAsInt();
        call(other, "front/video/comment", "videoId", videoId, "commentId", reply, "content", "welcome");
        JsonArray top = list(other, "front/video/commentList", "videoId", videoId);
        assertEquals(1, top.size());
        JsonArray subs = top.get(0).getAsJsonObject().getAsJsonArray("subComment");
        assertEquals(2, subs.size());
        assertEquals("舞友" + userId(other), subs.get(0).getAsJsonObject().get("pcommentName").getAsString());
        assertEquals(2, list(other, "front/video/commentList", "videoId", videoId, "rootId", root).size());
        assertEquals("无权操作", refusal(author, "front/video/deleteComment", "id", root));
        call(other, "front/video/deleteComment", "id", root);
        assertEquals(0, video(other, videoId).get("commentAmount").getAsInt());
    }

    @Test
    public void musicChartsFavouritesAndUse() {
        String token = register(newPhone(), "abc123");
        Map<String, Object> type = BackendServer.put("musicType", BackendServer.map("name", "流行"));
        Map<String, Object> a = BackendServer.put("music", BackendServer.map("name", "a", "type", type.get("id")));
        Map<String, Object> b = BackendServer.put("music", BackendServer.map("name", "b"));
        call(token, "front/videoMusic/use", "musicId", a.get("id"));
        assertEquals("a", list(token, "front/videoMusic/hotList", "pageSize", 1000).get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("b", list(token, "front/videoMusic/newList").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(1, list(token, "front/videoMusic/musicList", "type", type.get("id")).size());
        call(token, "front/videoMusic/love", "musicId", b.get("id"));
        assertEquals(1, list(token, "front/videoMusic/loveList").size());
        call(token, "front/videoMusic/loveCancel", "musicId", b.get("id"));
        assertEquals(0, list(token, "front/videoMusic/loveList").size());
        assertEquals("音乐不存在", refusal(token, "front/videoMusic/love", "musicId", 0));
    }
}
