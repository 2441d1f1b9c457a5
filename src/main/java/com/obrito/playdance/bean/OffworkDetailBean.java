/*
 * Holds the begin and end times of one off-work record as raw strings that nothing here parses;
 * getObj() is null when the answer has no obj.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/factory/grades/offworkDetail (obj: object).
 */
public class OffworkDetailBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String beginTime;
        private String endTime;

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
