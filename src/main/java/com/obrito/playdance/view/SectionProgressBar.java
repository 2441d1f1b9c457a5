/*
 * Draws recording progress as widths proportional to time: every time in ms is multiplied by
 * width/totalTime. Break points are kept in the order they are added, and the last one marks where
 * the recorded fill ends; removeLastBreakPoint takes back one section. setCurrentState(START)
 * records the start time. After that, onDraw keeps requesting redraws and extends the fill by the
 * elapsed time divided by speed, until the state leaves START.
 */
package com.obrito.playdance.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * The recording bar: recorded sections (up to each break point) in colour with a gap between
 * them, the section being recorded growing while the state is START (at the proceeding speed),
 * and a mark at the first point (the shortest allowed video). Times are in ms of the total time.
 */
public class SectionProgressBar extends View {
    public enum State {
        START, PAUSE
    }

    private final Paint recorded = new Paint();
    private final Paint breakPaint = new Paint();
    private final Paint firstPaint = new Paint();
    private final LinkedList<Long> breakPoints = new LinkedList<>();
    /**
     * This is at least 1 so the per-ms scale never divides by zero; setTotalTime keeps the same
     * floor.
     */
    private long totalTime = 1;
    private long firstPointTime;
    private double speed = 1;
    private State state = State.PAUSE;
    private long startedAt;

    public SectionProgressBar(Context context) {
        this(context, null);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#33000000"));
        recorded.setColor(Color.parseColor("#FFAD17"));
        breakPaint.setColor(Color.WHITE);
        firstPaint.setColor(Color.parseColor("#FF4C4C"));
    }

    public void setTotalTime(Context context, long totalTime) {
        this.totalTime = Math.max(1, totalTime);
        invalidate();
    }

    public void setFirstPointTime(long time) {
        firstPointTime = time;
        invalidate();
    }

    public void setProceedingSpeed(double speed) {
        this.speed = speed;
    }

    public void addBreakPointTime(long time) {
        breakPoints.add(time);
        invalidate();
    }

    public void removeLastBreakPoint() {
        if (!breakPoints.isEmpty()) {
            breakPoints.removeLast();
        }
        invalidate();
    }

    public boolean isRecorded() {
        return !breakPoints.isEmpty();
    }

    public void setCurrentState(State state) {
        this.state = state;
        if (state == State.START) {
            startedAt = SystemClock.uptimeMillis();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float perMs = getWidth() / (float) totalTime;
        float gap = getResources().getDisplayMetrics().density * 2;
        // Only the last break point sets where the fill ends, so points must be added in
        // increasing time.
        long last = breakPoints.isEmpty() ? 0 : breakPoints.getLast();
        canvas.drawRect(0, 0, last * perMs, getHeight(), recorded);
        for (long point : breakPoints) {
            canvas.drawRect(point * perMs - gap, 0, point * perMs, getHeight(), breakPaint);
        }
        if (state == State.START) {
            // Elapsed uptime is divided by speed. For example, 1000 ms at speed 2 adds 500 ms of
            // fill, and the right edge is capped at the view width.
            long proceeding = (long) ((SystemClock.uptimeMillis() - startedAt) / speed);
            canvas.drawRect(last * perMs, 0, Math.min(getWidth(), (last + proceeding) * perMs), getHeight(), recorded);
            // The next frame is requested only while recording, so the growing fill animates and
            // redrawing stops once paused.
            postInvalidateOnAnimation();
        }
        // The first-point mark is drawn only strictly inside the bar, so a time of 0 draws
        // nothing.
        if (firstPointTime > 0 && firstPointTime < totalTime) {
            canvas.drawRect(firstPointTime * perMs, 0, firstPointTime * perMs + gap, getHeight(), firstPaint);
        }
    }
}
