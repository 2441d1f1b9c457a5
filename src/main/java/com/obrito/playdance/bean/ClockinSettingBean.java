/*
 * Carries check-in settings as a flat set of ints. ObjBean pairs an amount with a reward for
 * comment, invite, publish and share, and holds lone reward values for clock-in and work
 * submission.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/clockin/settingInfo (obj: object).
 */
public class ClockinSettingBean {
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
         * clockinReward and workSubmitReward have no matching amount field, unlike the other four
         * pairs.
         */
        private int clockinReward;
        /**
         * Every value is an int that reads 0 when unset. A sum of them wraps negative only past
         * 2,147,483,647.
         */
        private int commentAmount;
        private int commentReward;
        private int inviteAmount;
        private int inviteReward;
        private int publishAmount;
        private int publishReward;
        private int shareAmount;
        private int shareReward;
        private int workSubmitReward;

        public int getClockinReward() {
            return clockinReward;
        }

        public int getCommentAmount() {
            return commentAmount;
        }

        public int getCommentReward() {
            return commentReward;
        }

        public int getInviteAmount() {
            return inviteAmount;
        }

        public int getInviteReward() {
            return inviteReward;
        }

        public int getPublishAmount() {
            return publishAmount;
        }

        public int getPublishReward() {
            return publishReward;
        }

        public int getShareAmount() {
            return shareAmount;
        }

        public int getShareReward() {
            return shareReward;
        }

        public int getWorkSubmitReward() {
            return workSubmitReward;
        }
    }
}
