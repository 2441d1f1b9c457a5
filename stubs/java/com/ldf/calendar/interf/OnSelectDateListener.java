package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

/**
 * Stand-in for SuperCalendar's OnSelectDateListener: a day was tapped; a tapped day of the previous (-1) or
 * next (1) month asks to turn the page (onSelectOtherMonth comes first, then onSelectDate).
 */
public interface OnSelectDateListener {
    void onSelectDate(CalendarDate date);

    void onSelectOtherMonth(int offset);
}
