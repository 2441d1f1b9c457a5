/*
 * Each addFavor adds one ImageView that rises and fades through its property animator and is
 * removed when the animation ends; nothing is shown until setDrawableIds has given at least one
 * drawable.
 */
package com.wapchief.likestarlibrary.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * Stand-in for LikeStarLibrary's TCHeartLayout: each addFavor() sends one heart (a random drawable of
 * setDrawableIds) up from the bottom centre, drifting sideways and fading out; it is removed at the end.
 */
public class TCHeartLayout extends FrameLayout {
    private final Random random = new Random();
    private int[] drawableIds = new int[0];

    public TCHeartLayout(Context context) {
        this(context, null);
    }

    public TCHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableIds(int[] drawableIds) {
        this.drawableIds = drawableIds == null ? new int[0] : drawableIds;
    }

    public void addFavor() {
        if (drawableIds.length == 0) {
            return;
        }
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(drawableIds[random.nextInt(drawableIds.length)]);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        float rise = getHeight() > 0 ? getHeight() * 0.8f : 300 * getResources().getDisplayMetrics().density;
        float drift = (random.nextFloat() - 0.5f) * (getWidth() > 0 ? getWidth() : 100);
        heart.animate()
                .translationY(-rise)
                .translationX(drift)
                .alpha(0f)
                .setDuration(2500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeView(heart);
                    }
                })
                .start();
    }
}
