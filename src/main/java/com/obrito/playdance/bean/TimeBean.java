/*
 * Holds a list of key, name and price entries. Only price has a setter, so it is the one field
 * callers can overwrite. Because getObj() returns the stored list, such a change shows through
 * this bean too.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of search/baseItem/factoryOpentime, search/baseItem/timeScope (obj: array).
 */
public class TimeBean {
    private int code;
    private String msg;
    private List<ObjBean> obj;
    private Object other;
    private long time;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        private String key;
        private String name;
        private String price;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
