/*
 * Holds per-date marks as a list of date strings, each with two int markers, read through getters.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/time/gradesTimetable, front/time/totalTimetable (obj: object).
 */
public class TimetableMarkBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private List<TimetableListBean> timetableList;

        public List<TimetableListBean> getTimetableList() {
            return timetableList;
        }

        /**
         * This nested TimetableListBean shadows the top-level class of the same name, so inside
         * TimetableMarkBean the simple name refers to this nested type. Code outside must write
         * TimetableMarkBean.ObjBean.TimetableListBean to reach it.
         */
        public static class TimetableListBean {
            private String date;
            private int hasClasses;
            private int hasPublsh;

            public String getDate() {
                return date;
            }

            public int getHasClasses() {
                return hasClasses;
            }

            public int getHasPublsh() {
                return hasPublsh;
            }
        }
    }
}
