/*
 * Carries one comment detail split into two parts, a DanceroomBean and a TeacherBean, each with
 * its own text and double score. The two nested classes have identical fields but are distinct
 * types.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/comment/classCommentDetail (obj: object).
 */
public class CommentDetailBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private DanceroomBean danceroom;
        /**
         * Either part may be null if not filled, so check it before reading content or score.
         */
        private TeacherBean teacher;

        public DanceroomBean getDanceroom() {
            return danceroom;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public static class DanceroomBean {
            private String content;
            /**
             * score is a double that reads 0.0 when unset.
             */
            private double score;

            public String getContent() {
                return content;
            }

            public double getScore() {
                return score;
            }
        }

        public static class TeacherBean {
            private String content;
            private double score;

            public String getContent() {
                return content;
            }

            public double getScore() {
                return score;
            }
        }
    }
}
