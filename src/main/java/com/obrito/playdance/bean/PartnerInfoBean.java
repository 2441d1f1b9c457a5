/*
 * Holds two counts under getObj(), subCount and teamCount; both are ints that read 0 when the
 * answer omits them, so a missing count looks like zero.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/personal/partner/baseInfo (obj: object).
 */
public class PartnerInfoBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private int subCount;
        private int teamCount;

        public int getSubCount() {
            return subCount;
        }

        public int getTeamCount() {
            return teamCount;
        }
    }
}
