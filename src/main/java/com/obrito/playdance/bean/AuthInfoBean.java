/*
 * Holds the auth info reply, which exposes one number, obj.auth.authStatus; reaching it goes
 * through obj and auth, and either may be null.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/setting/authInfo (obj: object).
 */
public class AuthInfoBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private AuthBean auth;

        public AuthBean getAuth() {
            return auth;
        }

        public static class AuthBean {
            /**
             * An int, so it reads 0 when the reply does not set it.
             */
            private int authStatus;

            public int getAuthStatus() {
                return authStatus;
            }
        }
    }
}
