/*
 * Holds five string values, each with a getter and a setter, so an instance can be built empty and
 * filled one field at a time.
 */
package com.obrito.playdance.bean;

/**
 * WeChat pay request fields, copied into PayReq.
 */
public class WxPayBean {
    private String noncestr;
    private String partnerid;
    private String prepayid;
    private String sign;
    /**
     * timestamp is a String, not a number, so a numeric time must be turned into text before it is
     * passed to setTimestamp.
     */
    private String timestamp;

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
