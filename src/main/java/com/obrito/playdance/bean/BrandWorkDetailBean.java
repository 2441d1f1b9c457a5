/*
 * Carries one work detail as a single flat ObjBean. It gathers the names, phone, pictures and
 * times for a student's work and its task, plus the ids that link them. There are no nested rows,
 * so each value is one getter away from getObj(), after a null check on that result.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/classinfo/workDetail (obj: object).
 */
public class BrandWorkDetailBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String chargeName;
        private String classInfo;
        private String gradesName;
        private String studentName;
        private String studentPhone;
        private String studentPic;
        private int taskId;
        private String taskPic;
        /**
         * taskTime and workTime are Strings. They are not parsed or checked here, so any date
         * handling falls to the caller.
         */
        private String taskTime;
        private String teacherName;
        /**
         * userId, taskId and workId are ints that read 0 when unset, which a caller cannot tell
         * from a real id of 0.
         */
        private int userId;
        private int workId;
        private String workPic;
        private String workTime;

        public String getChargeName() {
            return chargeName;
        }

        public String getClassInfo() {
            return classInfo;
        }

        public String getGradesName() {
            return gradesName;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentPhone() {
            return studentPhone;
        }

        public String getStudentPic() {
            return studentPic;
        }

        public int getTaskId() {
            return taskId;
        }

        public String getTaskPic() {
            return taskPic;
        }

        public String getTaskTime() {
            return taskTime;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public int getUserId() {
            return userId;
        }

        public int getWorkId() {
            return workId;
        }

        public String getWorkPic() {
            return workPic;
        }

        public String getWorkTime() {
            return workTime;
        }
    }
}
