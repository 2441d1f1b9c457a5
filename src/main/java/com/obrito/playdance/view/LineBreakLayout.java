/*
 * Creates one TextView per label and places the labels in rows from left to right, starting a new
 * row when the next label would pass the width inside the padding. onMeasure and onLayout run the
 * same wrapping walk over the children, so the rows placed in layout match the height reported in
 * measure. Colors and background switch on the selected state, and a click selects one label and
 * clears all the others.
 */
package com.obrito.playdance.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Labels laid out left to right, wrapping onto new lines. Tapping a label selects it (one at a
 * time).
 */
public class LineBreakLayout extends ViewGroup {
    private final int gap;

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels: at density 2.0 the gap is 16 px, used between labels and between rows.
        gap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    /**
     * @param add true appends to the labels shown, false replaces them
     */
    public void setLables(List<String> labels, boolean add) {
        // Appending keeps the existing children and their selection.
        if (!add) {
            removeAllViews();
        }
        float density = getResources().getDisplayMetrics().density;
        for (String label : labels) {
            TextView tv = new TextView(getContext());
            tv.setText(label);
            tv.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
            // The selected set comes first because the first matching state set wins and the empty
            // set matches any state; in the other order, selected labels would never turn white.
            tv.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{Color.WHITE, Color.parseColor("#333333")}));
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_selected}, shape(Color.parseColor("#FFAD17"), density));
            bg.addState(new int[]{}, shape(Color.parseColor("#F2F2F2"), density));
            tv.setBackground(bg);
            tv.setOnClickListener(v -> {
                for (int i = 0; i < getChildCount(); i++) {
                    // Compares each child with the clicked view, so only one label is selected,
                    // including labels from earlier calls.
                    getChildAt(i).setSelected(getChildAt(i) == v);
                }
            });
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private static GradientDrawable shape(int color, float density) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(4 * density);
        return d;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // x > 0 lets a label wider than the row sit alone on the first row rather than leave
            // an empty row above it. Width 300, gap 16, labels 120, 150, 50: x goes 136, then 302,
            // and 302 + 50 > 300 wraps the third.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // With no children this is only the padding.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Must keep the width and wrap rule of onMeasure, or rows would not match the measured
        // height.
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > width) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
