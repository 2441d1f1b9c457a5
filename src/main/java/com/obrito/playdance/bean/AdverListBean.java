/*
 * Holds the parsed reply listing adverts: status fields plus an obj that wraps a list of ads. Each
 * ad has an id, a link URL, a picture, a times count and a type. Only obj and the ad fields have
 * getters; code, msg, other and time have none.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of search/advertise/list (obj: object with list).
 */
public class AdverListBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        /**
         * Stays null unless the reply fills it, so callers should check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String linkUrl;
            private int times;
            private int type;
            private String videoPic;

            public int getId() {
                return id;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public int getTimes() {
                return times;
            }

            public int getType() {
                return type;
            }

            public String getVideoPic() {
                return videoPic;
            }
        }
    }
}
