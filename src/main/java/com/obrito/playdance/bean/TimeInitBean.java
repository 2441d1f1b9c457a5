/*
 * Holds a list of time slots, each with a classTime string, a status int and a choose flag. Only
 * choose has a setter, and because getObj() returns the stored list, changes to it stay on the
 * shared elements.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/time/initByDate, front/time/initByWeek (obj: array).
 */
public class TimeInitBean {
    private int code;
    private String msg;
    private List<ObjBean> obj;
    private Object other;
    private long time;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        private boolean choose;
        private String classTime;
        /**
         * status is a raw int with no mapping in this class.
         */
        private int status;

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public String getClassTime() {
            return classTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
