package com.obrito.playdance.feed;

import com.obrito.playdance.AppTest;
import com.obrito.playdance.MainActivity;

/** Base of the feed tests: the app at MainActivity. */
public abstract class FeedScreens extends AppTest {

    static MainActivity openMain() {
        return start(MainActivity.class);
    }
}
