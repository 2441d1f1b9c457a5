package com.obrito.playdance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.obrito.playdance.server.BackendServer;

/**
 * Starts the backend stand-in on a free loopback port (which points the app at it through
 * playdance.base_url), then the app the way a launcher would: the manifest's MAIN/LAUNCHER activity,
 * under Robolectric. On this first run it shows the agreement dialog (screenshot agreement.png); "agree"
 * leads to MainActivity, whose dance tab loads a work from the stand-in (screenshot main.png).
 * Not a unit test (surefire's default includes don't match the name); run it with:
 * mvn -q test-compile exec:exec@run-app
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp extends AppTest {

  public static void main(String[] args) {
    System.out.println("backend stand-in: " + BackendServer.start());
    Result r = JUnitCore.runClasses(RunApp.class);
    r.getFailures().forEach(f -> System.err.println(f.getTrace()));
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void launch() throws Exception {
    Object author = call(register(newPhone(), "abc123"), "front/user/baseInfo").getAsJsonObject("obj").get("userId");
    BackendServer.put("video", BackendServer.map("userId", author, "content", "第一支舞 #街舞", "danceType", "街舞"));
    Context app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<? extends Activity> cls =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    System.out.println("launching " + cls.getName() + " (application " + app.getClass().getName() + ")");
    start(cls, launch);
    View agreement = dialog().getWindow().getDecorView();
    screenshot(agreement, "agreement.png");
    click(agreement.findViewById(R.id.tv_pop_agreement_agree));
    MainActivity main = follow(MainActivity.class);
    ArrayList<View> work = new ArrayList<>();
    waitUntil(() -> {
      main.getWindow().getDecorView().findViewsWithText(work, "第一支舞", View.FIND_VIEWS_WITH_TEXT);
      return !work.isEmpty();
    });
    screenshot(main.getWindow().getDecorView(), "main.png");
  }

  static void screenshot(View view, String name) throws Exception {
    Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bmp));
    File out = new File(System.getProperty("run.out", "target/run"), name);
    out.getParentFile().mkdirs();
    try (OutputStream o = new FileOutputStream(out)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
    }
    System.out.println("screenshot: " + out.getAbsolutePath());
  }
}
