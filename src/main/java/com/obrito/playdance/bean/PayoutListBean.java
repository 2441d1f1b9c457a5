/*
 * Holds one page of payout rows, each an id, an amount and a description, read through
 * getObj().getList().
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/factory/brand/payoutList (obj: paged).
 */
public class PayoutListBean {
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
            /**
             * amount is a String and null when absent, so totals need parsing; no total or
             * last-page field is mapped for this page.
             */
            private String amount;
            private String description;
            private int id;

            public String getAmount() {
                return amount;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }
        }
    }
}
