/*
 * Carries one class record with its nested parts. ObjBean holds the class's own values plus a
 * ChargeBean, a DanceroomBean, a list of StudentListBean and a list of TimeListBean. ObjBean and
 * each nested type implement Serializable, so the ObjBean graph can be written with Java
 * serialization. The outer ClassDetailBean does not implement it, so only getObj()'s result can be
 * passed that way.
 */
package com.obrito.playdance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of front/factory/grades/detail (obj: object).
 */
public class ClassDetailBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    /**
     * Java serialization needs every non-transient field's object to be serializable as well. The
     * nested types are, and the two lists are serializable only if their concrete list class is. A
     * field added here of a non-serializable type makes writing the object throw
     * NotSerializableException.
     */
    public static class ObjBean implements Serializable {
        private int attendClass;
        private ChargeBean charge;
        private int chargeId;
        /**
         * commentScore is a float, so a value such as 4.7 is held only approximately, and display
         * code should round it.
         */
        private float commentScore;
        private int commentTotal;
        /**
         * costClasses and totalClasses are Strings, while attendClass and remainClass are ints.
         * Arithmetic across them needs parsing first: Integer.parseInt("20") - 5 gives 15, and
         * parseInt throws NumberFormatException on non-numeric text.
         */
        private String costClasses;
        private String danceLevel;
        private String danceType;
        private DanceroomBean danceroom;
        private int danceroomId;
        private String description;
        private int factoryId;
        private String groupId;
        private String minutes;
        private String name;
        private String picFullUrl;
        private String picUrl;
        private int remainClass;
        /**
         * status and statusStr arrive as separate fields, and nothing here keeps them in step.
         */
        private int status;
        private String statusStr;
        private int studentAmount;
        /**
         * Both lists are null, not empty, when never set, so loops need a null check.
         */
        private List<StudentListBean> studentList;
        private List<TimeListBean> timeList;
        private String totalClasses;
        private int workAmount;

        public int getAttendClass() {
            return attendClass;
        }

        public ChargeBean getCharge() {
            return charge;
        }

        public int getChargeId() {
            return chargeId;
        }

        public float getCommentScore() {
            return commentScore;
        }

        public int getCommentTotal() {
            return commentTotal;
        }

        public String getCostClasses() {
            return costClasses;
        }

        public String getDanceLevel() {
            return danceLevel;
        }

        public String getDanceType() {
            return danceType;
        }

        public DanceroomBean getDanceroom() {
            return danceroom;
        }

        public int getDanceroomId() {
            return danceroomId;
        }

        public String getDescription() {
            return description;
        }

        public int getFactoryId() {
            return factoryId;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getMinutes() {
            return minutes;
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

        public int getRemainClass() {
            return remainClass;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public int getStudentAmount() {
            return studentAmount;
        }

        public List<StudentListBean> getStudentList() {
            return studentList;
        }

        public List<TimeListBean> getTimeList() {
            return timeList;
        }

        public String getTotalClasses() {
            return totalClasses;
        }

        public int getWorkAmount() {
            return workAmount;
        }

        /**
         * Holds only a nickname; any other data about that person is not part of this bean.
         */
        public static class ChargeBean implements Serializable {
            private String nickName;

            public String getNickName() {
                return nickName;
            }
        }

        public static class DanceroomBean implements Serializable {
            private String detailAddress;
            private String fullAddress;
            private String managerPhone;
            private String name;
            private String videoFullUrl;
            private double x;
            private double y;

            public String getDetailAddress() {
                return detailAddress;
            }

            public String getFullAddress() {
                return fullAddress;
            }

            public String getManagerPhone() {
                return managerPhone;
            }

            public String getName() {
                return name;
            }

            public String getVideoFullUrl() {
                return videoFullUrl;
            }

            public double getX() {
                return x;
            }

            public double getY() {
                return y;
            }
        }

        /**
         * studentId is an Integer rather than an int, so it can be null. Unboxing a null into an
         * int throws NullPointerException.
         */
        public static class StudentListBean implements Serializable {
            private Integer studentId;

            public Integer getStudentId() {
                return studentId;
            }
        }

        public static class TimeListBean implements Serializable {
            private String classTime;
            /**
             * week is an int carried beside the text weekStr; no mapping between them exists here.
             */
            private int week;
            private String weekStr;

            public String getClassTime() {
                return classTime;
            }

            public int getWeek() {
                return week;
            }

            public String getWeekStr() {
                return weekStr;
            }
        }
    }
}
