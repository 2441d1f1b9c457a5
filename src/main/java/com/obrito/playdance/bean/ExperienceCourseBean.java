/*
 * Models a detail response whose obj describes one session: class date and time, costTime, dance
 * type, room, teacher and status, plus a list of attached students. The room and teacher are given
 * both as int ids and as display strings, and factoryId is given as an id only. All fields are
 * read through getters only, so nothing can be changed after parsing.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/experCourse/detail (obj: object).
 */
public class ExperienceCourseBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String classDate;
        private String classTime;
        private String costTime;
        private String danceType;
        private int danceroomId;
        private String danceroomName;
        private int factoryId;
        private String name;
        /**
         * status is a raw int that reads 0 when unset; its values are not defined here.
         */
        private int status;
        /**
         * studentList is null unless filled, so check it before looping.
         */
        private List<StudentListBean> studentList;
        private int teacherId;
        private String teacherName;
        private String teacherPic;

        public String getClassDate() {
            return classDate;
        }

        public String getClassTime() {
            return classTime;
        }

        public String getCostTime() {
            return costTime;
        }

        public String getDanceType() {
            return danceType;
        }

        public int getDanceroomId() {
            return danceroomId;
        }

        public String getDanceroomName() {
            return danceroomName;
        }

        public int getFactoryId() {
            return factoryId;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public List<StudentListBean> getStudentList() {
            return studentList;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherPic() {
            return teacherPic;
        }

        public static class StudentListBean {
            /**
             * buyFlag and registerFlag are int flags rather than booleans, so callers compare them
             * against numeric values.
             */
            private int buyFlag;
            /**
             * contactPhone is a string and reads null for a student entry that lacks it.
             */
            private String contactPhone;
            private String name;
            private int registerFlag;

            public int getBuyFlag() {
                return buyFlag;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public String getName() {
                return name;
            }

            public int getRegisterFlag() {
                return registerFlag;
            }
        }
    }
}
