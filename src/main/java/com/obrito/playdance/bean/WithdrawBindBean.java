/*
 * Holds a reply whose payload obj is a single string, returned unchanged by getObj.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/user/getSignStr (obj: string).
 */
public class WithdrawBindBean {
    private int code;
    private String msg;
    private String obj;
    private Object other;
    private long time;

    public String getObj() {
        return obj;
    }
}
