package com.obrito.playdance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.obrito.playdance.util.DoubleClickListener;

/**
 * The live video area: a double tap on it reaches the DoubleClickListener.
 */
public class HeartRelativeLayout extends RelativeLayout {

    public HeartRelativeLayout(Context context) {
        super(context);
    }

    public HeartRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDoubleClickListener(DoubleClickListener listener) {
        setOnClickListener(listener);
    }
}
