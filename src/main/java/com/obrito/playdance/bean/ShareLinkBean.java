/*
 * Wraps a single-object answer that carries one address string. Unlike the other envelopes in
 * these files, it also exposes code through getCode().
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/user/shareAddress (obj: object).
 */
public class ShareLinkBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public int getCode() {
        return code;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String address;

        public String getAddress() {
            return address;
        }
    }
}
