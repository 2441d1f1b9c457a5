/*
 * Carries a list of monthly figures. obj is a List of ObjBean, each giving a month and amount as
 * Strings plus a list of ListBean rows with per-person amounts, id, name and picture link.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/factory/brand/calcList (obj: array).
 */
public class CourseCalcBean {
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
         * Amounts are Strings, so they keep the exact text received. Summing them needs parsing:
         * new BigDecimal("12.50").add(new BigDecimal("7.50")) gives 20.00, whereas double
         * arithmetic can add rounding error.
         */
        private String amount;
        private List<ListBean> list;
        private String month;

        public String getAmount() {
            return amount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getMonth() {
            return month;
        }

        public static class ListBean {
            /**
             * Nothing here checks that courseAmount and founderAmount relate to totalAmount; each
             * is returned as stored.
             */
            private String courseAmount;
            private String founderAmount;
            private int id;
            private String totalAmount;
            private String userName;
            private String userPicUrl;

            public String getCourseAmount() {
                return courseAmount;
            }

            public String getFounderAmount() {
                return founderAmount;
            }

            public int getId() {
                return id;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPicUrl() {
                return userPicUrl;
            }
        }
    }
}
