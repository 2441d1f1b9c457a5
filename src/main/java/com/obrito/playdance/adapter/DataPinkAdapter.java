/*
 * Builds a selectable list of 15 date strings starting from today and tracks which one the user
 * picked. The constructor fills the list once. Each row shows the month and day and highlights the
 * selected position. A click moves the selection, redraws every row and records the chosen date.
 * getDateString returns that date, or the first entry (today) before any click.
 */
package com.obrito.playdance.adapter;

import android.content.Context;
import android.view.View;

import com.obrito.playdance.R;
import com.obrito.playdance.adapter.base.BaseAdapterHelper;
import com.obrito.playdance.adapter.base.RecyclerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class DataPinkAdapter extends RecyclerAdapter<String> {

    /**
     * Index of the highlighted row; it starts at 0, so today is selected at first.
     */
    private int selectPosition = 0;
    /**
     * Full string of the last clicked row; it stays null until a click, and getDateString then
     * falls back to item 0.
     */
    private String date ;
    public DataPinkAdapter(Context context) {
        super(context,R.layout.item_data_pinker);
        getDate();
    }

    public String getDateString(){
        if (date==null){
            date=getItem(0);
        }
        return date;
    }


    /**
     * 生成日期列表
     */
    private void getDate() {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Builds 15 consecutive entries from today in GMT+8, advancing the calendar one day at a
        // time so the month and year roll over past month end.
        for (int i = 0; i < 15; i++) {
            String y = String.valueOf(calendar.get(Calendar.YEAR));
            String m = String.valueOf(calendar.get(Calendar.MONTH) + 1);
            String d = String.valueOf(calendar.get(Calendar.DATE));
            // Caps the day at the month length reported by MaxDayFromDay_OF_MONTH.
            if (Integer.parseInt(d) > MaxDayFromDay_OF_MONTH(Integer.parseInt(y), Integer.parseInt(m))){
                d = String.valueOf(MaxDayFromDay_OF_MONTH(Integer.parseInt(y) , Integer.parseInt(m)));
            }
            // Only the month is zero-padded: month 3, day 7 gives year-03-7.
            list.add(y + "-" + String.format("%02d", Integer.parseInt(m)) + "-" + d);
            calendar.add(Calendar.DATE, 1);
        }
        addAll(list);
    }

    //获取这个月的最后一天
    public static int MaxDayFromDay_OF_MONTH(int year,int month){
        // Clearing first resets the day and time fields, so only the year and zero-based month
        // decide getActualMaximum; month 2 of a leap year gives 29.
        Calendar calendar=Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month-1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 赋值
     */
    @Override
    protected void convert(BaseAdapterHelper helper, final String item, final int position) {
        // substring(5) drops the four-digit year and its dash, leaving for example 03-7.
        helper.setText(R.id.tv_date, item.substring(5))//position==0，显示今天；position==1，显示明天，依次往后
                .setBackgroundRes(R.id.tv_date, position == selectPosition ? R.drawable.bg_orange_button : R.drawable.bg_gray_button)
                .setTextColor(R.id.tv_date, position == selectPosition ? "#ffffff" : "#9A9CA6")
                .setOnClickListener(R.id.tv_date, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking the row that is already selected changes nothing and triggers
                        // no redraw.
                        if (position != selectPosition) {
                            selectPosition = position;
                            notifyDataSetChanged();
                            date = item;
                        }
                    }
                });
    }

}
