package com.obrito.playdance.feed;

import com.obrito.playdance.AppTest;
import com.obrito.playdance.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opens MainActivity and pauses it after the test, so the feed pages' delayed work stays in this test. */
public abstract class FeedScreens extends AppTest {

    static final List<ActivityController<MainActivity>> OPENED = new ArrayList<>();

    /** Starts the app at MainActivity; closeMain pauses it, which stops the feed pages' timers. */
    static MainActivity openMain() {
        OPENED.add(Robolectric.buildActivity(MainActivity.class).setup().visible());
        settle();
        return OPENED.get(OPENED.size() - 1).get();
    }

    @After
    public void closeMain() {
        for (ActivityController<MainActivity> c : OPENED) c.pause();
        OPENED.clear();
    }

}
