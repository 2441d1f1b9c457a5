/*
 * Holds one paged list of entries, each a flat record of date and time strings, ids, status ints,
 * two boolean flags, teacher and student display data and a video reference. Every field is read
 * through a getter, and there are no setters. No field is derived from or checked against another,
 * so consumers must do any such work themselves.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/classinfo/studentList, front/classinfo/taskList, front/classinfo/workList, front/time/getMyTimetableList (obj: paged).
 */
public class TeacherCourseBean {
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
            private String classContent;
            /**
             * classDate, startTime, endTime, createTime and updateTime are unparsed Strings, so
             * comparing or sorting them needs parsing by the caller.
             */
            private String classDate;
            /**
             * commentFlag and taskFlag are primitive booleans, which default to false and can
             * never be null.
             */
            private boolean commentFlag;
            private String content;
            private String createTime;
            private String endTime;
            private int id;
            private String name;
            /**
             * picFullUrl and picUrl are separate fields, and nothing here derives one from the
             * other.
             */
            private String picFullUrl;
            private String picUrl;
            private String startTime;
            /**
             * status and studentStatus are raw ints, with statusStr as accompanying text, and no
             * mapping between them lives in this class.
             */
            private int status;
            private String statusStr;
            private int studentId;
            private String studentNickname;
            private int studentStatus;
            private boolean taskFlag;
            private String teacherName;
            private String teacherPic;
            private String title;
            private String updateTime;
            /**
             * videoId is an int and videoUrl a String. As an int field, videoId defaults to 0 when
             * nothing sets it.
             */
            private int videoId;
            private String videoUrl;
            /**
             * weekStr is text kept next to classDate and is not computed from it here.
             */
            private String weekStr;

            public String getClassContent() {
                return classContent;
            }

            public String getClassDate() {
                return classDate;
            }

            public boolean isCommentFlag() {
                return commentFlag;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicFullUrl() {
                return picFullUrl;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public int getStudentId() {
                return studentId;
            }

            public String getStudentNickname() {
                return studentNickname;
            }

            public int getStudentStatus() {
                return studentStatus;
            }

            public boolean isTaskFlag() {
                return taskFlag;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getTeacherPic() {
                return teacherPic;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public int getVideoId() {
                return videoId;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getWeekStr() {
                return weekStr;
            }
        }
    }
}
