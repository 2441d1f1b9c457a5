/*
 * Holds a response envelope whose obj lists price and timeScope pairs, both kept as strings and
 * returned as stored; only obj has a getter.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/factory/danceroom/priceList, front/factory/danceroom/priceListByWeek (obj: array).
 */
public class DanceroomPriceBean {
    private int code;
    private String msg;
    private List<ObjBean> obj;
    private Object other;
    private long time;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        private String price;
        private String timeScope;

        public String getPrice() {
            return price;
        }

        public String getTimeScope() {
            return timeScope;
        }
    }
}
