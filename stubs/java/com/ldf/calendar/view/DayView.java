package com.ldf.calendar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ldf.calendar.model.CalendarDate;

/**
 * Stand-in for SuperCalendar's DayView: one day cell of the month grid, showing the layout given to the
 * constructor. The calendar sets the day (getDate, getState, getMark) and then calls refreshContent();
 * subclasses update their views there, and copy() makes a fresh cell of the same kind for every grid place.
 */
public abstract class DayView extends RelativeLayout {
    public enum State {
        CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
    }

    private CalendarDate date;
    private State state = State.CURRENT_MONTH;
    private String mark;

    public DayView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** A new cell of the same kind (same class and layout). */
    public abstract DayView copy();

    /** Called after the day has changed; subclasses show getDate()/getState()/getMark(). */
    public void refreshContent() {
    }

    void setDay(CalendarDate date, State state, String mark) {
        this.date = date;
        this.state = state;
        this.mark = mark;
        refreshContent();
    }

    public CalendarDate getDate() {
        return date;
    }

    public State getState() {
        return state;
    }

    /** The value given for this date in CalendarViewAdapter.setMarkData, or null. */
    public String getMark() {
        return mark;
    }
}
