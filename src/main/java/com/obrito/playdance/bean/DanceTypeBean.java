/*
 * Holds a response envelope whose obj is a list of key and name options that a screen can mark as
 * chosen; only obj has a getter.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of search/baseItem/courseClassTime, search/baseItem/courseClasses, search/baseItem/courseStudents, search/baseItem/danceType (obj: array).
 */
public class DanceTypeBean {
    private int code;
    private String msg;
    private List<ObjBean> obj;
    private Object other;
    private long time;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        /**
         * choose is the only settable field; it is false until a caller or parser sets it.
         */
        private boolean choose;
        private String key;
        private String name;

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }
    }
}
