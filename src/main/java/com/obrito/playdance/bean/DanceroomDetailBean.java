/*
 * Holds a response envelope whose obj describes one room with area, capacity, counts, a minimum
 * price string and picture and video references; only obj has a getter.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/factory/danceroom/detail (obj: object).
 */
public class DanceroomDetailBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private int area;
        private int capacity;
        private int commentAmount;
        private int freeScope;
        /**
         * minPrice is a string, unlike the int counts beside it, so numeric use needs parsing.
         */
        private String minPrice;
        private String name;
        /**
         * Pictures and videos each come as two strings, a plain url field and a full url field;
         * the getters return them as stored, without joining or checking them.
         */
        private String picFullUrl;
        private String picUrl;
        private int studentAmount;
        private String videoFullUrl;
        private String videoUrl;

        public int getArea() {
            return area;
        }

        public int getCapacity() {
            return capacity;
        }

        public int getCommentAmount() {
            return commentAmount;
        }

        public int getFreeScope() {
            return freeScope;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getName() {
            return name;
        }

        public String getPicFullUrl() {
            return picFullUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getStudentAmount() {
            return studentAmount;
        }

        public String getVideoFullUrl() {
            return videoFullUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
