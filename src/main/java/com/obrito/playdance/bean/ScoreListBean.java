/*
 * Holds records grouped by month: obj is a list of ObjBean, each with a month label and that
 * month's rows, so callers loop twice, over months and then over getList().
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/classes/courseLogList, front/userWallet/commonWalletDetail (obj: array).
 */
public class ScoreListBean {
    private int code;
    private String msg;
    /**
     * Unlike most answers here, obj is an array, so getObj() returns a List; an answer without obj
     * leaves it null, not empty.
     */
    private List<ObjBean> obj;
    private Object other;
    private long time;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        private List<ListBean> list;
        private String month;

        public List<ListBean> getList() {
            return list;
        }

        public String getMonth() {
            return month;
        }

        public static class ListBean {
            /**
             * addType is an int code on each row; amount is an int while money and price are
             * Strings.
             */
            private int addType;
            private int amount;
            private String money;
            private String price;
            private String remark;
            private String updateTime;

            public int getAddType() {
                return addType;
            }

            public int getAmount() {
                return amount;
            }

            public String getMoney() {
                return money;
            }

            public String getPrice() {
                return price;
            }

            public String getRemark() {
                return remark;
            }

            public String getUpdateTime() {
                return updateTime;
            }
        }
    }
}
