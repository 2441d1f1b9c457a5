/*
 * Holds the reward-rate answer; with no SerializedName, the upper-case field names AREA, STAR and
 * SUPER must match the JSON keys exactly.
 */
package com.obrito.playdance.bean;

/**
 * Answer of search/baseItem/partnerRewardRate: reward rate in percent per partner level.
 */
public class PartnerRateBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        /**
         * Each rate is a String, so it must be parsed before use.
         */
        private String AREA;
        private String STAR;
        private String SUPER;

        public String getAREA() {
            return AREA;
        }

        public String getSTAR() {
            return STAR;
        }

        public String getSUPER() {
            return SUPER;
        }
    }
}
