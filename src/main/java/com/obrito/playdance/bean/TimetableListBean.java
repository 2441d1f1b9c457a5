/*
 * Holds a list of timetable entries. Its ObjBean is also the element type of StudentTimeBean's
 * list, so adding or removing a field here alters both answers. Each entry is read-only through
 * getters and keeps its dates and times as unparsed Strings.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/time/getTimetableByDate, front/time/toPublishList (obj: array).
 */
public class TimetableListBean {
    private int code;
    private String msg;
    private List<ObjBean> obj;
    private Object other;
    private long time;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        private String classDate;
        private String classTime;
        /**
         * classesInfoId is a separate id from id, and neither is derived from the other.
         */
        private int classesInfoId;
        private String endTime;
        private int factoryId;
        /**
         * gradesPic, picFullUrl and teacherPic are three independent image strings.
         */
        private String gradesPic;
        private int id;
        private String name;
        private String picFullUrl;
        private String startTime;
        /**
         * status is a raw int with no mapping in this class.
         */
        private int status;
        private String teacherPic;
        private String title;

        public String getClassDate() {
            return classDate;
        }

        public String getClassTime() {
            return classTime;
        }

        public int getClassesInfoId() {
            return classesInfoId;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getFactoryId() {
            return factoryId;
        }

        public String getGradesPic() {
            return gradesPic;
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

        public String getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public String getTeacherPic() {
            return teacherPic;
        }

        public String getTitle() {
            return title;
        }
    }
}
