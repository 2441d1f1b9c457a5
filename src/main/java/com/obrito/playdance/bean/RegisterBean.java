/*
 * Holds only the token from a registration answer, read through getObj().getToken(); getObj() is
 * null if obj is absent.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/register (obj: object).
 */
public class RegisterBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
