/*
 * Holds a reply whose obj is an array of month groups, each with a month, a total and the ListBean
 * records under it; every record's values are strings read through getters.
 */
package com.obrito.playdance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of front/userWallet/withdrawList (obj: array).
 */
public class WithdrawListBean {
    private int code;
    private String msg;
    private List<ObjBean> obj;
    private Object other;
    private long time;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        private List<ListBean> list;
        private String month;
        /**
         * total is a string supplied with the group and is not summed from the records by this
         * class, so it can be shown as-is.
         */
        private String total;

        public List<ListBean> getList() {
            return list;
        }

        public String getMonth() {
            return month;
        }

        public String getTotal() {
            return total;
        }

        /**
         * Serializable, unlike its enclosing classes, so single records can be written by Java
         * serialization. All seven fields are strings, and a new field must also be serializable
         * to keep that working.
         */
        public static class ListBean implements Serializable {
            private String amount;
            private String createTime;
            private String fee;
            private String name;
            private String statusStr;
            private String typeStr;
            private String updateTime;

            public String getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFee() {
                return fee;
            }

            public String getName() {
                return name;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public String getTypeStr() {
                return typeStr;
            }

            public String getUpdateTime() {
                return updateTime;
            }
        }
    }
}
