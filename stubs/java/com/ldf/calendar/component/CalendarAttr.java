package com.ldf.calendar.component;

/**
 * Stand-in for SuperCalendar's CalendarAttr: the calendar layout (a month per page) and the first day of the
 * week (Sunday).
 */
public class CalendarAttr {
    public enum CalendarType {
        MONTH
    }

    public enum WeekArrayType {
        Sunday
    }
}
