/*
 * Holds a name and an int status under getObj(); status reads 0 when the answer omits it, so 0 may
 * mean either a real status or none.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/user/payInit (obj: object).
 */
public class PayInitBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String name;
        private int status;

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }
    }
}
