/*
 * Carries a page of work tasks three levels deep. ObjBean holds totals and a PageBean, PageBean
 * holds the task rows, and each task row holds its own list of WorkListBean entries. Reaching one
 * work entry walks getObj(), getPage(), getList(), then getWorkList(), and any step can return
 * null, so each needs a check. No class here has setters, so all values are read-only through this
 * code.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/classinfo/workSubmitList, front/classinfo/workTotalList (obj: paged).
 */
public class BrandWorkBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private PageBean page;
        /**
         * These totals sit on ObjBean, not on any row. Rows carry their own toComment and toSubmit
         * counts, and nothing here checks that the row values add up to these totals.
         */
        private int toCommentTotal;
        private int toSubmitTotal;
        private int total;

        public PageBean getPage() {
            return page;
        }

        public int getToCommentTotal() {
            return toCommentTotal;
        }

        public int getToSubmitTotal() {
            return toSubmitTotal;
        }

        public int getTotal() {
            return total;
        }

        public static class PageBean {
            /**
             * Returns the held list reference; it is null, not empty, when never set.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String chargeNickName;
                private String courseName;
                private String createTime;
                private int taskId;
                private String teacherNickName;
                private String teacherPic;
                private int toComment;
                private int toSubmit;
                /**
                 * type is a raw int with no constants defined here, so any meaning of its values
                 * lives in the code that reads it.
                 */
                private int type;
                /**
                 * This inner list is separate from the page's list. A row can exist with a null or
                 * empty workList, so loops over it need their own null check.
                 */
                private List<WorkListBean> workList;

                public String getChargeNickName() {
                    return chargeNickName;
                }

                public String getCourseName() {
                    return courseName;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getTaskId() {
                    return taskId;
                }

                public String getTeacherNickName() {
                    return teacherNickName;
                }

                public String getTeacherPic() {
                    return teacherPic;
                }

                public int getToComment() {
                    return toComment;
                }

                public int getToSubmit() {
                    return toSubmit;
                }

                public int getType() {
                    return type;
                }

                public List<WorkListBean> getWorkList() {
                    return workList;
                }

                public static class WorkListBean {
                    private int id;
                    /**
                     * status is a raw int, and nothing here maps its values to states.
                     */
                    private int status;
                    private String studentNickname;
                    private String studentPicUrl;
                    /**
                     * videoId and id are separate ints, and both read 0 when unset.
                     */
                    private int videoId;
                    private String workPic;

                    public int getId() {
                        return id;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public String getStudentNickname() {
                        return studentNickname;
                    }

                    public String getStudentPicUrl() {
                        return studentPicUrl;
                    }

                    public int getVideoId() {
                        return videoId;
                    }

                    public String getWorkPic() {
                        return workPic;
                    }
                }
            }
        }
    }
}
