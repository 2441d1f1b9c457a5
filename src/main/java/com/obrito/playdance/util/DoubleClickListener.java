package com.obrito.playdance.util;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that fires onDoubleClick when two clicks come within 300 ms.
 */
public abstract class DoubleClickListener implements View.OnClickListener {
    private static final long INTERVAL = 300;
    private long lastClick;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (lastClick != 0 && now - lastClick < INTERVAL) {
            lastClick = 0;
            onDoubleClick(v);
        } else {
            lastClick = now;
        }
    }

    public abstract void onDoubleClick(View v);
}
