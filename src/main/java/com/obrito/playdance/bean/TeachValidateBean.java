/*
 * An envelope whose obj is a primitive boolean read through isObj(). As a primitive it starts as
 * false and can never be null.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/personal/teacher/validate (obj: boolean).
 */
public class TeachValidateBean {
    private int code;
    private String msg;
    private boolean obj;
    private Object other;
    private long time;

    public boolean isObj() {
        return obj;
    }
}
