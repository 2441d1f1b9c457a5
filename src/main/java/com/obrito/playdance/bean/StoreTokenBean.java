/*
 * An envelope whose obj is a plain string rather than a nested object, returned as is by getObj().
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/store/token (obj: string).
 */
public class StoreTokenBean {
    private int code;
    private String msg;
    private String obj;
    private Object other;
    private long time;

    public String getObj() {
        return obj;
    }
}
