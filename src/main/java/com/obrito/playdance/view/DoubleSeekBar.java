/*
 * Draws a grey track, an orange segment between the two values and two white thumbs, mapping
 * values to x positions through xOf and back through valueAt. A press picks a thumb, and each move
 * sets it. Left is clamped between min and right, and right between left and max.
 */
package com.obrito.playdance.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A range bar with two thumbs between minValue and maxValue. Dragging moves the nearer thumb (the
 * left one never passes the right one) and reports both values to OnChanged; the setters move the
 * thumbs without reporting.
 */
public class DoubleSeekBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint range = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb radius of 10 dp. The track is inset by it at both ends so that end thumbs stay inside
     * the view, and the line strokes are a third of it.
     */
    private final float radius;
    private int minValue = 0;
    private int maxValue = 100;
    private int leftValue = 0;
    private int rightValue = 100;
    private boolean draggingLeft;
    private OnChanged onChanged;

    public interface OnChanged {
        void onChange(int left, int right);
    }

    public DoubleSeekBar(Context context) {
        this(context, null);
    }

    public DoubleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * getResources().getDisplayMetrics().density;
        track.setColor(Color.parseColor("#E5E5E5"));
        track.setStrokeWidth(radius / 3);
        range.setColor(Color.parseColor("#FFAD17"));
        range.setStrokeWidth(radius / 3);
        thumb.setColor(Color.WHITE);
        thumb.setShadowLayer(2, 0, 1, Color.GRAY);
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        setLeftValue(leftValue);
    }

    public void setMaxValue(int maxValue) {
        // If the right thumb sat at the old maximum, it follows to the new one; with max 100 and
        // right 100, setMaxValue(30000) puts right at 30000, while a right of 40 stays 40.
        boolean atMax = rightValue == this.maxValue;
        this.maxValue = maxValue;
        setRightValue(atMax ? maxValue : rightValue);
    }

    public void setLeftValue(int value) {
        leftValue = clamp(value, minValue, rightValue);
        invalidate();
    }

    public void setRightValue(int value) {
        rightValue = clamp(value, leftValue, maxValue);
        invalidate();
    }

    public void setOnChanged(OnChanged onChanged) {
        this.onChanged = onChanged;
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private float xOf(int value) {
        float w = getWidth() - 2 * radius;
        // With min equal to max, every value maps to the left end, which avoids a division by
        // zero.
        return radius + (maxValue == minValue ? 0 : w * (value - minValue) / (maxValue - minValue));
    }

    private int valueAt(float x) {
        float w = getWidth() - 2 * radius;
        if (w <= 0) return minValue;
        // Inverse of xOf: with width 220 px and radius 10 px, w is 200, so x = 110 on a 0 to 100
        // range gives round(100 / 200 * 100) = 50; before layout, a width of 0 gives min.
        return Math.round(minValue + (x - radius) / w * (maxValue - minValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for three radii of height, 30 dp, within the parent's limits, and passes it as
        // EXACTLY so the view keeps that height.
        int h = resolveSize((int) (radius * 3), heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        canvas.drawLine(radius, cy, getWidth() - radius, cy, track);
        canvas.drawLine(xOf(leftValue), cy, xOf(rightValue), cy, range);
        canvas.drawCircle(xOf(leftValue), cy, radius, thumb);
        canvas.drawCircle(xOf(rightValue), cy, radius, thumb);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int value = clamp(valueAt(event.getX()), minValue, maxValue);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over a drag that started here.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The nearer thumb wins, and the left one wins a tie. When both thumbs sit on one
                // value and the touch is to their right, the right thumb is taken, since the left
                // one could not move past it.
                draggingLeft = Math.abs(event.getX() - xOf(leftValue)) <= Math.abs(event.getX() - xOf(rightValue))
                        && !(leftValue == rightValue && value > rightValue);
                // fall through: a tap moves the nearer thumb at once
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) {
                    setLeftValue(value);
                } else {
                    setRightValue(value);
                }
                if (onChanged != null) {
                    onChanged.onChange(leftValue, rightValue);
                }
                return true;
            default:
                // Up, cancel and other actions are consumed without a report.
                return true;
        }
    }
}
