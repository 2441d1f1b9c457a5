/*
 * Exercises custom views in isolation under Robolectric. Each test builds a view on the
 * application context, lays it out at a fixed size where positions matter, feeds it synthetic
 * MotionEvents or text, and then checks listener calls and visible state.
 */
package com.obrito.playdance.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Down time and event time are both the current uptime, and no meta keys are set.
     */
    private static MotionEvent touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, x, y, 0);
    }

    /**
     * EXACTLY specs force the given size, which DoubleSeekBar and SideBar need in order to map
     * touch positions to values.
     */
    private static void layout(View v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
    }

    @Test
    public void codeViewReportsOnlyAFullCode() {
        // The listener fires only once the text reaches six characters: five gives nothing,
        // clearing gives nothing, and seven characters still reports 123456.
        CodeView codeView = new CodeView(context);
        List<String> codes = new ArrayList<>();
        codeView.setmInputListener(codes::add);
        codeView.setText("12345");
        assertTrue(codes.isEmpty());
        codeView.setText("123456");
        codeView.setText("");
        codeView.setText("1234567");
        assertEquals(List.of("123456", "123456"), codes);
    }

    @Test
    public void pagersRefuseSwipesWhenTold() {
        NoScrollViewPager pager = new NoScrollViewPager(context);
        // With setNoScroll(true) the pager neither intercepts a down nor consumes a move;
        // NoPreloadScorllViewPager refuses both with no setting at all.
        pager.setNoScroll(true);
        assertFalse(pager.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10)));
        assertFalse(pager.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 200, 10)));
        NoPreloadScorllViewPager main = new NoPreloadScorllViewPager(context);
        assertFalse(main.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10)));
        assertFalse(main.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 200, 10)));
    }

    @Test
    public void doubleSeekBarKeepsValuesInRangeAndOrder() {
        // Range 0 to 105 with the thumbs at 15 and 30, laid out 1000 px wide.
        DoubleSeekBar bar = new DoubleSeekBar(context);
        bar.setMinValue(0);
        bar.setMaxValue(105);
        bar.setLeftValue(15);
        bar.setRightValue(30);
        layout(bar, 1000, 60);
        int[] last = new int[2];
        // Keeps the last pair passed to the change callback; each assertion below reads it after a
        // single event.
        bar.setOnChanged((l, r) -> {
            last[0] = l;
            last[1] = r;
        });
        bar.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 2000, 30)); // far right: right thumb, clamped to max
        assertEquals(15, last[0]);
        assertEquals(105, last[1]);
        bar.onTouchEvent(touch(MotionEvent.ACTION_DOWN, -50, 30)); // far left: left thumb, clamped to min
        assertEquals(0, last[0]);
        bar.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 2000, 30)); // left thumb cannot pass the right one
        // The move keeps the thumb chosen on the down, so the left value stops at the right value
        // of 105 instead of the thumbs swapping.
        assertEquals(105, last[0]);
        assertEquals(105, last[1]);
    }

    @Test
    public void sideBarReportsTouchedLetter() {
        SideBar sideBar = new SideBar(context);
        TextView hint = new TextView(context);
        sideBar.setTextView(hint);
        List<String> letters = new ArrayList<>();
        sideBar.setOnTouchingLetterChangedListener(letters::add);
        layout(sideBar, 30, 270); // 27 letters, 10 px each
        // y 5 and y 8 both fall in the first 10 px band, so A is reported only once; y 25 falls in
        // band 2, giving C, and y 265 in band 26, the last one, giving #.
        sideBar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
        sideBar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 5, 8));
        sideBar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 5, 25));
        assertEquals("C", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        sideBar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 5, 265));
        sideBar.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 5, 265));
        assertEquals(List.of("A", "C", "#"), letters);
        // Lifting the finger hides the hint as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, hint.getVisibility());
    }
}
