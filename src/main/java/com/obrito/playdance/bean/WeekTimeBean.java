/*
 * Serializable holder for one time slot in a week: a date-time string, a sort value, a week
 * number, title and time text, and two flags that separate whether the slot may be picked from
 * whether it is picked. Each field is a plain get/set pair with no checks, so callers keep any
 * link between the two flags themselves.
 */
package com.obrito.playdance.bean;

import java.io.Serializable;

public class WeekTimeBean implements Serializable {
    private String dateTime;
    private int sort;
    private int week;
    private String timeTitle;
    private String time;
    /**
     * Both flags start false until a caller sets them.
     */
    private boolean chooseAble;//是否可选
    private boolean isChoose;//是否选择

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getTimeTitle() {
        return timeTitle;
    }

    public void setTimeTitle(String timeTitle) {
        this.timeTitle = timeTitle;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isChooseAble() {
        return chooseAble;
    }

    public void setChooseAble(boolean chooseAble) {
        this.chooseAble = chooseAble;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
