package com.ldf.calendar.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;

import java.util.Map;

/**
 * Stand-in for SuperCalendar's Calendar: one month page, a 7 x 6 grid of day cells starting on Sunday; the
 * leading and trailing cells belong to the previous and next month. Tapping a cell reports it.
 */
public class Calendar extends ViewGroup {
    private final OnSelectDateListener listener;
    private CalendarDate seedDate = new CalendarDate();

    public Calendar(Context context, DayView renderer, OnSelectDateListener listener) {
        super(context);
        this.listener = listener;
        for (int i = 0; i < 42; i++) {
            final DayView cell = renderer.copy();
            cell.setOnClickListener(v -> onCellClick(cell));
            addView(cell);
        }
    }

    /** The first day of the month this page shows. */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public void showMonth(CalendarDate seed, CalendarDate selected, Map<String, String> marks) {
        seedDate = new CalendarDate(seed.getYear(), seed.getMonth(), 1);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(seed.getYear(), seed.getMonth() - 1, 1);
        // Steps back to the Sunday on or before the 1st; if the 1st is a Wednesday, DAY_OF_WEEK is
        // 4 and this adds 1 - 4 = -3 days.
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        // Gives each month one number so that months of different years compare in order; December
        // 2023 is 24287 and January 2024 is 24288.
        int monthIndex = seed.getYear() * 12 + seed.getMonth() - 1;
        for (int i = 0; i < 42; i++) {
            CalendarDate date = new CalendarDate(c.get(java.util.Calendar.YEAR),
                    c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
            int index = date.getYear() * 12 + date.getMonth() - 1;
            DayView.State state;
            if (index < monthIndex) {
                state = DayView.State.PAST_MONTH;
            } else if (index > monthIndex) {
                state = DayView.State.NEXT_MONTH;
            } else {
                state = date.equals(selected) ? DayView.State.SELECT : DayView.State.CURRENT_MONTH;
            }
            ((DayView) getChildAt(i)).setDay(date, state, marks == null ? null : marks.get(date.toString()));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void onCellClick(DayView cell) {
        if (cell.getState() == DayView.State.PAST_MONTH) {
            listener.onSelectOtherMonth(-1);
        } else if (cell.getState() == DayView.State.NEXT_MONTH) {
            listener.onSelectOtherMonth(1);
        }
        listener.onSelectDate(cell.getDate());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width / 7 * 6;
        int cellWidth = MeasureSpec.makeMeasureSpec(width / 7, MeasureSpec.EXACTLY);
        int cellHeight = MeasureSpec.makeMeasureSpec(height / 6, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellWidth, cellHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / 7;
        int cellHeight = (b - t) / 6;
        for (int i = 0; i < getChildCount(); i++) {
            View cell = getChildAt(i);
            int x = i % 7 * cellWidth;
            int y = i / 7 * cellHeight;
            cell.layout(x, y, x + cellWidth, y + cellHeight);
        }
    }
}
