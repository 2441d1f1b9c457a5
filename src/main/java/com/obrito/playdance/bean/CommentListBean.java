/*
 * Carries a page of comment rows. ObjBean's list holds ListBean entries, each with content,
 * description, creation time, a double score, and the commenter's nickname and picture link.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/comment/classesCommentList, front/comment/courseCommentList, front/comment/danceroomCommentList, front/comment/gradesCommentList (obj: paged).
 */
public class CommentListBean {
    private int code;
    private String msg;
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
            private String content;
            /**
             * createTime is text and is not parsed, so sorting by it compares strings unless the
             * caller parses them first.
             */
            private String createTime;
            private String description;
            /**
             * score is a double here, while the detail beans keep commentScore as a float, so the
             * two are not directly interchangeable.
             */
            private double score;
            private String userNickName;
            private String userPic;

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDescription() {
                return description;
            }

            public double getScore() {
                return score;
            }

            public String getUserNickName() {
                return userNickName;
            }

            public String getUserPic() {
                return userPic;
            }
        }
    }
}
