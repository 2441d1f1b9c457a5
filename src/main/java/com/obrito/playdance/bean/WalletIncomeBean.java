/*
 * Holds a paged reply whose obj wraps a list of ListBean entries, each with amounts, the buyer's
 * nickname and picture, a course type and an id, all read through getters only.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/userWallet/expectList (obj: paged).
 */
public class WalletIncomeBean {
    private int code;
    private String msg;
    /**
     * Null until assigned; check it and getList() before iterating.
     */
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
            private String amount;
            private String buyUserNickName;
            private String buyUserPic;
            private int courseType;
            private int id;
            /**
             * usableAmount and usableMoney are strings here, while WalletIncomeDetailBean keeps
             * usableAmount as an int, so moving the value between the two needs a conversion.
             */
            private String usableAmount;
            private String usableMoney;

            public String getAmount() {
                return amount;
            }

            public String getBuyUserNickName() {
                return buyUserNickName;
            }

            public String getBuyUserPic() {
                return buyUserPic;
            }

            public int getCourseType() {
                return courseType;
            }

            public int getId() {
                return id;
            }

            public String getUsableAmount() {
                return usableAmount;
            }

            public String getUsableMoney() {
                return usableMoney;
            }
        }
    }
}
