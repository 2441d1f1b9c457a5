/*
 * Plays 250 ms vertical slide animations on a view; neither method changes its visibility or keeps
 * the end position, so callers show or hide the view themselves.
 */
package com.obrito.playdance.util;

import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * Slides a bottom panel in from below or out downwards.
 */
public class ViewOperator {
    private static final long DURATION = 250;

    public static void startAppearAnimY(View view) {
        // RELATIVE_TO_SELF 1 is one full view height, so the view starts just below its place and
        // ends at it; for a 300 px panel the y offset runs from 300 to 0.
        TranslateAnimation anim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        anim.setDuration(DURATION);
        view.startAnimation(anim);
    }

    public static void startDisappearAnimY(View view) {
        TranslateAnimation anim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1);
        anim.setDuration(DURATION);
        view.startAnimation(anim);
    }
}
