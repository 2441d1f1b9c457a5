/*
 * Holds the reply for a single wallet entry's detail: obj is one ObjBean with money and amount
 * strings, course data, a date, names and a rate, all read through getters only.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/userWallet/personalCalcDetail, front/userWallet/personalExpectDetail (obj: object).
 */
public class WalletIncomeDetailBean {
    private int code;
    private String msg;
    /**
     * Null until assigned, so check it before reading any detail field.
     */
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String costMoney;
        /**
         * courseAmount and courseType are ints that read 0 when never assigned.
         */
        private int courseAmount;
        private String courseName;
        private String coursePic;
        private int courseType;
        private String date;
        private String inviteName;
        private String nickName;
        private String payAmount;
        /**
         * rate is a string, so any calculation from it, such as applying it to payAmount, needs
         * both values parsed first.
         */
        private String rate;
        private String rewardAmount;
        /**
         * An int here but a String in WalletIncomeBean.ListBean, so code that shows both must
         * convert one side.
         */
        private int usableAmount;
        private String usableMoney;

        public String getCostMoney() {
            return costMoney;
        }

        public int getCourseAmount() {
            return courseAmount;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCoursePic() {
            return coursePic;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getDate() {
            return date;
        }

        public String getInviteName() {
            return inviteName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getRate() {
            return rate;
        }

        public String getRewardAmount() {
            return rewardAmount;
        }

        public int getUsableAmount() {
            return usableAmount;
        }

        public String getUsableMoney() {
            return usableMoney;
        }
    }
}
