/*
 * Holds course details and three refund amounts from the refund-init answer, all read through
 * getObj(), which is null when the answer has no obj.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/order/courseRefundInit (obj: object).
 */
public class OrderPaybackInitBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String courseDanceType;
        private String courseName;
        private String coursePicUrl;
        private String coursePrice;
        /**
         * courseTotalclass and orderType are ints that read 0 when absent, so 0 is not proof of a
         * real value.
         */
        private int courseTotalclass;
        private int orderType;
        /**
         * refundFee, refundMoney and refundTotal are Strings, so no arithmetic between them
         * happens here; any check that they add up must parse them first.
         */
        private String refundFee;
        private String refundMoney;
        private String refundTotal;

        public String getCourseDanceType() {
            return courseDanceType;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCoursePicUrl() {
            return coursePicUrl;
        }

        public String getCoursePrice() {
            return coursePrice;
        }

        public int getCourseTotalclass() {
            return courseTotalclass;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getRefundFee() {
            return refundFee;
        }

        public String getRefundMoney() {
            return refundMoney;
        }

        public String getRefundTotal() {
            return refundTotal;
        }
    }
}
