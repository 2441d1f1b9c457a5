/*
 * Builds each calendar day cell in code: a 32 dp centred number and a 5 dp orange dot 2 dp above
 * the bottom. refreshContent restyles both from the date, state and mark that the DayView base
 * class holds.
 */
package com.obrito.playdance.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ldf.calendar.view.DayView;

/**
 * The calendar's day cell over the given layout: the day number (grey outside the shown month,
 * white on an orange circle when selected) and a dot under days that have a mark.
 */
public class CustomDayView extends DayView {
    private final int layoutResource;
    private final TextView tvDay;
    private final View dot;

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        // Kept so that copy can build a fresh cell over the same layout.
        this.layoutResource = layoutResource;
        float density = getResources().getDisplayMetrics().density;
        tvDay = new TextView(context);
        tvDay.setGravity(Gravity.CENTER);
        LayoutParams dayLp = new LayoutParams((int) (32 * density), (int) (32 * density));
        dayLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(tvDay, dayLp);
        dot = new View(context);
        GradientDrawable dotBg = new GradientDrawable();
        dotBg.setShape(GradientDrawable.OVAL);
        dotBg.setColor(Color.parseColor("#FFAD17"));
        dot.setBackground(dotBg);
        LayoutParams dotLp = new LayoutParams((int) (5 * density), (int) (5 * density));
        dotLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dotLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dotLp.bottomMargin = (int) (2 * density);
        addView(dot, dotLp);
    }

    @Override
    public void refreshContent() {
        // A cell with no date shows empty text.
        tvDay.setText(getDate() == null ? "" : String.valueOf(getDate().getDay()));
        // Selected days get a new orange oval behind white text; other days drop the background
        // and use dark grey text for the current month and light grey otherwise.
        if (getState() == State.SELECT) {
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(Color.parseColor("#FFAD17"));
            tvDay.setBackground(bg);
            tvDay.setTextColor(Color.WHITE);
        } else {
            tvDay.setBackground(null);
            tvDay.setTextColor(getState() == State.CURRENT_MONTH ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
        }
        // Marked days show the dot unless they are selected; INVISIBLE hides the dot but keeps it
        // laid out.
        dot.setVisibility(getMark() != null && getState() != State.SELECT ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public DayView copy() {
        // Returns a new cell rather than this one, so each copy owns its own number and dot views.
        return new CustomDayView(getContext(), layoutResource);
    }
}
