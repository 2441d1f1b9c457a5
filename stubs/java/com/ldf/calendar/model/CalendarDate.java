package com.ldf.calendar.model;

import java.io.Serializable;

/**
 * Stand-in for SuperCalendar's CalendarDate: a day (month 1-12); new CalendarDate() is today.
 */
public class CalendarDate implements Serializable {
    private final int year;
    private final int month;
    private final int day;

    public CalendarDate() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        year = c.get(java.util.Calendar.YEAR);
        month = c.get(java.util.Calendar.MONTH) + 1;
        day = c.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** "yyyy-M-d", unpadded: the key of the mark data. */
    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDate)) {
            return false;
        }
        CalendarDate d = (CalendarDate) o;
        return d.year == year && d.month == month && d.day == day;
    }

    @Override
    public int hashCode() {
        // Distinct for distinct valid dates, because months 1-12 fit under 13 and days 1-31 under
        // 32; for example, 2024-3-5 gives (26312 + 3) * 32 + 5 = 842085.
        return (year * 13 + month) * 32 + day;
    }
}
