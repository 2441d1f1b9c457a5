package com.obrito.playdance.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.MusicActivity;
import com.obrito.playdance.activity.VideoEditActivity;
import com.obrito.playdance.activity.VideoPublishActivity;
import com.obrito.playdance.activity.VideoRecordActivity;
import com.obrito.playdance.okhttp.Const;
import com.obrito.playdance.server.BackendServer;
import com.obrito.playdance.util.SPUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** J07 publish a dance video: record with music, edit, caption, dance type, publish. */
public class PublishJobTest extends FeedScreens {

    /** Uploads bytes to the backend stand-in and returns the key. */
    static String upload(String name, byte[] bytes) throws Exception {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse("audio/mpeg"), bytes)).build();
        String answer = new OkHttpClient().newCall(new Request.Builder().url(BackendServer.start() + "upload/file")
                .post(body).build()).execute().body().string();
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("obj").get("key").getAsString();
    }

    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static JsonArray list(String token, String path, Object... kv) {
        return call(token, path, kv).getAsJsonObject("obj").getAsJsonArray("list");
    }

    @Test
    public void recordWithMusicEditAndPublish() throws Exception {
        String song = "舞曲" + newPhone();
        String key = upload("song.mp3", new byte[]{1, 2, 3});
        BackendServer.put("music", BackendServer.map("name", "other " + song, "author", "DJ", "filePathUrl", key, "seconds", 90));
        BackendServer.put("music", BackendServer.map("name", song, "author", "DJ", "filePathUrl", key, "seconds", 75));
        String token = login();
        MainActivity main = openMain();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int id = 0; id < 2; id++) {
            android.hardware.Camera.CameraInfo camera = new android.hardware.Camera.CameraInfo();
            camera.facing = id;
            org.robolectric.shadows.ShadowCamera.addCameraInfo(id, camera);
        }
        click(main, R.id.ll_main_publish);
        VideoRecordActivity record = follow(VideoRecordActivity.class);

        // music: favourite the newest track, play it, use it
        click(withText(record.getWindow().getDecorView(), "音乐"));
        MusicActivity music = follow(MusicActivity.class);
        RecyclerView tracks = music.findViewById(R.id.rv_music_recommend);
        waitUntil(() -> tracks.getAdapter().getItemCount() >= 2);
        click(FeedJobsTest.row(tracks, 0).findViewById(R.id.iv_item_musiclist_collect));
        waitUntil(() -> "收藏成功".equals(toast()));
        click(FeedJobsTest.row(tracks, 0).findViewById(R.id.ll_item_musiclist));
        waitUntil(() -> song.equals(SPUtil.getInfo("Music")));
        click(FeedJobsTest.row(tracks, 0).findViewById(R.id.tv_item_musiclist_use));
        assertTrue(music.isFinishing());
        shadowOf(record).receiveResult(shadowOf(record).getNextStartedActivityForResult().intent,
                shadowOf(music).getResultCode(), shadowOf(music).getResultIntent());
        assertEquals(song, list(token, "front/videoMusic/loveList").get(0).getAsJsonObject().get("name").getAsString());
        waitUntil(() -> list(token, "front/videoMusic/useList").size() == 1);

        // record one section, finish, edit (cover from the first frame), publish
        ShadowMediaMetadataRetriever.addFrame(Const.RECORD_FILE_PATH, 0, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));
        click(record, R.id.ll_shoot_record);
        click(record, R.id.ll_shoot_record);
        click(withText(record.getWindow().getDecorView(), "完成"));
        waitUntil(() -> nextStartedIs(VideoEditActivity.class));
        VideoEditActivity edit = start(VideoEditActivity.class, pending);
        click(edit, R.id.tv_video_edit_next);
        VideoPublishActivity publish = follow(VideoPublishActivity.class);

        click(publish, R.id.tv_video_publish_kind);
        RecyclerView kinds = dialog().findViewById(R.id.rv_popimproveinfo_kind);
        click(FeedJobsTest.row(kinds, 2).findViewById(R.id.tv_item_popdancetype));
        assertEquals("拉丁", ((TextView) publish.findViewById(R.id.tv_video_publish_kind)).getText().toString());
        click(publish, R.id.tv_video_publish);
        assertEquals("请输入内容", toast());
        String caption = "我的拉丁 " + newPhone();
        ((EditText) publish.findViewById(R.id.et_video_publish_content)).setText(caption);
        click(publish, R.id.tv_video_publish);
        waitUntil(() -> "发布成功".equals(toast()));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        JsonObject mine = list(token, "search/getVideoListByUser", "userId", SPUtil.getInfo("UserId")).get(0).getAsJsonObject();
        assertEquals(caption, mine.get("content").getAsString());
        assertEquals("拉丁", mine.get("danceType").getAsString());
        assertEquals(song, mine.get("music").getAsString());
        assertEquals(list(null, "search/videoList").get(0).getAsJsonObject().get("id"), mine.get("id"));
        byte[] video = new OkHttpClient().newCall(new Request.Builder().url(mine.get("videoFullUrl").getAsString()).build())
                .execute().body().bytes();
        assertTrue(video.length > 0);
    }

    static android.content.Intent pending;

    static boolean nextStartedIs(Class<? extends Activity> cls) {
        android.content.Intent next = nextStarted();
        if (next != null && next.getComponent().getClassName().equals(cls.getName())) pending = next;
        return pending != null && pending.getComponent().getClassName().equals(cls.getName());
    }
}
