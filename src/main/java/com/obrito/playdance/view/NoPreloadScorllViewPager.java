package com.obrito.playdance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The main screen's tab pager: it never swipes, and setCurrentItem jumps straight to the page,
 * so the pages in between are not built on the way. Pages load their data lazily themselves
 * (BaseFragment), only once shown.
 */
public class NoPreloadScorllViewPager extends ViewPager {

    public NoPreloadScorllViewPager(Context context) {
        super(context);
    }

    public NoPreloadScorllViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
