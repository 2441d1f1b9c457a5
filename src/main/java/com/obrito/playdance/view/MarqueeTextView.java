/*
 * Scrolls one line of text leftward by moving the view's scroll offset, with no relayout. A
 * Runnable reposts itself every 16 ms while scrolling is true and adds speed to offset each time.
 * initScrollTextView resets the text and position, starScroll starts the loop at most once, and
 * detaching from the window stops it.
 */
package com.obrito.playdance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that scrolls to the left without end (the music title). initScrollTextView sets
 * the text and the speed in pixels per frame; starScroll starts it.
 */
public class MarqueeTextView extends AppCompatTextView {
    private static final long FRAME_MS = 16;
    private int speed = 1;
    private float offset;
    private boolean scrolling;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!scrolling) return;
            float textWidth = getPaint().measureText(getText().toString());
            offset += speed;
            // Once the text has fully passed the left edge, jumping to minus the view width brings
            // it back in from the right. For example, text 300px wide in a 200px view restarts at
            // -200 once offset passes 300.
            if (offset > textWidth) {
                offset = -getWidth();
            }
            scrollTo((int) offset, 0);
            postDelayed(this, FRAME_MS);
        }
    };

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setHorizontallyScrolling(true);
    }

    public void initScrollTextView(WindowManager windowManager, String text, int speed) {
        setText(text);
        this.speed = Math.max(1, speed);
        offset = 0;
        scrollTo(0, 0);
    }

    public void starScroll() {
        if (scrolling) return;
        scrolling = true;
        postDelayed(step, FRAME_MS);
    }

    private void stopScroll() {
        scrolling = false;
        removeCallbacks(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }
}
