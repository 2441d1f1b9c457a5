/*
 * Provides shared static helpers that the account tests use to drive Robolectric activities: fill
 * and read views, read toasts, fetch the signed-in user's profile, open the Me tab, fake a gallery
 * pick and lay out RecyclerViews so their rows exist. The list helpers measure and lay out a
 * RecyclerView by hand, because its children are created only during layout. pickPhoto expects the
 * app to have just started the picker, and it answers through the picker's static result listener.
 */
package com.obrito.playdance.account;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obrito.playdance.AppTest;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.*;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the account area tests. */
public abstract class AccountTest extends AppTest {

    /**
     * Replaces the field's whole text; the id must name an EditText or the cast fails.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Whether the app showed this toast (others' answers may toast after it). */
    static boolean shown(String text) {
        // Robolectric records every toast, so this matches any earlier toast in the test with
        // exactly this text, not only the latest.
        return ShadowToast.showedToast(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types the code into a CodeView (its hidden number field). */
    static void code(Activity a, int id, String code) {
        ((EditText) ((ViewGroup) a.findViewById(id)).getChildAt(1)).setText(code);
    }

    static JsonObject me(String token) {
        // Returns the obj part of the baseInfo answer for the token's user.
        return call(token, "front/user/baseInfo").getAsJsonObject("obj");
    }

    /** The Me tab of a fresh MainActivity. */
    static MainActivity meTab() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_personal);
        // Lets the tab switch and its loading finish before callers look at the tab's views.
        settle();
        return main;
    }

    /** A photo the user picks in the gallery PictureSelector opened. */
    static void pickPhoto(String name) throws Exception {
        // The picker must already have been opened by the app; a null intent means the click never
        // launched it.
        Intent gallery = nextStarted();
        assertNotNull(gallery);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // An 8 by 8 PNG is enough for a real, decodable file on disk.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia m = new LocalMedia();
        // All four paths point at the same file, so whichever path the app reads (original, real,
        // cropped or compressed) finds it.
        m.setPath(f.getPath());
        m.setRealPath(f.getPath());
        m.setCutPath(f.getPath());
        m.setCompressPath(f.getPath());
        List<LocalMedia> list = new ArrayList<>();
        list.add(m);
        // Feeds the result straight to the listener the app registered, as if the user had
        // confirmed the pick.
        PictureSelectionConfig.listener.onResult(list);
        settle();
        Thread.sleep(900); // PictureSelector ignores a second open within 800 ms
    }

    static void layout(RecyclerView rv) {
        // A width of exactly 1000 and a height of at most 5000 let the RecyclerView create views
        // for every row that fits in that height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, rv.getMeasuredHeight());
    }

    /** Clicks the row of a list whose text view (id) reads text, once the list shows it. */
    static void clickText(RecyclerView rv, int id, String text) {
        // Each poll lays the list out again, because rows arrive asynchronously; it stops at the
        // first matching row and clicks its text view.
        waitUntil(() -> {
            layout(rv);
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView tv = rv.getChildAt(i).findViewById(id);
                if (tv.getText().toString().equals(text)) {
                    click(tv);
                    return true;
                }
            }
            return false;
        });
        settle();
    }

    /**
     * pos is a child index after layout from the top, so it matches the adapter position only for
     * rows within the 2000 height.
     */
    static void clickItem(RecyclerView rv, int pos, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, rv.getMeasuredHeight());
        click(rv.getChildAt(pos).findViewById(id));
    }
}
