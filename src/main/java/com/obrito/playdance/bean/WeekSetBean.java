/*
 * Holds a reply whose obj is an array of ObjBean entries, each an int key with a name and a price
 * string.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of search/baseItem/week (obj: array).
 */
public class WeekSetBean {
    private int code;
    private String msg;
    private List<ObjBean> obj;
    private Object other;
    private long time;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        private int key;
        private String name;
        private String price;

        public int getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        /**
         * The only setter, so price is the one value a caller can replace on an entry after it is
         * read.
         */
        public void setPrice(String price) {
            this.price = price;
        }
    }
}
