package com.ldf.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.DayView;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for SuperCalendar's CalendarViewAdapter: the month pages of a MonthPager. Three Calendar pages are
 * reused (page of position p is getPagers().get(p % 3)); position MonthPager.CURRENT_DAY_INDEX shows the
 * current month. The tapped day becomes the selected one on every page (today at first) and goes to the
 * OnSelectDateListener; days named in the mark data carry their mark.
 */
public class CalendarViewAdapter extends PagerAdapter {
    private final ArrayList<Calendar> pagers = new ArrayList<>();
    private final int[] pagePositions = new int[3];
    private final CalendarDate today = new CalendarDate();
    private CalendarDate selected = today;
    private HashMap<String, String> markData = new HashMap<>();
    private OnCalendarTypeChanged onCalendarTypeChanged;

    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }

    public CalendarViewAdapter(Context context, final OnSelectDateListener onSelectDateListener,
                               CalendarAttr.CalendarType calendarType, CalendarAttr.WeekArrayType weekArrayType,
                               DayView dayView) {
        OnSelectDateListener inner = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                selected = date;
                refreshPages();
                if (onSelectDateListener != null) {
                    onSelectDateListener.onSelectDate(date);
                }
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                if (onSelectDateListener != null) {
                    onSelectDateListener.onSelectOtherMonth(offset);
                }
            }
        };
        for (int i = 0; i < 3; i++) {
            pagers.add(new Calendar(context, dayView, inner));
            pagePositions[i] = MonthPager.CURRENT_DAY_INDEX - 1 + i;
        }
    }

    public void setMarkData(HashMap<String, String> markData) {
        this.markData = markData == null ? new HashMap<>() : markData;
        refreshPages();
    }

    /**
     * Only stored in this stub, which offers just the month layout and never calls it;
     * SuperCalendar calls it when the calendar switches between its month and week layouts.
     */
    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) {
        onCalendarTypeChanged = listener;
    }

    public ArrayList<Calendar> getPagers() {
        return pagers;
    }

    private void refreshPages() {
        for (int i = 0; i < 3; i++) {
            pagers.get(i).showMonth(monthOf(pagePositions[i]), selected, markData);
        }
    }

    private CalendarDate monthOf(int position) {
        int index = today.getYear() * 12 + today.getMonth() - 1 + position - MonthPager.CURRENT_DAY_INDEX;
        return new CalendarDate(Math.floorDiv(index, 12), Math.floorMod(index, 12) + 1, 1);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int slot = position % 3;
        Calendar page = pagers.get(slot);
        pagePositions[slot] = position;
        page.showMonth(monthOf(position), selected, markData);
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (pagePositions[position % 3] == position) {
            container.removeView((View) object);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
