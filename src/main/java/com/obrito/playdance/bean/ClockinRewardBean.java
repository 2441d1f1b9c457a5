/*
 * Carries reward figures for six activities. ObjBean has one nested object per activity, and each
 * of the six holds the same three ints: gainCount, type and usableAmount. Callers pick an activity
 * through its getter and then read those numbers. No class here has setters, so the values are
 * read-only through this code.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/clockin/rewardInfo (obj: object).
 */
public class ClockinRewardBean {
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
         * Any of the six may be null if not filled, so check each getter's result before reading
         * its numbers.
         */
        private ClockinContinueBean clockinContinue;
        private CommentVideoBean commentVideo;
        private InviteBean invite;
        private PublishVideoBean publishVideo;
        private ShareVideoBean shareVideo;
        private SubmitWorkBean submitWork;

        public ClockinContinueBean getClockinContinue() {
            return clockinContinue;
        }

        public CommentVideoBean getCommentVideo() {
            return commentVideo;
        }

        public InviteBean getInvite() {
            return invite;
        }

        public PublishVideoBean getPublishVideo() {
            return publishVideo;
        }

        public ShareVideoBean getShareVideo() {
            return shareVideo;
        }

        public SubmitWorkBean getSubmitWork() {
            return submitWork;
        }

        /**
         * The six nested classes share fields but no common supertype. Code that treats them alike
         * must handle each class separately, or copy the three ints out first.
         */
        public static class ClockinContinueBean {
            /**
             * All three values are ints and read 0 when unset.
             */
            private int gainCount;
            private int type;
            private int usableAmount;

            public int getGainCount() {
                return gainCount;
            }

            public int getType() {
                return type;
            }

            public int getUsableAmount() {
                return usableAmount;
            }
        }

        public static class CommentVideoBean {
            private int gainCount;
            private int type;
            private int usableAmount;

            public int getGainCount() {
                return gainCount;
            }

            public int getType() {
                return type;
            }

            public int getUsableAmount() {
                return usableAmount;
            }
        }

        /**
         * Same three ints as the other activity classes, but a distinct type.
         */
        public static class InviteBean {
            private int gainCount;
            private int type;
            private int usableAmount;

            public int getGainCount() {
                return gainCount;
            }

            public int getType() {
                return type;
            }

            public int getUsableAmount() {
                return usableAmount;
            }
        }

        public static class PublishVideoBean {
            private int gainCount;
            private int type;
            private int usableAmount;

            public int getGainCount() {
                return gainCount;
            }

            public int getType() {
                return type;
            }

            public int getUsableAmount() {
                return usableAmount;
            }
        }

        /**
         * type is stored per activity object, and nothing here checks that its value matches this
         * class.
         */
        public static class ShareVideoBean {
            private int gainCount;
            private int type;
            private int usableAmount;

            public int getGainCount() {
                return gainCount;
            }

            public int getType() {
                return type;
            }

            public int getUsableAmount() {
                return usableAmount;
            }
        }

        public static class SubmitWorkBean {
            private int gainCount;
            private int type;
            private int usableAmount;

            public int getGainCount() {
                return gainCount;
            }

            public int getType() {
                return type;
            }

            public int getUsableAmount() {
                return usableAmount;
            }
        }
    }
}
