/*
 * Holds one lesson's detail as a flat record of place, schedule, teacher and student fields. All
 * of them are read through getters, with no setters and no derived values.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/classinfo/detail, front/time/timetableBaseInfo (obj: object).
 */
public class TimetableDetailBean {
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
         * address and contactPhone are plain display Strings.
         */
        private String address;
        /**
         * classDate, classTime, startTime, endTime and costTime are unparsed Strings, and costTime
         * is not computed from startTime and endTime here.
         */
        private String classDate;
        private String classTime;
        private String contactPhone;
        private String content;
        private String costTime;
        private String danceType;
        /**
         * distance is the only double in this record, and its unit is not defined in this class.
         */
        private double distance;
        private String endTime;
        private String gradesName;
        private int id;
        private String picFullUrl;
        private String startTime;
        /**
         * status and studentStatus are raw ints with no mapping here.
         */
        private int status;
        /**
         * studentId, teacherId and id are int ids that read as 0 when unset.
         */
        private int studentId;
        private String studentName;
        private int studentStatus;
        /**
         * taskFlag is a primitive boolean, so it defaults to false and is never null.
         */
        private boolean taskFlag;
        private int teacherId;
        /**
         * Teacher data here is limited to teacherId, teacherNickName and teacherPic.
         */
        private String teacherNickName;
        private String teacherPic;
        private String title;
        /**
         * weekStr is held next to classDate and is not computed from it.
         */
        private String weekStr;

        public String getAddress() {
            return address;
        }

        public String getClassDate() {
            return classDate;
        }

        public String getClassTime() {
            return classTime;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getContent() {
            return content;
        }

        public String getCostTime() {
            return costTime;
        }

        public String getDanceType() {
            return danceType;
        }

        public double getDistance() {
            return distance;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getGradesName() {
            return gradesName;
        }

        public int getId() {
            return id;
        }

        public String getPicFullUrl() {
            return picFullUrl;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public int getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public int getStudentStatus() {
            return studentStatus;
        }

        public boolean isTaskFlag() {
            return taskFlag;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public String getTeacherNickName() {
            return teacherNickName;
        }

        public String getTeacherPic() {
            return teacherPic;
        }

        public String getTitle() {
            return title;
        }

        public String getWeekStr() {
            return weekStr;
        }
    }
}
