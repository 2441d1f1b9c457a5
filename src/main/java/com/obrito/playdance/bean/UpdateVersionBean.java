/*
 * Wraps one object holding an app address and a version, both as Strings. Comparing versions as
 * Strings is lexicographic, so "1.10" sorts before "1.9".
 */
package com.obrito.playdance.bean;

/**
 * Answer of search/appVersion (obj: object).
 */
public class UpdateVersionBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String appAddress;
        private String appVersion;

        public String getAppAddress() {
            return appAddress;
        }

        public String getAppVersion() {
            return appVersion;
        }
    }
}
