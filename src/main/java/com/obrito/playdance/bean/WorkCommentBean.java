/*
 * Holds the reply for one work's comment: obj is an ObjBean with five int scores, a comments
 * string and an update-time string.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/classinfo/workCommentDetail (obj: object).
 */
public class WorkCommentBean {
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
         * The five scores are ints that read 0 when never assigned, so callers cannot tell a score
         * of 0 from a missing score.
         */
        private int actionMastery;
        private int bodyExpression;
        private int bodyFix;
        private String comments;
        private int facialExpression;
        private int stepping;
        private String updateTime;

        public int getActionMastery() {
            return actionMastery;
        }

        public int getBodyExpression() {
            return bodyExpression;
        }

        public int getBodyFix() {
            return bodyFix;
        }

        public String getComments() {
            return comments;
        }

        public int getFacialExpression() {
            return facialExpression;
        }

        public int getStepping() {
            return stepping;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
