package com.obrito.playdance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrito.playdance.server.BackendServer;
import com.obrito.playdance.util.SPUtil;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the job tests: the backend stand-in runs, the app runs under Robolectric, and these
 * helpers drive it the way a user would (start screens, click, wait for the backend's answers).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static final List<ActivityController<?>> STARTED = new ArrayList<>();
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /** Screens of earlier tests stay registered with the EventBus and would answer this test's events. */
    @Before
    public void freshEventBus() throws Exception {
        Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Closes the screens this test started (their threads and timers stop in onPause), then Glide. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : STARTED) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished or destroyed by the app itself
            }
        }
        STARTED.clear();
        shadowOf(Looper.getMainLooper()).idle();
        Glide.tearDown();
    }

    /** A phone number no other test has used. */
    public static String newPhone() {
        return "139" + String.format("%08d", PHONES.incrementAndGet());
    }

    /** Registers an account on the backend stand-in and returns its session token (not stored). */
    public static String register(String phone, String pwd) {
        String code = call(null, "ajax/sendCode", "phoneEmail", phone).get("obj").getAsString();
        call(null, "front/register", "phoneEmail", phone, "pwd", pwd, "code", code, "parentName", "");
        return call(null, "front/login", "name", phone, "password", pwd).getAsJsonObject("obj").get("token").getAsString();
    }

    /** A new account logged in as LoginActivity does it: token, name and IM token stored. */
    public static String login() {
        String phone = newPhone();
        String token = register(phone, "abc123");
        JsonObject obj = call(null, "front/login", "name", phone, "password", "abc123").getAsJsonObject("obj");
        SPUtil.setInfo("token", token);
        SPUtil.setInfo("UserName", obj.get("name").getAsString());
        SPUtil.setInfo("imToken", obj.get("rytoken").getAsString());
        SPUtil.setInfo("UserId", call(token, "front/user/baseInfo").getAsJsonObject("obj").get("userId").getAsString());
        return token;
    }

    /** Posts a form to the backend stand-in and returns its envelope; fails unless code is 0. */
    public static JsonObject call(String token, String path, Object... kv) {
        JsonObject answer = request(token, path, kv);
        if (answer.get("code").getAsInt() != 0) {
            throw new AssertionError(path + ": " + answer);
        }
        return answer;
    }

    /** Posts a form to the backend stand-in and returns its envelope, whatever its code. */
    public static JsonObject request(String token, String path, Object... kv) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(kv[i]).append('=')
                        .append(URLEncoder.encode(String.valueOf(kv[i + 1]), "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.start() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) c.setRequestProperty("token", token);
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(path, e);
        }
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending answers arrive and be handled, for a screen that shows nothing new to wait on. */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup().visible();
        STARTED.add(c);
        T activity = c.get();
        settle();
        return activity;
    }

    /** The next screen the app started, which must be of the given class; it is started. */
    public static <T extends Activity> T follow(Class<T> cls) {
        Intent next = nextStarted();
        if (next == null || next.getComponent() == null || !next.getComponent().getClassName().equals(cls.getName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + next);
        }
        return start(cls, next);
    }

    /** The next intent the app passed to startActivity, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog shown last (NiceDialog and the pickers show theirs as dialogs). */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
