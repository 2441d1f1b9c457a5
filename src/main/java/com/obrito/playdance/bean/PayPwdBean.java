/*
 * Here obj is a plain boolean, so a missing obj reads as false through isObj().
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/userWallet/hasTradePwd (obj: boolean).
 */
public class PayPwdBean {
    private int code;
    private String msg;
    private boolean obj;
    private Object other;
    private long time;

    public boolean isObj() {
        return obj;
    }
}
