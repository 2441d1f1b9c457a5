/*
 * Items are laid out flat at equal spacing, whereas the library's WheelView draws them on a curved
 * drum and shrinks those away from the middle, so text positions and sizes here differ from it.
 */
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Stand-in for WheelView: a vertical wheel of text items with the chosen one in the middle between two divider
 * lines. Dragging or flinging turns it; when it comes to rest on an item the OnItemSelectedListener gets the
 * index. Tapping an item above or below the middle turns it there. Cyclic wheels wrap around.
 */
public class WheelView extends View {
    private static final int VISIBLE = 7;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private float position; // fractional index of the item in the middle
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private float lineSpacingMultiplier = 1.6f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        position = 0;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        int count = count();
        if (count == 0) {
            return 0;
        }
        return Math.floorMod(Math.round(position), count);
    }

    public void setCurrentItem(int index) {
        if (animator != null) {
            animator.cancel();
        }
        position = Math.max(0, Math.min(index, count() - 1));
        invalidate();
    }

    /** @param sizeSp text size in sp */
    public void setTextSize(float sizeSp) {
        paint.setTextSize(sizeSp * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * VISIBLE), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        int count = count();
        if (count == 0) {
            return;
        }
        float baseline = (paint.descent() + paint.ascent()) / 2;
        int first = (int) Math.floor(position) - VISIBLE / 2 - 1;
        for (int k = first; k <= first + VISIBLE + 2; k++) {
            if (!cyclic && (k < 0 || k >= count)) {
                continue;
            }
            float y = centerY + (k - position) * itemHeight;
            paint.setColor(Math.abs(k - position) < 0.5f ? textColorCenter : textColorOut);
            canvas.drawText(String.valueOf(adapter.getItem(Math.floorMod(k, count))), getWidth() / 2f, y - baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    animator.cancel();
                }
                lastY = downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                moveTo(position - (event.getY() - lastY) / itemHeight());
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                float target;
                if (Math.abs(event.getY() - downY) < itemHeight() / 4) {
                    // a tap: turn to the tapped item
                    target = position + (event.getY() - getHeight() / 2f) / itemHeight();
                } else {
                    target = position - velocity / itemHeight() / 4;
                }
                settle(Math.round(target));
                break;
            default:
                break;
        }
        return true;
    }

    private void moveTo(float value) {
        position = cyclic ? value : Math.max(0, Math.min(value, count() - 1));
        invalidate();
    }

    private void settle(int target) {
        if (!cyclic) {
            target = Math.max(0, Math.min(target, count() - 1));
        }
        animator = ValueAnimator.ofFloat(position, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> moveTo((Float) a.getAnimatedValue()));
        final int end = target;
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                position = Math.floorMod(end, count());
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(getCurrentItem());
                }
            }
        });
        animator.start();
    }
}
