/*
 * Holds a response envelope whose obj carries one detail string and one headPic string, returned
 * as stored; only obj has a getter.
 */
package com.obrito.playdance.bean;

/**
 * Answer of search/hot/detail (obj: object).
 */
public class HotDetailBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String detail;
        private String headPic;

        public String getDetail() {
            return detail;
        }

        public String getHeadPic() {
            return headPic;
        }
    }
}
