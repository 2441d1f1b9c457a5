/*
 * Builds request data in code: a named, sorted lesson that holds a list of date and time slots,
 * with full getters and setters on both classes. Both classes implement Serializable, so an
 * instance can pass through Java serialization as long as the list it holds is serializable too.
 */
package com.obrito.playdance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A lesson of a course with its date and time slots, sent in a request.
 */
public class TimeInfoUploadBean implements Serializable {
    private String name;
    /**
     * sort is a plain int, and nothing here orders timeList or keeps sort values unique.
     */
    private int sort;
    private List<TimeListBean> timeList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public List<TimeListBean> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<TimeListBean> timeList) {
        this.timeList = timeList;
    }

    public static class TimeListBean implements Serializable {
        private String classDate;
        private String classTime;

        public String getClassDate() {
            return classDate;
        }

        public void setClassDate(String classDate) {
            this.classDate = classDate;
        }

        public String getClassTime() {
            return classTime;
        }

        public void setClassTime(String classTime) {
            this.classTime = classTime;
        }
    }
}
