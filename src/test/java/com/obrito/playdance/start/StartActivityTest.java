/*
 * Shared view and backend helpers plus the start-up flow. find walks a view tree depth-first for a
 * shown TextView with the given text, shows and clickText build on it, and newUser, video and
 * nextIntent seed records or wait for launched intents. The tests start StartActivity with and
 * without the first-run flag IsFirst in SPUtil and cover the agreement dialog, the splash ad's
 * skip, click, countdown and video end, and deep-link routing. upload and updateTo store a file
 * through upload/file and walk the version dialog through the unknown-sources settings result and
 * the permission grant, after which the download either fails or leads to an install intent.
 */
package com.obrito.playdance.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obrito.playdance.AppTest;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.CommentWorkActivity;
import com.obrito.playdance.activity.CourseDetailActivity;
import com.obrito.playdance.activity.StartActivity;
import com.obrito.playdance.activity.WebviewActivity;
import com.obrito.playdance.okhttp.Const;
import com.obrito.playdance.server.BackendServer;
import com.obrito.playdance.util.SPUtil;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/** Start the app, the in-app update. */
public class StartActivityTest extends AppTest {

    /** The shown TextView under v that reads text, or null. */
    static TextView find(View v, String text) {
        // Compares with contentEquals, so styled CharSequence text still matches by characters;
        // hidden views never match, because isShown also checks every ancestor.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        // The loop condition doubles as the ViewGroup check, so leaf views end the recursion; the
        // first match in child order wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static boolean shows(View v, String text) {
        return find(v, text) != null;
    }

    /**
     * Searches only the activity window's decor view, so text inside a dialog window is not found
     * here; dialog checks pass the dialog's decor view instead.
     */
    static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /** Clicks the row (the nearest clickable view) showing text. */
    static void clickText(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    /** A new user's id; its records show under its name. */
    static Object newUser() {
        // Registers with a fresh phone and the shared password, then reads userId from
        // front/user/baseInfo using that token; the result is a JSON element, not a number.
        return call(register(newPhone(), "abc123"), "front/user/baseInfo").getAsJsonObject("obj").get("userId");
    }

    /** A work in the dance feed, as publishing one stores it. */
    static Map<String, Object> video(Object userId, String content) {
        // File URLs come from the content's hashCode under the server's files/ path, so equal
        // content gives equal URLs, and the video and picture differ only by the .mp4 and .png
        // ending.
        String url = BackendServer.start() + "files/" + content.hashCode();
        return BackendServer.put("video", BackendServer.map("userId", userId, "publishUid", userId, "content", content,
                "videoUrl", url + ".mp4", "videoFullUrl", url + ".mp4", "picUrl", url + ".png", "picFullUrl", url + ".png"));
    }

    /** The next intent the app started (from any thread), waiting for it. */
    static Intent nextIntent() {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the polled intent, and waitUntil repeats
        // until nextStarted returns one.
        waitUntil(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    @Test
    public void firstRunAgreementThenMainWithFourTabs() {
        Object uid = newUser();
        String tag = "T" + System.nanoTime();
        video(uid, "舞" + tag);
        Object course = BackendServer.put("course", BackendServer.map("userId", uid, "name", "课程" + tag)).get("id");
        Object classes = BackendServer.put("classes", BackendServer.map("userId", uid, "name", "课时" + tag)).get("id");
        // top score, newest: in the block tab's top ten whatever products other tests left
        BackendServer.put("rating", BackendServer.map("courseId", course, "score", 5));
        BackendServer.put("rating", BackendServer.map("classesId", classes, "score", 5));

        start(StartActivity.class);
        // On a first run the agreement dialog is shown at once, and both of its links open
        // WebviewActivity, with type 1 or 2, while the dialog stays open.
        Dialog pop = dialog();
        click(pop.findViewById(R.id.tv_pop_agreement));
        assertEquals(1, follow(WebviewActivity.class).getIntent().getIntExtra("type", 0));
        click(pop.findViewById(R.id.tv_pop_agreement_privacy));
        assertEquals(2, follow(WebviewActivity.class).getIntent().getIntExtra("type", 0));
        // IsFirst reads 0 until agree is tapped and 1 afterwards; the later-run tests set it to 1
        // to get past the dialog.
        assertEquals(0, SPUtil.getIntInfo("IsFirst"));
        click(pop.findViewById(R.id.tv_pop_agreement_agree));
        assertEquals(1, SPUtil.getIntInfo("IsFirst"));

        MainActivity main = follow(MainActivity.class);
        waitUntil(() -> shows(main, "舞" + tag));          // dance tab: search/videoList
        ViewPager pages = main.findViewById(R.id.vpFragment);
        // Each bottom tab maps to a ViewPager index: block 1, message 2, personal 3 and dance 0.
        click(main, R.id.tv_main_block);
        assertEquals(1, pages.getCurrentItem());
        waitUntil(() -> shows(main, "课程" + tag) && shows(main, "课时" + tag));   // block tab: search/street/hotList
        click(main, R.id.tv_main_message);
        assertEquals(2, pages.getCurrentItem());
        assertTrue(main.findViewById(R.id.tab_message).isShown());
        click(main, R.id.tv_main_personal);
        assertEquals(3, pages.getCurrentItem());
        assertTrue(main.findViewById(R.id.tv_personal_name).isShown());
        click(main, R.id.tv_main_dance);
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void denyingTheAgreementClosesTheApp() {
        StartActivity start = start(StartActivity.class);
        click(dialog().findViewById(R.id.tv_pop_agreement_deny));
        // Denying finishes the splash, leaves IsFirst at 0 and starts no other screen.
        assertTrue(start.isFinishing());
        assertEquals(0, SPUtil.getIntInfo("IsFirst"));
        assertNull(nextStarted());
    }

    @Test
    public void laterRunsMeTabLoadsTheAccount() {
        // IsFirst 1 marks a later run, and login stores the UserName that the me tab is then
        // expected to show.
        SPUtil.setIntInfo("IsFirst", 1);
        login();
        start(StartActivity.class);
        MainActivity main = start(MainActivity.class, nextIntent());   // no ad: straight on
        click(main, R.id.tv_main_personal);
        waitUntil(() -> shows(main, SPUtil.getInfo("UserName")));
    }

    @Test
    public void laterRunsSplashAdSkipClickAndTimeout() {
        SPUtil.setIntInfo("IsFirst", 1);
        // The ad record is put before the splash starts and removed in finally, so later tests do
        // not see an ad.
        Map<String, Object> ad = BackendServer.put("advertise", BackendServer.map("type", 1, "times", 3,
                "videoPic", BackendServer.start() + "files/ad.png", "linkUrl", BackendServer.start() + "ad.html"));
        try {
            StartActivity start = start(StartActivity.class);
            waitUntil(() -> ((TextView) start.findViewById(R.id.tv_ads)).getText().toString().startsWith("跳过  "));
            click(start, R.id.tv_ads);                                    // skip
            follow(MainActivity.class);

            StartActivity again = start(StartActivity.class);
            waitUntil(() -> again.findViewById(R.id.rv_ads).isShown() && ((TextView) again.findViewById(R.id.tv_ads)).getText().length() > 2);
            click(again, R.id.rv_ads);                                    // the ad itself
            Intent web = nextStarted();
            assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(6, web.getIntExtra("type", 0));
            assertEquals(ad.get("linkUrl"), web.getStringExtra("url"));
            // The server updates the clicks field on the same map that put returned, so the test
            // can poll that map directly.
            waitUntil(() -> Integer.valueOf(1).equals(ad.get("clicks")));  // search/advertise/click counted it

            StartActivity third = start(StartActivity.class);
            waitUntil(() -> ((TextView) third.findViewById(R.id.tv_ads)).getText().length() > 2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));   // the countdown runs out
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));   // finished splashes' timers end
            while (nextStarted() != null) ;
            // Changing type on the stored map turns the next splash's ad into a video without
            // adding a record.
            ad.put("type", 2);                                            // a video ad runs to its end
            StartActivity fourth = start(StartActivity.class);
            TextView skip = fourth.findViewById(R.id.tv_ads);
            waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the clip plays
                return skip.getText().toString().startsWith("跳过  ");
            });
            // The skip label is already showing, yet nothing is started before the clip ends and
            // the clock advances.
            assertNull(nextStarted());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            BackendServer.records("advertise").remove(ad);
        }
    }

    @Test
    public void deepLinksOpenTheirScreens() {
        // Each row holds a style, the expected target activity and the expected type extra; for
        // example, style 3 leads to CommentWorkActivity with type 2, and style 7 leads to
        // MainActivity with type 1.
        Object[][] links = {{0, CourseDetailActivity.class, 1}, {1, CourseDetailActivity.class, 2},
                {3, CommentWorkActivity.class, 2}, {7, MainActivity.class, 1}};
        for (Object[] l : links) {
            Intent link = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("playdance://open?style=" + l[0] + "&jump=1&id=42&share=1"));
            // Setting only the package, then the class that the PackageManager resolves, checks
            // that the manifest routes the playdance scheme to StartActivity.
            link.setPackage(RuntimeEnvironment.getApplication().getPackageName());      // the manifest routes it
            link.setClassName(link.getPackage(), RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(link, 0).activityInfo.name);
            assertEquals(StartActivity.class.getName(), link.getComponent().getClassName());
            // StartActivity only routes the link: it is finishing right away, and the next started
            // intent is the target.
            assertTrue(start(StartActivity.class, link).isFinishing());
            Intent next = nextStarted();
            assertEquals(((Class<?>) l[1]).getName(), next.getComponent().getClassName());
            assertEquals(l[2], next.getIntExtra("type", 0));
            if (!l[1].equals(MainActivity.class)) {
                // Targets other than the main screen get skipType 2 and the link's id 42, read as
                // videoId by the comment screen and as id by the course detail.
                assertEquals(2, next.getIntExtra("skipType", 0));
                assertEquals(42, next.getIntExtra(l[1].equals(CommentWorkActivity.class) ? "videoId" : "id", 0));
            }
        }
        Intent bare = new Intent(Intent.ACTION_VIEW, Uri.parse("playdance://open?style=1"));      // no id: the main screen
        // Here the class is named directly, and the link has a style but no id.
        bare.setClassName(RuntimeEnvironment.getApplication().getPackageName(), StartActivity.class.getName());
        assertTrue(start(StartActivity.class, bare).isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Uploads bytes to the stand-in as the app's uploads do; returns the key. */
    static String upload(byte[] bytes) throws Exception {
        // Sends one multipart part named file with a binary body and the apk file name; the JSON
        // answer holds the stored key under obj.key.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "playdance.apk",
                RequestBody.create(MediaType.parse("application/octet-stream"), bytes)).build();
        // execute runs the request synchronously on the test thread and blocks until the JSON body
        // is read.
        String json = new OkHttpClient().newCall(new Request.Builder().url(BackendServer.start() + "upload/file")
                .post(body).build()).execute().body().string();
        return com.google.gson.JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("obj").get("key").getAsString();
    }

    /** MainActivity with the update dialog for a release stored on the stand-in, "update" tapped. */
    static MainActivity updateTo(String key) {
        // Stores release V99.0 pointing at key so the version check at start finds it; finally
        // removes it so later starts see no newer version.
        Map<String, Object> release = BackendServer.put("appVersion", BackendServer.map("appVersion", "V99.0", "appAddress", key));
        try {
            MainActivity main = start(MainActivity.class);
            assertEquals("V99.0", call(null, "search/appVersion", "type", 0).getAsJsonObject("obj").get("appVersion").getAsString());
            waitUntil(() -> dialog() != null && dialog().isShowing());
            assertTrue(((TextView) dialog().findViewById(R.id.tv_pop_version)).getText().toString().endsWith(" V99.0"));
            click(dialog().findViewById(R.id.tv_pop_version_update));
            // Tapping update first opens the unknown-sources settings for a result, and returning
            // RESULT_OK moves the flow on to the runtime permission request.
            Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;   // allow installing apps
            assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
            shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
            ShadowActivity.PermissionsRequest storage = shadowOf(main).getLastRequestedPermission();   // the user grants it
            // The request code must be 1 to match the callback below, and the result array reports
            // two grants, one for each permission the request is expected to carry.
            assertEquals(1, storage.requestCode);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage.requestedPermissions);
            main.onRequestPermissionsResult(1, storage.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            // Both intents are consumed so that the caller's next nextStarted or nextIntent sees
            // only what the download leads to.
            nextStarted();                                                  // the permission request
            nextStarted();                                                  // the settings screen
            return main;
        } finally {
            BackendServer.records("appVersion").remove(release);
        }
    }

    @Test
    public void updateDownloadsAndRefusesAForeignFile() throws Exception {
        File apk = new File(Const.VIDEO_STORAGE_DIR, "playdance.apk");
        // Bytes that are not an archive of this app make the download end in the failure dialog,
        // leave no file at the target path and start no installer.
        MainActivity main = updateTo(upload("not this app".getBytes()));
        waitUntil(() -> dialog() != null && shows(dialog().getWindow().getDecorView(), "下载失败"));
        assertFalse(apk.exists());
        assertNull(nextStarted());                                        // no installer
        assertNotNull(main);
    }

    @Test
    public void updateInstallsAFileSignedLikeThisApp() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The installed package and the archive info are given the same signature through the
        // shadow PackageManager, so the app's signature comparison finds them equal.
        Signature ours = new Signature("0102030405");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).signatures =
                new Signature[]{ours};
        PackageInfo archive = new PackageInfo();                          // what the device reads from the file
        archive.packageName = pkg;
        archive.signatures = new Signature[]{ours};
        File apk = new File(Const.VIDEO_STORAGE_DIR, "playdance.apk");
        // Const keeps the storage path of the test that loaded it first; the FileProvider reads this one
        ShadowEnvironment.setExternalStorageDirectory(apk.getParentFile().getParentFile().toPath());
        // setPackageArchiveInfo makes archive lookups on this path return the prepared info, even
        // though the file holds plain text.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
        updateTo(upload("a release".getBytes()));
        Intent install = nextIntent();
        // An ACTION_VIEW with the package-archive MIME type is the installer launch, and the
        // downloaded file must exist at the target path.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(apk.exists());
    }

    @Test
    public void noUpdateDialogWhenTheServerHasNoNewerVersion() {
        // With updateTo's release removed from the server, settling lets the version check finish
        // and no dialog may be showing.
        start(MainActivity.class);
        settle();
        assertNull(dialog());
    }
}
