package com.obrito.playdance.studio;

import com.obrito.playdance.AppTest;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;

/** Base of the studio tests: the me tab as the entry, and no event subscribers left by earlier tests. */
public abstract class StudioTest extends AppTest {

    /** Screens of earlier tests stay registered with the EventBus and would answer this test's events. */
    @Before
    public void freshEventBus() throws Exception {
        java.lang.reflect.Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    static MainActivity meTab() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_personal);
        settle();
        return main;
    }
}
