/*
 * Carries a week of check-in records. ObjBean gives a list of ListBean day rows plus totalDays and
 * totalUsing, and each row gives hasSign, score and week as ints.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/clockin/weekRecord (obj: object with list).
 */
public class ClockinWeekBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private List<ListBean> list;
        private int totalDays;
        /**
         * totalUsing is a String while totalDays is an int, so only totalDays can be used in
         * arithmetic without parsing.
         */
        private String totalUsing;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotalDays() {
            return totalDays;
        }

        public String getTotalUsing() {
            return totalUsing;
        }

        public static class ListBean {
            /**
             * hasSign is an int, not a boolean, so a test on it must compare against a number.
             */
            private int hasSign;
            private int score;
            private int week;

            public int getHasSign() {
                return hasSign;
            }

            public int getScore() {
                return score;
            }

            public int getWeek() {
                return week;
            }
        }
    }
}
