/*
 * Drives the feed screens end to end under Robolectric. Each test seeds users, videos, comments or
 * courses through call() and BackendServer, logs in, and opens MainActivity or another screen. It
 * then clicks real views and checks both what the screen shows and what the backend recorded. The
 * static helpers are also used by PublishJobTest: publish, video and userId wrap backend calls,
 * shownVideo walks nested fragment managers to the visible feed page, and row and clickRow force a
 * RecyclerView layout so its rows exist. Results of clicks arrive asynchronously, so most checks
 * wait with waitUntil instead of asserting at once.
 */
package com.obrito.playdance.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.CommentWorkActivity;
import com.obrito.playdance.activity.CourseDetailActivity;
import com.obrito.playdance.activity.FollowActivity;
import com.obrito.playdance.activity.PersonalInfoActivity;
import com.obrito.playdance.activity.ReportActivity;
import com.obrito.playdance.activity.VideoPlayActivity;
import com.obrito.playdance.fragment.DancePlayFragment;
import com.obrito.playdance.fragment.DanceRecommendFragment;
import com.obrito.playdance.server.BackendServer;
import com.obrito.playdance.util.SPUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Browse the feed and interact (also on a work's own page), report, a user's page and social graph. */
public class FeedJobsTest extends FeedScreens {

    /** Publishes a video as the user of the token (the keys stand for uploaded video and cover). */
    static int publish(String token, String content, Object... more) {
        // Default fields every test video gets. The danceType "2" here is what the feed test later
        // expects to see under the video's kind label.
        Object[] kv = {"videoUrl", "v.mp4", "picUrl", "c.jpg", "videoType", 1, "content", content,
                "danceType", "2", "permission", 1, "width", 720, "height", 1280};
        // Appends the caller's key/value pairs after the defaults. With kv's 16 entries and more =
        // {"linkType", 2, "link", id}, all has 20 entries and the extras start at index 16.
        Object[] all = java.util.Arrays.copyOf(kv, kv.length + more.length);
        System.arraycopy(more, 0, all, kv.length, more.length);
        // The backend answers with the new video's id in obj, which tests use to read the video
        // back or to comment on it.
        return call(token, "front/video/publish", all).get("obj").getAsInt();
    }

    static JsonObject video(String token, int id) {
        // Read with the given token, so tests can check counters and the viewer's followFlag for
        // that user.
        return call(token, "search/getVideo", "id", id).getAsJsonObject("obj");
    }

    static int userId(String token) {
        // Gives the token's own user id, used to build expected texts such as 舞友 followed by the
        // id.
        return call(token, "front/user/baseInfo").getAsJsonObject("obj").get("userId").getAsInt();
    }

    /** The page of the recommended feed on screen in MainActivity's dance tab. */
    static DancePlayFragment shownVideo(FragmentActivity main) {
        // Takes the activity's first fragment as the dance tab. Inside it, only the visible
        // DanceRecommendFragment and then its visible DancePlayFragment count, so attached pages
        // that are off screen are skipped.
        Fragment dance = main.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : dance.getChildFragmentManager().getFragments()) {
            if (f instanceof DanceRecommendFragment && f.getUserVisibleHint()) {
                for (Fragment p : f.getChildFragmentManager().getFragments()) {
                    if (p instanceof DancePlayFragment && p.getUserVisibleHint()) return (DancePlayFragment) p;
                }
            }
        }
        // Null means no page is shown yet; openFeed polls until it is not null.
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out and clicks its row. */
    static void clickRow(RecyclerView rv, int pos) {
        click(row(rv, pos));
    }

    static View row(RecyclerView rv, int pos) {
        // Measures and lays out the list at a fixed 480 by 2000 pixels so the adapter binds rows
        // without a real window. pos must be one of the rows that fit into that height, since only
        // those get a view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Starts the app at MainActivity and waits for the feed's first video. */
    static View openFeed(MainActivity[] main) {
        // The array hands the opened activity back to a caller that wants it, while the lambda
        // below can still capture the parameter because it stays effectively final.
        main[0] = openMain();
        waitUntil(() -> shownVideo(main[0]) != null);
        // Returns the visible page's root view, where the video fields and buttons that the tests
        // read and click live.
        return shownVideo(main[0]).getView();
    }

    /**
     * Two videos are published, and the test expects the second one, linked to a course with
     * linkType 2, on screen first. The test then likes, comments, follows, shares and opens the
     * course, checking after each step both the page and the backend's counters.
     */
    @Test
    public void browseFeedLikeCommentFollowShareOpenCourse() {
        String author = register(newPhone(), "abc123");
        Map<String, Object> course = BackendServer.put("course", BackendServer.map("userId", userId(author), "name", "爵士入门"));
        publish(author, "first dance " + newPhone());
        String content = "second dance " + newPhone();
        int videoId = publish(author, content, "linkType", 2, "link", course.get("id"));
        String token = login();
        View v = openFeed(new MainActivity[1]);
        assertEquals(content, text(v, R.id.tv_videoplay_content));
        // The danceType "2" that publish sends is expected to appear as this label.
        assertEquals("街舞", text(v, R.id.tv_videoplay_kind));

        click(v.findViewById(R.id.ll_danceplay_praise));
        // The praise count changes on screen at once, while the backend's count is awaited.
        assertEquals("1", text(v, R.id.tv_danceplay_praise));
        waitUntil(() -> video(token, videoId).get("pariseAmount").getAsInt() == 1);

        click(v.findViewById(R.id.tv_danceplay_comment));
        // The first dialog lists comments; its input button opens a second dialog for typing.
        Dialog comments = dialog();
        click(comments.findViewById(R.id.tv_popvideocomment));
        Dialog send = dialog();
        click(send.findViewById(R.id.tv_pop_sendcomment));
        // Sending empty text is refused with this toast.
        assertEquals("请输入内容", toast());
        ((EditText) send.findViewById(R.id.et_pop_sendcomment)).setText("好看");
        click(send.findViewById(R.id.tv_pop_sendcomment));
        // After sending, the page's count, the list in the still-open comments dialog and the
        // backend's commentAmount must all show the one new comment.
        waitUntil(() -> "1".equals(text(v, R.id.tv_danceplay_comment)));
        RecyclerView list = comments.findViewById(R.id.rv_popvideocomment);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, video(token, videoId).get("commentAmount").getAsInt());
        // Closed before the page's own buttons are used again.
        comments.dismiss();

        click(v.findViewById(R.id.iv_videoplay_follow));
        waitUntil(() -> "关注成功".equals(toast()));
        // followFlag is read with the viewer's token, so it shows that the logged-in user now
        // follows the author.
        assertTrue(video(token, videoId).get("followFlag").getAsBoolean());

        click(v.findViewById(R.id.ll_danceplay_share));
        // Choosing the tv_pop_share_wechat option in the share dialog must raise retransAmount to
        // 1.
        click(dialog().findViewById(R.id.tv_pop_share_wechat));
        waitUntil(() -> video(token, videoId).get("retransAmount").getAsInt() == 1);

        // The link row is awaited; its title must be the name of the course whose id was passed as
        // link.
        waitUntil(() -> v.findViewById(R.id.ll_danceplay_link).getVisibility() == View.VISIBLE);
        assertEquals("爵士入门", text(v, R.id.tv_danceplay_link_title));
        click(v.findViewById(R.id.ll_danceplay_link));
        CourseDetailActivity detail = follow(CourseDetailActivity.class);
        // The course page gets the course id and type 2, the same value the video was published
        // with as linkType.
        assertEquals(course.get("id"), detail.getIntent().getIntExtra("id", 0));
        assertEquals(2, detail.getIntent().getIntExtra("type", 0));
    }

    /**
     * Reports the video from its share dialog and then a comment from its long-press menu. Both go
     * through the same reason list and ReportActivity, and each creates a tipoff record whose
     * kind, objId and type are checked.
     */
    @Test
    public void reportVideoAndComment() {
        String author = register(newPhone(), "abc123");
        int videoId = publish(author, "dance to report " + newPhone());
        int commentId = call(author, "front/video/comment", "videoId", videoId, "content", "spam here").get("obj").getAsInt();
        login();
        View v = openFeed(new MainActivity[1]);

        click(v.findViewById(R.id.ll_danceplay_share));
        click(dialog().findViewById(R.id.tv_pop_share_report));
        Dialog reasons = dialog();
        assertEquals("举报视频", ((TextView) reasons.findViewById(R.id.tv_reportTitle)).getText().toString());
        // Reason row 1 is expected to show 侵犯版权 on the report page and to be stored as type "2".
        clickRow(reasons.findViewById(R.id.rv_report), 1);
        ReportActivity report = follow(ReportActivity.class);
        assertEquals("侵犯版权", ((TextView) report.findViewById(R.id.tv_report_type)).getText().toString());
        click(report, R.id.tv_report_submit);
        // Submitting without a description is refused with a toast.
        assertEquals("请输入内容", toast());
        ((EditText) report.findViewById(R.id.et_report_content)).setText("盗用我的视频");
        click(report, R.id.tv_report_submit);
        waitUntil(() -> "提交成功".equals(toast()));
        // The last tipoff record is taken as the report this submit created.
        Map<String, Object> last = BackendServer.records("tipoff").get(BackendServer.records("tipoff").size() - 1);
        assertEquals("video", last.get("kind"));
        assertEquals(videoId, last.get("objId"));
        assertEquals("2", last.get("type"));
        assertEquals("盗用我的视频", last.get("content"));

        click(v.findViewById(R.id.tv_danceplay_comment));
        RecyclerView list = dialog().findViewById(R.id.rv_popvideocomment);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // A long press on the comment row opens the comment menu; settle lets that dialog appear
        // before it is looked up.
        row(list, 0).findViewById(R.id.ll_itempop_comment).performLongClick();
        settle();
        click(dialog().findViewById(R.id.tv_comment_menu_report));
        reasons = dialog();
        assertEquals("举报评论", ((TextView) reasons.findViewById(R.id.tv_reportTitle)).getText().toString());
        clickRow(reasons.findViewById(R.id.rv_report), 1);
        report = follow(ReportActivity.class);
        ((EditText) report.findViewById(R.id.et_report_content)).setText("广告刷屏");
        // Clears recorded toasts so the next wait cannot be met by the success toast of the video
        // report.
        ShadowToast.reset();
        click(report, R.id.tv_report_submit);
        waitUntil(() -> "提交成功".equals(toast()));
        last = BackendServer.records("tipoff").get(BackendServer.records("tipoff").size() - 1);
        assertEquals("comment", last.get("kind"));
        // objId now holds the comment's id from the earlier API call, not the video's, and reason
        // row 1 again gives type "2".
        assertEquals(commentId, last.get("objId"));
        assertEquals("2", last.get("type"));
    }

    /**
     * A user report with two pictures. sent.png has content from the start, while lost.png is only
     * written after two submits that fail on it. Each failed round must end with a toast naming
     * lost.png while ReportActivity's private num stays 1. The third submit must succeed with both
     * pictures in urls.
     */
    @Test
    public void reportWaitsUntilEachPictureOfTheLastSubmitIsUploaded() throws Exception {
        int userId = userId(register(newPhone(), "abc123"));
        login();
        // Opened directly with type 3, the reported user's id and reportType "1", the extras for
        // reporting a user.
        ReportActivity report = start(ReportActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("type", 3).putExtra("id", userId).putExtra("reportType", "1"));
        File sent = new File(report.getCacheDir(), "sent.png"), lost = new File(report.getCacheDir(), "lost.png");
        Files.write(sent.toPath(), new byte[]{1});
        RecyclerView pictures = report.findViewById(R.id.rv_report_img);
        // Fills picture slots 0 and 1. Clicking a slot starts the picker, the started picker is
        // taken with nextStarted, and the pick is delivered by calling the library's static
        // listener with one LocalMedia pointing at the file.
        for (int i = 0; i < 2; i++) {
            click(row(pictures, i).findViewById(R.id.rl_report));
            nextStarted();
            LocalMedia m = new LocalMedia();
            m.setCompressPath((i == 0 ? sent : lost).getPath());
            // List.of gives an immutable list, so it is copied into an ArrayList before the app
            // receives it.
            PictureSelectionConfig.listener.onResult(new ArrayList<>(List.of(m)));
            Thread.sleep(900); // PictureSelector ignores a second open within 800 ms
        }
        ((EditText) report.findViewById(R.id.et_report_content)).setText("冒充他人");
        // num is private, so it is made accessible and read through get.
        Field uploaded = ReportActivity.class.getDeclaredField("num");
        uploaded.setAccessible(true);
        for (int round = 0; round < 2; round++) { // lost.png fails to upload twice
            ShadowToast.reset();
            click(report, R.id.tv_report_submit);
            // String.valueOf turns a missing toast into "null" so contains never sees null. num
            // must still be 1 after the second round, so resubmitting must not count sent.png
            // twice.
            waitUntil(() -> String.valueOf(toast()).contains("lost.png") && get(uploaded, report) == 1);
        }
        // lost.png now exists on disk before the third submit.
        Files.write(lost.toPath(), new byte[]{2});
        click(report, R.id.tv_report_submit);
        waitUntil(() -> "提交成功".equals(toast()));
        Map<String, Object> last = BackendServer.records("tipoff").get(BackendServer.records("tipoff").size() - 1);
        // The two keys may come in either order, so urls must be exactly two comma-separated
        // entries, one ending in sent.png and one in lost.png, for example x/sent.png,y/lost.png
        // or the reverse.
        assertTrue(String.valueOf(last.get("urls")).matches("[^,]*sent\\.png,[^,]*lost\\.png|[^,]*lost\\.png,[^,]*sent\\.png"));
    }

    static int get(Field field, Object of) {
        try {
            // Wraps the checked IllegalAccessException in an AssertionError so the helper can be
            // called inside wait lambdas.
            return field.getInt(of);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The logged-in user's reply is posted through the API after the comment list has loaded, so
     * it only shows once the row's more button fetches replies. Its long-press menu must offer
     * delete because the reply is the viewer's own.
     */
    @Test
    public void ownReplyLoadedByMoreOffersDelete() {
        String author = register(newPhone(), "abc123");
        int videoId = publish(author, "dance with replies " + newPhone());
        int root = call(author, "front/video/comment", "videoId", videoId, "content", "谁来跳").get("obj").getAsInt();
        String token = login();
        View v = openFeed(new MainActivity[1]);
        click(v.findViewById(R.id.tv_danceplay_comment));
        RecyclerView list = dialog().findViewById(R.id.rv_popvideocomment);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        call(token, "front/video/comment", "videoId", videoId, "commentId", root, "content", "我来");
        click(row(list, 0).findViewById(R.id.tv_itempop_comment_more));
        RecyclerView more = row(list, 0).findViewById(R.id.rv_itempop_comment);
        waitUntil(() -> more.getAdapter().getItemCount() == 1);
        row(more, 0).findViewById(R.id.ll_itempopchild_comment).performLongClick();
        settle();
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.tv_comment_menu_delete).getVisibility());
    }

    /**
     * Opens the author's page from the feed avatar, checks the name, two works and the works
     * count, follows from the page, then opens the fans list and one work. Both users get remarks
     * so the fan row can be recognised by the logged-in user's remark.
     */
    @Test
    public void userPageWorksFollowAndFans() {
        String author = register(newPhone(), "abc123");
        int authorId = userId(author);
        publish(author, "work one " + newPhone());
        publish(author, "work two " + newPhone());
        call(author, "front/user/modify", "remark", "作者简介");
        String token = login();
        call(token, "front/user/modify", "remark", "粉丝简介");
        View v = openFeed(new MainActivity[1]);

        click(v.findViewById(R.id.civ_videoplay_head));
        PersonalInfoActivity page = follow(PersonalInfoActivity.class);
        // A user without a set name is expected to show as 舞友 followed by the user id.
        waitUntil(() -> text(page.getWindow().getDecorView(), R.id.tv_personalinfo_name).equals("舞友" + authorId));
        RecyclerView works = page.findViewById(R.id.rv_mywork);
        waitUntil(() -> works.getAdapter().getItemCount() == 2);
        assertEquals("2", text(page.getWindow().getDecorView(), R.id.tv_personalinfo_num1));

        click(page, R.id.tv_personalinfo_edit);
        // On another user's page the edit button acts as the follow button and turns into 已关注; the
        // backend's fansAmount confirms the follow.
        waitUntil(() -> "已关注".equals(text(page.getWindow().getDecorView(), R.id.tv_personalinfo_edit)));
        assertEquals(1, call(token, "search/userCommonInfo", "userId", authorId).getAsJsonObject("obj").get("fansAmount").getAsInt());

        click(page, R.id.ll_personalinfo_fans);
        FollowActivity fans = follow(FollowActivity.class);
        RecyclerView rows = fans.findViewById(R.id.rv_follow);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("粉丝简介", text(row(rows, 0), R.id.tv_item_follow_motto));
        clickRow(rows, 0);
        // The only fan is the logged-in user, so clicking the row must start a page with the id
        // stored in SPUtil under UserId.
        assertEquals(SPUtil.getInfo("UserId"), String.valueOf(nextStarted().getIntExtra("userId", 0)));

        click(row(works, 1).findViewById(R.id.iv_item_mywork));
        VideoPlayActivity play = follow(VideoPlayActivity.class);
        // The play screen opens at position 1, the clicked work's row in the works list.
        assertEquals(1, play.getIntent().getIntExtra("pos", 0));
    }

    /**
     * Before the app opens, the logged-in user publishes two works and follows a and b through the
     * API, so the personal tab shows 2 follows. The test then unfollows b from the list, and
     * reports and blocks a from a's page.
     */
    @Test
    public void myPageFollowingListThenReportAndBlockAUser() {
        String a = register(newPhone(), "abc123"), b = register(newPhone(), "abc123");
        int aId = userId(a), bId = userId(b);
        String token = login();
        publish(token, "mine one");
        publish(token, "mine two");
        call(token, "front/user/follow", "userId", aId);
        call(token, "front/user/follow", "userId", bId);
        MainActivity main = openMain();
        click(main, R.id.tv_main_personal);
        View me = main.getWindow().getDecorView();
        // Awaited because the tab fills this follow count from the backend.
        waitUntil(() -> "2".equals(text(me, R.id.tv_personal_likenum)));

        click(main, R.id.ll_personal_like);
        FollowActivity following = follow(FollowActivity.class);
        RecyclerView rows = following.findViewById(R.id.rv_follow);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Row 1 is expected to be b, the second user followed.
        assertEquals("舞友" + bId, text(row(rows, 1), R.id.tv_item_follow_name));
        click(row(rows, 1).findViewById(R.id.iv_item_follow_follow));
        waitUntil(() -> "已取消关注".equals(toast()));
        // followAmount drops from 2 to 1 after b is unfollowed.
        assertEquals(1, call(token, "front/user/baseInfo").getAsJsonObject("obj").get("followAmount").getAsInt());

        click(main, R.id.tv_personal_work);
        PersonalInfoActivity mine = follow(PersonalInfoActivity.class);
        waitUntil(() -> "2".equals(text(mine.getWindow().getDecorView(), R.id.tv_personalinfo_num1)));

        // a's page is started directly with type 2 and a's userId.
        PersonalInfoActivity page = start(PersonalInfoActivity.class, new android.content.Intent(mine, PersonalInfoActivity.class)
                .putExtra("type", 2).putExtra("userId", aId));
        click(page, R.id.iv_personalinfo_share);
        click(dialog().findViewById(R.id.tv_pop_share_report));
        // Reason row 0 is used for reporting a user.
        clickRow(dialog().findViewById(R.id.rv_report), 0);
        ReportActivity report = follow(ReportActivity.class);
        ((EditText) report.findViewById(R.id.et_report_content)).setText("骚扰");
        click(report, R.id.tv_report_submit);
        waitUntil(() -> "提交成功".equals(toast()));
        Map<String, Object> last = BackendServer.records("tipoff").get(BackendServer.records("tipoff").size() - 1);
        assertEquals("user", last.get("kind"));
        assertEquals(aId, last.get("objId"));

        click(page, R.id.iv_personalinfo_share);
        click(dialog().findViewById(R.id.tv_pop_share_black));
        waitUntil(() -> "已拉黑".equals(toast()));
        // The trailing comma makes the match exact: for aId 12 it rejects a list that only holds
        // blackId 123.
        assertTrue(call(SPUtil.getInfo("token"), "front/blackList/list").toString().contains("\"blackId\":" + aId + ","));
    }

    @Test
    public void commentOnAWorkFromMyPageAndFromASharedLink() {
        String token = login(), fan = register(newPhone(), "abc123");
        publish(token, "older work");
        int videoId = publish(token, "newest work");
        int root = call(fan, "front/video/comment", "videoId", videoId, "content", "跳得好").get("obj").getAsInt();
        MainActivity main = openMain();
        click(main, R.id.tv_main_personal);
        click(main, R.id.tv_personal_work);
        PersonalInfoActivity mine = follow(PersonalInfoActivity.class);
        RecyclerView works = mine.findViewById(R.id.rv_mywork);
        waitUntil(() -> works.getAdapter().getItemCount() == 2);
        // Works row 0 is expected to be the newest work, the one the fan commented on.
        click(row(works, 0).findViewById(R.id.iv_item_mywork));
        VideoPlayActivity play = follow(VideoPlayActivity.class);

        click(play, R.id.tv_dance_play);
        Dialog comments = dialog();
        RecyclerView list = comments.findViewById(R.id.rv_popvideocomment);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("跳得好", text(row(list, 0), R.id.tv_itempop_comment_content));
        click(row(list, 0).findViewById(R.id.ll_itempop_comment_praise));
        waitUntil(() -> "1".equals(text(row(list, 0), R.id.tv_itempop_comment_praise)));
        // Clicking a comment row opens the send dialog as a reply to that comment.
        click(row(list, 0));
        Dialog send = dialog();
        ((EditText) send.findViewById(R.id.et_pop_sendcomment)).setText("谢谢");
        click(send.findViewById(R.id.tv_pop_sendcomment));
        // The header still counts one, and the reply appears nested under the root row, prefixed
        // with the replied user's default name.
        waitUntil(() -> "1条评论".equals(text(comments.getWindow().getDecorView(), R.id.tv_popvideocomment_num)));
        RecyclerView replies = row(list, 0).findViewById(R.id.rv_itempop_comment);
        waitUntil(() -> replies.getAdapter().getItemCount() == 1);
        assertEquals("回复 舞友" + userId(fan) + "：谢谢", text(row(replies, 0), R.id.tv_itempopchild_comment_content));
        // The backend must file the reply under the root: listing by rootId returns it with rootId
        // equal to root.
        assertEquals(root, call(token, "front/video/commentList", "videoId", videoId, "rootId", root).getAsJsonObject("obj")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("rootId").getAsInt());

        android.content.Intent link = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("playdance://open?style=3&jump=1&id=" + videoId + "&s=1"));
        start(com.obrito.playdance.activity.StartActivity.class, link);
        CommentWorkActivity work = follow(CommentWorkActivity.class);
        // 2 counts the fan's root comment and the owner's reply.
        assertEquals("2", text(work.getWindow().getDecorView(), R.id.tv_danceplay_comment));
        click(work, R.id.tv_danceplay_comment);
        Dialog workComments = dialog();
        RecyclerView rows = workComments.findViewById(R.id.rv_popvideocomment);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // Posted after the list loaded, so more must fetch it; the row then holds two replies, the
        // owner's and this one.
        call(fan, "front/video/comment", "videoId", videoId, "commentId", root, "content", "再看一遍");
        click(row(rows, 0).findViewById(R.id.tv_itempop_comment_more));
        RecyclerView more = row(rows, 0).findViewById(R.id.rv_itempop_comment);
        waitUntil(() -> more.getAdapter().getItemCount() == 2);
        assertTrue(text(row(more, 1), R.id.tv_itempopchild_comment_content).startsWith("回复 舞友" + userId(fan) + "："));
        click(workComments.findViewById(R.id.tv_popvideocomment));
        ((EditText) dialog().findViewById(R.id.et_pop_sendcomment)).setText("新的评论");
        click(dialog().findViewById(R.id.tv_pop_sendcomment));
        // The new root comment becomes row 0 and pushes the fan's comment to row 1.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("新的评论", text(row(rows, 0), R.id.tv_itempop_comment_content));
        // commentAmount counts replies too: the fan's root comment, 谢谢, 再看一遍 and 新的评论 make 4.
        assertEquals(4, video(token, videoId).get("commentAmount").getAsInt());
    }
}
