/*
 * Holds the calculation detail for a brand as one obj with course, inviter, user, date and money
 * fields. The money fields (allowance, costMoney, payAmount, rewardAmount) and both dates arrive
 * as strings. costAmount and courseAmount are ints, so they are the only fields usable in
 * arithmetic without parsing.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/factory/brand/calcDetail (obj: object).
 */
public class BrandCalcDetailBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String allowance;
        private String calcDate;
        /**
         * An int, unlike costMoney beside it, which is text; nothing here links the two fields.
         */
        private int costAmount;
        private String costMoney;
        private int courseAmount;
        private String courseName;
        private String coursePic;
        private String date;
        private String inviteName;
        private String nickName;
        private String payAmount;
        private String rewardAmount;

        public String getAllowance() {
            return allowance;
        }

        public String getCalcDate() {
            return calcDate;
        }

        public int getCostAmount() {
            return costAmount;
        }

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

        public String getRewardAmount() {
            return rewardAmount;
        }
    }
}
