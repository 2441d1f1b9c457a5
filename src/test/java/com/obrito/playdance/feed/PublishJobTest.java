/*
 * Drives the video publishing flow from MainActivity's publish button. It covers recording or
 * gallery import, trimming, editing, choosing music, dance type, place and a linked course, then
 * publishing, and checks what the backend stored and serves back. The device parts the app reads
 * are set up in the test: granted permissions and two cameras, a MediaStoreProvider under the
 * media store authority, media info for the music player, and frames for the metadata retriever at
 * the app's file paths. Results between activities are handed over explicitly with receiveResult,
 * since Robolectric does not deliver activity results by itself. Tracks are uploaded once and
 * referenced by their key in music rows.
 */
package com.obrito.playdance.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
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
import com.obrito.playdance.activity.AddressActivity;
import com.obrito.playdance.activity.ChooseAreaActivity;
import com.obrito.playdance.activity.MusicActivity;
import com.obrito.playdance.activity.MusicRankActivity;
import com.obrito.playdance.activity.MusicSortActivity;
import com.obrito.playdance.activity.VideoEditActivity;
import com.obrito.playdance.activity.VideoListActivity;
import com.obrito.playdance.activity.VideoPublishActivity;
import com.obrito.playdance.activity.VideoRecordActivity;
import com.obrito.playdance.activity.VideoSelectActivity;
import com.obrito.playdance.activity.VideoTrimActivity;
import com.obrito.playdance.okhttp.Const;
import com.obrito.playdance.server.BackendServer;
import com.obrito.playdance.util.SPUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Publish a dance video: record with music or import, trim, edit, caption, dance type, place, course, publish. */
public class PublishJobTest extends FeedScreens {

    /** Uploads bytes to the backend stand-in and returns the key. */
    static String upload(String name, byte[] bytes) throws Exception {
        // Builds a multipart form with one part named file typed audio/mpeg, whatever the name;
        // the reply's obj.key is what music rows store as filePathUrl.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse("audio/mpeg"), bytes)).build();
        // Synchronous call on the test thread; body().string() reads the whole reply.
        String answer = new OkHttpClient().newCall(new Request.Builder().url(BackendServer.start() + "upload/file")
                .post(body).build()).execute().body().string();
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("obj").get("key").getAsString();
    }

    /** Uploads a track and lets the device's player play it once the app has downloaded it. */
    static String track() throws Exception {
        // Registers a 30000 ms duration with no preparation delay for the path where the app keeps
        // the downloaded track, because Robolectric's shadow player rejects data sources it has no
        // info for.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Const.MUSIC_FILE_PATH), new ShadowMediaPlayer.MediaInfo(30000, 0));
        return upload("song.mp3", new byte[]{1, 2, 3});
    }

    static View withText(View root, String text) {
        // Depth-first search that returns the first TextView whose whole text equals text, or
        // null.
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

    /** The centre publish button of MainActivity, with the camera and storage a device would have. */
    static VideoRecordActivity openRecorder(MainActivity main) {
        // Permissions are granted up front so the recorder opens without any permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Adds cameras 0 and 1 with facing 0 and 1, which are CameraInfo's back and front
        // constants.
        for (int id = 0; id < 2; id++) {
            android.hardware.Camera.CameraInfo camera = new android.hardware.Camera.CameraInfo();
            camera.facing = id;
            org.robolectric.shadows.ShadowCamera.addCameraInfo(id, camera);
        }
        click(main, R.id.ll_main_publish);
        return follow(VideoRecordActivity.class);
    }

    /** The device's media store as far as the gallery reads it: inserted rows, newest first. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Kept newest first, because insert adds each row at index 0.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the given uri rather than a uri for the new row.
            rows.add(0, values);
            return uri;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Builds a cursor with exactly the requested columns and one row per inserted
            // ContentValues, ignoring selection, args and order; a column a row lacks reads as
            // null.
            MatrixCursor cursor = new MatrixCursor(columns);
            for (ContentValues row : rows) {
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A small video file in the media store. */
    static void addVideo(String name, byte[] bytes, int durationMs) throws Exception {
        // Writes a real file so the path stored in DATA points at bytes, then inserts through the
        // resolver, which reaches MediaStoreProvider once it is registered.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        Files.write(file.toPath(), bytes);
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.Video.VideoColumns.DURATION, durationMs);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
    }

    static View rowWith(RecyclerView rv, String text) {
        // Forces a layout through FeedJobsTest.row so rows exist, then searches the whole list;
        // the match is the TextView itself, not its row.
        FeedJobsTest.row(rv, 0);
        return withText(rv, text);
    }

    @Test
    public void importTrimEditThenPublishWithPlaceAndCourse() throws Exception {
        String token = login();
        int me = Integer.parseInt(SPUtil.getInfo("UserId"));
        // The user gets role 2 on the server. The wait after opening the personal tab makes sure
        // the app has stored that role before publishing starts.
        BackendServer.find("user", me).put("role", 2);
        Map<String, Object> jazz = BackendServer.put("course", BackendServer.map("userId", me, "name", "爵士基础", "price", 99));
        BackendServer.put("course", BackendServer.map("userId", me, "name", "街舞进阶", "price", 199));
        // Registers MediaStoreProvider for the media store authority so the gallery reads the two
        // videos added next.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreProvider());
        addVideo("a.mp4", new byte[]{1, 2, 3}, 65000);
        addVideo("b.mp4", new byte[]{4, 5}, 12000);
        // Device position; the published video is expected to store lng as x and lat as y.
        System.setProperty("playdance.lat", "23.13");
        System.setProperty("playdance.lng", "113.32");
        MainActivity main = openMain();
        click(main, R.id.tv_main_personal);
        waitUntil(() -> SPUtil.getIntInfo("UserRole") == 2);

        // import both videos (joined), trim, edit
        VideoRecordActivity record = openRecorder(main);
        click(record, R.id.tv_shoot_import);
        VideoSelectActivity select = follow(VideoSelectActivity.class);
        RecyclerView gallery = select.findViewById(R.id.rv_video_select);
        // The adapter may still be null before the gallery has loaded, so it is checked first.
        waitUntil(() -> gallery.getAdapter() != null && gallery.getAdapter().getItemCount() == 2);
        View next = withText(select.getWindow().getDecorView(), "下一步");
        click(next);
        // Next without a selection is refused with this toast.
        assertEquals("请选择媒体文件！", toast());
        FeedJobsTest.clickRow(gallery, 0);
        FeedJobsTest.clickRow(gallery, 1);
        // Total duration of the selection: 65000 ms plus 12000 ms is 77 s, shown as 1：17.
        assertEquals("1：17", ((TextView) select.findViewById(R.id.tv_videoselect_time)).getText().toString());
        click(next);
        VideoTrimActivity trim = follow(VideoTrimActivity.class);
        assertEquals("时长 00:10", ((TextView) trim.findViewById(R.id.duration_text)).getText().toString());
        // Supplies a 72 by 128 frame at time 0 for the trimmed file, from which the edit step can
        // take a cover.
        ShadowMediaMetadataRetriever.addFrame(Const.TRIM_FILE_PATH, 0, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));
        click(trim, R.id.tv_video_trim_next);
        VideoEditActivity edit = follow(VideoEditActivity.class);
        click(edit, R.id.tv_video_edit_next);
        VideoPublishActivity publish = follow(VideoPublishActivity.class);

        // location: province, city, county and street; the device's position
        click(publish, R.id.tv_video_publish_location);
        AddressActivity address = follow(AddressActivity.class);
        click(address, R.id.tv_title_right);
        assertEquals("请选择地区", toast());
        click(address, R.id.tv_address_area);
        ChooseAreaActivity area = follow(ChooseAreaActivity.class);
        RecyclerView areas = area.findViewById(R.id.rv_choose_area);
        // Province, city and county rows load one level after another, so each is awaited before
        // it is clicked.
        for (String name : new String[]{"广东省", "广州市", "天河区"}) {
            waitUntil(() -> rowWith(areas, name) != null);
            click(rowWith(areas, name));
        }
        // Hands ChooseAreaActivity's result back to AddressActivity.
        shadowOf(address).receiveResult(shadowOf(address).getNextStartedActivityForResult().intent,
                shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        ((EditText) address.findViewById(R.id.et_address_detail)).setText("体育西路1号");
        click(address, R.id.tv_title_right);
        // The same hand-over for the address result into the publish screen.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent,
                shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        // The place text joins province, city, county and street with no separator.
        String place = "广东省广州市天河区体育西路1号";
        assertEquals(place, ((TextView) publish.findViewById(R.id.tv_video_publish_location)).getText().toString());

        // link one of my courses
        click(publish, R.id.tv_video_publish_recommend);
        VideoListActivity links = follow(VideoListActivity.class);
        // The course list lives in the first fragment of VideoListActivity.
        RecyclerView courses = links.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_video_list);
        waitUntil(() -> courses.getAdapter().getItemCount() == 2);
        // Clicks the parent of the course name's TextView to select that course.
        click((View) rowWith(courses, "爵士基础").getParent());
        click(links, R.id.tv_title_right);
        assertEquals("爵士基础", ((TextView) publish.findViewById(R.id.tv_video_publish_recommend)).getText().toString());

        ((EditText) publish.findViewById(R.id.et_video_publish_content)).setText("导入的舞蹈");
        click(publish, R.id.tv_video_publish);
        waitUntil(() -> "发布成功".equals(toast()));
        JsonObject mine = list(token, "search/getVideoListByUser", "userId", me).get(0).getAsJsonObject();
        assertEquals(place, mine.get("publishAddress").getAsString());
        assertEquals("113.32", mine.get("x").getAsString());
        assertEquals("23.13", mine.get("y").getAsString());
        // link stores the course id and linkName its name.
        assertEquals(jazz.get("id"), mine.get("link").getAsInt());
        assertEquals("爵士基础", mine.get("linkName").getAsString());
        byte[] video = new OkHttpClient().newCall(new Request.Builder().url(mine.get("videoFullUrl").getAsString()).build())
                .execute().body().bytes();
        // The served video is 5 bytes, the 3 of a.mp4 plus the 2 of b.mp4, so both imports reached
        // the upload.
        assertEquals(5, video.length);
    }

    @Test
    public void recordWithMusicEditAndPublish() throws Exception {
        String song = "舞曲" + newPhone();
        String key = track();
        BackendServer.put("music", BackendServer.map("name", "other " + song, "author", "DJ", "filePathUrl", key, "seconds", 90));
        // The second track put is the newer one and is expected as row 0 of the recommended list.
        BackendServer.put("music", BackendServer.map("name", song, "author", "DJ", "filePathUrl", key, "seconds", 75));
        String token = login();
        VideoRecordActivity record = openRecorder(openMain());

        // music: favourite the newest track, play it, use it
        click(withText(record.getWindow().getDecorView(), "音乐"));
        MusicActivity music = follow(MusicActivity.class);
        RecyclerView tracks = music.findViewById(R.id.rv_music_recommend);
        // At least two, since rows from elsewhere may also be listed.
        waitUntil(() -> tracks.getAdapter().getItemCount() >= 2);
        click(FeedJobsTest.row(tracks, 0).findViewById(R.id.iv_item_musiclist_collect));
        waitUntil(() -> "收藏成功".equals(toast()));
        click(FeedJobsTest.row(tracks, 0).findViewById(R.id.ll_item_musiclist));
        // Playing the row is confirmed through the name the app stores under Music.
        waitUntil(() -> song.equals(SPUtil.getInfo("Music")));
        click(FeedJobsTest.row(tracks, 0).findViewById(R.id.tv_item_musiclist_use));
        assertTrue(music.isFinishing());
        // Delivers MusicActivity's result to the recorder.
        shadowOf(record).receiveResult(shadowOf(record).getNextStartedActivityForResult().intent,
                shadowOf(music).getResultCode(), shadowOf(music).getResultIntent());
        // Both the favourite and the use are recorded on the backend: loveList starts with the
        // song, and useList gets one entry.
        assertEquals(song, list(token, "front/videoMusic/loveList").get(0).getAsJsonObject().get("name").getAsString());
        waitUntil(() -> list(token, "front/videoMusic/useList").size() == 1);

        // record one section, finish, edit (cover from the first frame), publish
        ShadowMediaMetadataRetriever.addFrame(Const.RECORD_FILE_PATH, 0, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));
        // Two clicks on the record button start and stop one section.
        click(record, R.id.ll_shoot_record);
        click(record, R.id.ll_shoot_record);
        click(withText(record.getWindow().getDecorView(), "完成"));
        // Polls until VideoEditActivity has been started; nextStartedIs keeps that intent in
        // pending so it can be launched next.
        waitUntil(() -> nextStartedIs(VideoEditActivity.class));
        VideoEditActivity edit = start(VideoEditActivity.class, pending);
        click(edit, R.id.tv_video_edit_next);
        VideoPublishActivity publish = follow(VideoPublishActivity.class);

        click(publish, R.id.tv_video_publish_kind);
        RecyclerView kinds = dialog().findViewById(R.id.rv_popimproveinfo_kind);
        // Dance type row 2 is expected to be shown and stored as 拉丁.
        click(FeedJobsTest.row(kinds, 2).findViewById(R.id.tv_item_popdancetype));
        assertEquals("拉丁", ((TextView) publish.findViewById(R.id.tv_video_publish_kind)).getText().toString());
        click(publish, R.id.tv_video_publish);
        // Publishing without a caption is refused with this toast.
        assertEquals("请输入内容", toast());
        String caption = "我的拉丁 " + newPhone();
        ((EditText) publish.findViewById(R.id.et_video_publish_content)).setText(caption);
        click(publish, R.id.tv_video_publish);
        waitUntil(() -> "发布成功".equals(toast()));
        // After publishing, the app goes back to MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        JsonObject mine = list(token, "search/getVideoListByUser", "userId", SPUtil.getInfo("UserId")).get(0).getAsJsonObject();
        assertEquals(caption, mine.get("content").getAsString());
        assertEquals("拉丁", mine.get("danceType").getAsString());
        assertEquals(song, mine.get("music").getAsString());
        // The new video must also head the public video list, with the same id.
        assertEquals(list(null, "search/videoList").get(0).getAsJsonObject().get("id"), mine.get("id"));
        byte[] video = new OkHttpClient().newCall(new Request.Builder().url(mine.get("videoFullUrl").getAsString()).build())
                .execute().body().bytes();
        assertTrue(video.length > 0);
    }

    @Test
    public void musicByCategoryAndFromTheNewChart() throws Exception {
        String key = track();
        Map<String, Object> type = BackendServer.put("musicType", BackendServer.map("name", "类别" + newPhone()));
        BackendServer.put("music", BackendServer.map("name", "甲" + newPhone(), "type", type.get("id"), "filePathUrl", key,
                "author", "DJ", "seconds", 60));
        String song = "乙" + newPhone();
        BackendServer.put("music", BackendServer.map("name", song, "type", type.get("id"), "filePathUrl", key, "seconds", 30));
        String token = login();
        VideoRecordActivity record = openRecorder(openMain());
        click(withText(record.getWindow().getDecorView(), "音乐"));
        MusicActivity music = follow(MusicActivity.class);

        RecyclerView types = music.findViewById(R.id.rv_music_recommend_type);
        waitUntil(() -> types.getAdapter().getItemCount() > 0);
        // Clicking the first category row opens MusicSortActivity.
        click(FeedJobsTest.row(types, 0).findViewById(R.id.iv_item_music_type));
        MusicSortActivity sort = follow(MusicSortActivity.class);
        // Waits for the list view to exist before taking it.
        waitUntil(() -> sort.findViewById(R.id.rv_music_sort) != null);
        RecyclerView sorted = sort.findViewById(R.id.rv_music_sort);
        waitUntil(() -> sorted.getAdapter().getItemCount() == 2);
        assertEquals(song, ((TextView) FeedJobsTest.row(sorted, 0).findViewById(R.id.tv_item_musiclist_name)).getText().toString());
        // The 60-second track's author line reads DJ · 1 : 0, that is one minute and zero seconds.
        assertEquals("DJ · 1 : 0", ((TextView) FeedJobsTest.row(sorted, 1).findViewById(R.id.tv_item_musiclist_author)).getText().toString());
        click(sort, R.id.iv_title_back);

        click(music, R.id.ll_music_recommend_new);
        MusicRankActivity rank = follow(MusicRankActivity.class);
        assertEquals("新歌榜", ((TextView) rank.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView chart = rank.findViewById(R.id.rv_music_rank);
        waitUntil(() -> chart.getAdapter().getItemCount() >= 2);
        click(FeedJobsTest.row(chart, 0).findViewById(R.id.ll_item_musiclist));
        waitUntil(() -> song.equals(SPUtil.getInfo("Music")));
        click(FeedJobsTest.row(chart, 0).findViewById(R.id.tv_item_musiclist_use));
        // Hands the chart's result back to MusicActivity, which must then finish with RESULT_OK
        // and the chosen file's path.
        shadowOf(music).receiveResult(shadowOf(music).getNextStartedActivityForResult().intent,
                shadowOf(rank).getResultCode(), shadowOf(rank).getResultIntent());
        assertTrue(music.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(music).getResultCode());
        assertTrue(shadowOf(music).getResultIntent().getStringExtra("selectedMusicFile").endsWith("music.mp3"));
        waitUntil(() -> list(token, "front/videoMusic/useList").toString().contains(song));
    }

    /**
     * Two tracks share one category. The first row is played and its download awaited, then the
     * second row is played and used at once.
     */
    @Test
    public void categoryUseWaitsForTheNewRowsDownload() throws Exception {
        String key = track();
        Map<String, Object> type = BackendServer.put("musicType", BackendServer.map("name", "类别" + newPhone()));
        String first = "丙" + newPhone();
        BackendServer.put("music", BackendServer.map("name", "丁" + newPhone(), "type", type.get("id"), "filePathUrl", key));
        BackendServer.put("music", BackendServer.map("name", first, "type", type.get("id"), "filePathUrl", key));
        login();
        MusicSortActivity sort = start(MusicSortActivity.class);
        waitUntil(() -> sort.findViewById(R.id.rv_music_sort) != null);
        RecyclerView sorted = sort.findViewById(R.id.rv_music_sort);
        waitUntil(() -> sorted.getAdapter().getItemCount() == 2);
        click(FeedJobsTest.row(sorted, 0).findViewById(R.id.ll_item_musiclist));
        waitUntil(() -> first.equals(SPUtil.getInfo("Music")));
        synchronized (BackendServer.class) { // the stand-in holds the second row's download
            click(FeedJobsTest.row(sorted, 1).findViewById(R.id.ll_item_musiclist));
            click(FeedJobsTest.row(sorted, 1).findViewById(R.id.tv_item_musiclist_use));
            // Use must not finish the screen while the newly selected row's track is still not
            // downloaded; the first row's finished download does not count.
            assertFalse(sort.isFinishing());
        }
    }

    /**
     * Keeps a matching started intent once seen, across polls.
     */
    static android.content.Intent pending;

    static boolean nextStartedIs(Class<? extends Activity> cls) {
        android.content.Intent next = nextStarted();
        // A later poll may get null or another start from nextStarted; pending still holds the
        // earlier match, so the check keeps returning true.
        if (next != null && next.getComponent().getClassName().equals(cls.getName())) pending = next;
        return pending != null && pending.getComponent().getClassName().equals(cls.getName());
    }
}
