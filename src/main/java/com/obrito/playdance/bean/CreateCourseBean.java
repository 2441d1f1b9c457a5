/*
 * Holds a response envelope whose obj describes one course record, with prices, counts and media
 * given mostly as strings; only obj has a getter on the envelope.
 */
package com.obrito.playdance.bean;

import java.io.Serializable;

/**
 * Answer of front/course/personalApply (obj: object).
 */
public class CreateCourseBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    /**
     * ObjBean implements Serializable while the envelope does not, so only the inner record can be
     * passed on in serialized form; its fields are all strings or ints, which serialize without
     * extra work.
     */
    public static class ObjBean implements Serializable {
        private String costTime;
        private String danceType;
        private String danceroomName;
        private int id;
        private String name;
        private String personalPayTotal;
        private String picFullUrl;
        private String price;
        /**
         * studentAmount is a string here, unlike the int counts in the other beans.
         */
        private String studentAmount;
        private int totalClasses;

        public String getCostTime() {
            return costTime;
        }

        public String getDanceType() {
            return danceType;
        }

        public String getDanceroomName() {
            return danceroomName;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPersonalPayTotal() {
            return personalPayTotal;
        }

        public String getPicFullUrl() {
            return picFullUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getStudentAmount() {
            return studentAmount;
        }

        public int getTotalClasses() {
            return totalClasses;
        }
    }
}
