/*
 * Holds the parsed login answer; only obj is exposed, so the name and the two token strings are
 * reached through getObj(), which stays null if the answer carried no obj.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/login (obj: object).
 */
public class LoginBean {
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
        private String rytoken;
        private String token;

        public String getName() {
            return name;
        }

        public String getRytoken() {
            return rytoken;
        }

        public String getToken() {
            return token;
        }
    }
}
