/*
 * Holds income statistics nested three levels deep: obj carries a total and a list of years, and
 * each year holds a list of months with that month's total. Every amount, year and month is a
 * string, so sums or formatting must parse them first.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/userWallet/statisticsAdvisor (obj: object with list).
 */
public class AdviserIncomeBean {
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
         * One entry per year: ListBeanX is the year level, and its inner ListBean is the month
         * level.
         */
        private List<ListBeanX> list;
        private String total;

        public List<ListBeanX> getList() {
            return list;
        }

        public String getTotal() {
            return total;
        }

        public static class ListBeanX {
            private List<ListBean> list;
            private String year;

            public List<ListBean> getList() {
                return list;
            }

            public String getYear() {
                return year;
            }

            public static class ListBean {
                private String month;
                private String staticTotal;

                public String getMonth() {
                    return month;
                }

                public String getStaticTotal() {
                    return staticTotal;
                }
            }
        }
    }
}
