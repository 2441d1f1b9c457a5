/*
 * Holds a reply whose obj is an array of month groups, each ObjBean pairing a month string and an
 * amount string with the ListBean entries under it. Callers walk getObj() and then each group's
 * getList(); every value is read-only here.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/userWallet/calcList (obj: array).
 */
public class WalletCalIncomeBean {
    private int code;
    private String msg;
    private List<ObjBean> obj;
    private Object other;
    private long time;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        /**
         * Amounts are kept as strings, so totals or comparisons need parsing first, and this class
         * does not compute a group's amount from its entries.
         */
        private String amount;
        private List<ListBean> list;
        private String month;

        public String getAmount() {
            return amount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getMonth() {
            return month;
        }

        public static class ListBean {
            private String amount;
            private String buyUserNickName;
            private String buyUserPic;
            private String costClasses;
            private String costMoney;
            private int courseType;
            /**
             * An int, so it reads 0 when never assigned.
             */
            private int id;

            public String getAmount() {
                return amount;
            }

            public String getBuyUserNickName() {
                return buyUserNickName;
            }

            public String getBuyUserPic() {
                return buyUserPic;
            }

            public String getCostClasses() {
                return costClasses;
            }

            public String getCostMoney() {
                return costMoney;
            }

            public int getCourseType() {
                return courseType;
            }

            public int getId() {
                return id;
            }
        }
    }
}
