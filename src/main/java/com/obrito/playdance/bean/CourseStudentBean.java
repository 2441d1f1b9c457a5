/*
 * Holds a response envelope whose obj is a list of student entries; apart from obj, the envelope
 * fields code, msg, other and time have no getter.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/classinfo/signInit (obj: array).
 */
public class CourseStudentBean {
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
         * choose is the only field with a setter, so a caller can flip it on each entry after
         * parsing; it is false unless something writes it.
         */
        private boolean choose;
        private int id;
        private int memberId;
        private String name;
        private int status;

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public int getId() {
            return id;
        }

        public int getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }
    }
}
