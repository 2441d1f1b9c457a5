/*
 * Holds one paged search answer in which obj wraps a list of items. Each item has a single price
 * string and also a list of class-amount and price pairs. Only obj and the nested getters are
 * exposed, so callers reach the data solely through getObj().getList().
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of search/indexSearch (obj: paged).
 */
public class SearchItemBean {
    /**
     * code, msg, other and time are private and have no getter or setter here, so only reflection
     * can set or read them.
     */
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String danceType;
            private int id;
            private String name;
            private String picFullUrl;
            private String price;
            /**
             * Each entry pairs a classAmount with its own price string, next to the single price
             * field above.
             */
            private List<PriceListBean> priceList;
            private int totalClasses;

            public String getDanceType() {
                return danceType;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicFullUrl() {
                return picFullUrl;
            }

            public String getPrice() {
                return price;
            }

            public List<PriceListBean> getPriceList() {
                return priceList;
            }

            public int getTotalClasses() {
                return totalClasses;
            }

            public static class PriceListBean {
                private int classAmount;
                private String price;

                public int getClassAmount() {
                    return classAmount;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}
