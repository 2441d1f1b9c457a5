/*
 * Holds a reply whose obj is a primitive double, so it reads 0.0 rather than null when never
 * assigned.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/userWallet/withdrawRate (obj: number).
 */
public class WithdrawRateBean {
    private int code;
    private String msg;
    private double obj;
    private Object other;
    private long time;

    public double getObj() {
        return obj;
    }
}
