/*
 * Holds one student's detail as a single flat object of int counts and totals next to profile
 * strings, read through getters only. No field is computed or checked here.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/student/courseStudentDetail, front/student/gradesStudentDetail (obj: object).
 */
public class StudentDetailBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private int age;
        private int attendClass;
        private int buyId;
        private int buyTotal;
        private int costCourse;
        private int costTotal;
        /**
         * createTime is kept as an unparsed String, so any date handling belongs to the caller.
         */
        private String createTime;
        private String gradesOrCourseName;
        /**
         * loseClasss, attendClass and remainClass are independent ints, and nothing here keeps
         * them consistent with buyTotal or costTotal.
         */
        private int loseClasss;
        private String phone;
        private int remainClass;
        /**
         * sex is a plain int with no mapping in this class, so any meaning of its values lives
         * outside it.
         */
        private int sex;
        /**
         * statusStr is ready-made text, and this object has no numeric status field beside it.
         */
        private String statusStr;
        private String studentName;
        private String studentPic;

        public int getAge() {
            return age;
        }

        public int getAttendClass() {
            return attendClass;
        }

        public int getBuyId() {
            return buyId;
        }

        public int getBuyTotal() {
            return buyTotal;
        }

        public int getCostCourse() {
            return costCourse;
        }

        public int getCostTotal() {
            return costTotal;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGradesOrCourseName() {
            return gradesOrCourseName;
        }

        public int getLoseClasss() {
            return loseClasss;
        }

        public String getPhone() {
            return phone;
        }

        public int getRemainClass() {
            return remainClass;
        }

        public int getSex() {
            return sex;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentPic() {
            return studentPic;
        }
    }
}
