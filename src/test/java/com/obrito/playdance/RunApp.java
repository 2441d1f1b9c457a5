package com.obrito.playdance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import com.obrito.playdance.server.BackendServer;

/**
 * Starts the backend stand-in on a free loopback port (which points the app at it through
 * playdance.base_url), then the app the way a launcher would: the manifest's MAIN/LAUNCHER activity,
 * under Robolectric, and writes a screenshot. Not a unit test (surefire's default includes don't match
 * the name); run it with: mvn -q test-compile exec:exec@run-app
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

  public static void main(String[] args) {
    System.out.println("backend stand-in: " + BackendServer.start());
    Result r = JUnitCore.runClasses(RunApp.class);
    r.getFailures().forEach(f -> System.err.println(f.getTrace()));
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void launch() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<? extends Activity> cls =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    System.out.println("launching " + cls.getName() + " (application " + app.getClass().getName() + ")");
    ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, launch).setup().visible();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    View decor = c.get().getWindow().getDecorView();
    Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bmp));
    File out = new File(System.getProperty("run.out", "target/run"), "launch.png");
    out.getParentFile().mkdirs();
    try (OutputStream o = new FileOutputStream(out)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
    }
    System.out.println("screenshot: " + out.getAbsolutePath());
  }
}
