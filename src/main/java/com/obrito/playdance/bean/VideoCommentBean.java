/*
 * Holds a paged list of comments in two levels. Each top-level ListBean carries its own fields
 * plus a subComment list of SubCommentBean replies, and the replies carry the same fields without
 * any further nesting. Top-level comments are read-only through getters, while replies have
 * setters for every field, so a reply can be built or altered in code.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/video/commentList (obj: paged).
 */
public class VideoCommentBean {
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
            /**
             * commentName and pcommentName are two separate names on each comment, and nothing
             * here derives one from the other.
             */
            private String commentName;
            /**
             * commentUid and id are separate ints that read as 0 when unset.
             */
            private int commentUid;
            /**
             * commentUserPic is a plain String with no URL handling here.
             */
            private String commentUserPic;
            private String content;
            private int id;
            /**
             * On a top-level comment, pariseAmount and pariseFlag have no setters, so they only
             * reflect what was loaded.
             */
            private int pariseAmount;
            private boolean pariseFlag;
            private String pcommentName;
            /**
             * subComment holds one level of replies. SubCommentBean has no list of its own, so
             * deeper threads cannot be modelled.
             */
            private List<SubCommentBean> subComment;

            public String getCommentName() {
                return commentName;
            }

            public String getPcommentName() {
                return pcommentName;
            }

            public int getCommentUid() {
                return commentUid;
            }

            public String getCommentUserPic() {
                return commentUserPic;
            }

            public String getContent() {
                return content;
            }

            public int getId() {
                return id;
            }

            public int getPariseAmount() {
                return pariseAmount;
            }

            public boolean isPariseFlag() {
                return pariseFlag;
            }

            public List<SubCommentBean> getSubComment() {
                return subComment;
            }

            /**
             * Repeats every ListBean field except subComment and adds a setter for each of them.
             */
            public static class SubCommentBean {
                private String commentName;
                private int commentUid;
                private String commentUserPic;
                private String content;
                private int id;
                /**
                 * pariseAmount and pariseFlag are stored separately and are never updated together
                 * here. For example, setPariseFlag(true) on a reply with pariseAmount 4 leaves the
                 * amount at 4.
                 */
                private int pariseAmount;
                private boolean pariseFlag;
                private String pcommentName;

                public String getCommentName() {
                    return commentName;
                }

                public void setCommentName(String commentName) {
                    this.commentName = commentName;
                }

                public void setPcommentName(String pcommentName) {
                    this.pcommentName = pcommentName;
                }

                public int getCommentUid() {
                    return commentUid;
                }

                public void setCommentUid(int commentUid) {
                    this.commentUid = commentUid;
                }

                public String getCommentUserPic() {
                    return commentUserPic;
                }

                public void setCommentUserPic(String commentUserPic) {
                    this.commentUserPic = commentUserPic;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getPariseAmount() {
                    return pariseAmount;
                }

                public void setPariseAmount(int pariseAmount) {
                    this.pariseAmount = pariseAmount;
                }

                public boolean isPariseFlag() {
                    return pariseFlag;
                }

                public void setPariseFlag(boolean pariseFlag) {
                    this.pariseFlag = pariseFlag;
                }

                public String getPcommentName() {
                    return pcommentName;
                }
            }
        }
    }
}
