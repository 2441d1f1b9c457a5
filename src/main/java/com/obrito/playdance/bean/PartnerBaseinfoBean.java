/*
 * Holds partner status under getObj(): an int partner value and two level strings; PartnerInfoBean
 * maps the same endpoint path but reads subCount and teamCount instead.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/personal/partner/baseInfo (obj: object).
 */
public class PartnerBaseinfoBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private int partner;
        private String partnerLevel;
        private String partnerLevelStr;

        public int getPartner() {
            return partner;
        }

        public String getPartnerLevel() {
            return partnerLevel;
        }

        public String getPartnerLevelStr() {
            return partnerLevelStr;
        }
    }
}
