/*
 * Carries one course or class detail. ObjBean holds the record's own values plus an AddressBean, a
 * list of PriceListBean options and a list of TeacherListBean rows. The choose flag on each price
 * option has a setter, making it the only writable value, so a caller can mark options in place.
 * Reading any nested value needs null checks on getObj() and on the nested object or list.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/classes/detail, front/course/detail, search/classesDetail, search/courseDetail (obj: object).
 */
public class CourseDetailBean {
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
         * address may be null. Its contactPhone, picFullUrl and videoFullUrl overlap fields on
         * ObjBean itself, and nothing here keeps the two copies equal.
         */
        private AddressBean address;
        private int chargeId;
        private String chargeName;
        private String chatGroupId;
        /**
         * commentScore is a float, so a value such as 4.7 is held only approximately.
         */
        private float commentScore;
        private int commentTotal;
        private String contactPhone;
        /**
         * costClasses, remainClasses and totalClasses are ints here, while ClassDetailBean keeps
         * costClasses and totalClasses as Strings. Moving values between the two beans needs
         * conversion.
         */
        private int costClasses;
        private String costTime;
        private String danceType;
        private int danceroomId;
        private String danceroomName;
        private String description;
        /**
         * distance is a double that reads 0.0 when unset; no unit is stated in this class.
         */
        private double distance;
        private int factoryId;
        private String factoryName;
        private String name;
        private String picFullUrl;
        private String picUrl;
        /**
         * This price and each PriceListBean price are separate doubles, and nothing here ties this
         * value to the option marked as chosen.
         */
        private double price;
        private List<PriceListBean> priceList;
        private int refundOrderAmunt;
        private int remainClasses;
        private int salesAmount;
        private String startTime;
        /**
         * status and statusStr arrive separately, and nothing here keeps them in step.
         */
        private int status;
        private String statusStr;
        /**
         * storeFlag reads false when never set.
         */
        private boolean storeFlag;
        /**
         * studentAmount is a String while studentTotal and studentShowTotal are ints, so comparing
         * them needs parsing.
         */
        private String studentAmount;
        private int studentShowTotal;
        private int studentTotal;
        private int teacherId;
        /**
         * Null, not empty, when never set, like priceList.
         */
        private List<TeacherListBean> teacherList;
        private int totalClasses;
        private String videoFullUrl;
        private String videoUrl;
        private int workAmount;

        public AddressBean getAddress() {
            return address;
        }

        public int getChargeId() {
            return chargeId;
        }

        public String getChargeName() {
            return chargeName;
        }

        public String getChatGroupId() {
            return chatGroupId;
        }

        public float getCommentScore() {
            return commentScore;
        }

        public int getCommentTotal() {
            return commentTotal;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public int getCostClasses() {
            return costClasses;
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

        public String getDescription() {
            return description;
        }

        public double getDistance() {
            return distance;
        }

        public int getFactoryId() {
            return factoryId;
        }

        public String getFactoryName() {
            return factoryName;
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

        public double getPrice() {
            return price;
        }

        public List<PriceListBean> getPriceList() {
            return priceList;
        }

        public int getRefundOrderAmunt() {
            return refundOrderAmunt;
        }

        public int getRemainClasses() {
            return remainClasses;
        }

        public int getSalesAmount() {
            return salesAmount;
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

        public boolean isStoreFlag() {
            return storeFlag;
        }

        public String getStudentAmount() {
            return studentAmount;
        }

        public int getStudentShowTotal() {
            return studentShowTotal;
        }

        public int getStudentTotal() {
            return studentTotal;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public List<TeacherListBean> getTeacherList() {
            return teacherList;
        }

        public int getTotalClasses() {
            return totalClasses;
        }

        public String getVideoFullUrl() {
            return videoFullUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getWorkAmount() {
            return workAmount;
        }

        public static class AddressBean {
            private String contactPhone;
            private String detailAddress;
            private String fullAddress;
            private String name;
            private String picFullUrl;
            private String videoFullUrl;
            /**
             * x and y read 0.0 when never set.
             */
            private double x;
            private double y;

            public String getContactPhone() {
                return contactPhone;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public String getFullAddress() {
                return fullAddress;
            }

            public String getName() {
                return name;
            }

            public String getPicFullUrl() {
                return picFullUrl;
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
         * Setting choose on one option does not clear the others. With options A and B,
         * setChoose(true) on A and then on B leaves both true, so a caller that wants a single
         * choice must reset the rest itself.
         */
        public static class PriceListBean {
            private boolean choose;
            private int classAmount;
            /**
             * classAmount and giveAmount are separate ints, and nothing here combines them.
             */
            private int giveAmount;
            private int id;
            /**
             * price is a double, so money sums can drift: 0.1 + 0.2 gives 0.30000000000000004, and
             * display code should round.
             */
            private double price;

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public int getClassAmount() {
                return classAmount;
            }

            public int getGiveAmount() {
                return giveAmount;
            }

            public int getId() {
                return id;
            }

            public double getPrice() {
                return price;
            }
        }

        /**
         * Teacher rows are read-only. userId reads 0 when unset, and the other fields read null.
         */
        public static class TeacherListBean {
            private String nickName;
            private String remark;
            private int userId;
            private String userPicUrl;

            public String getNickName() {
                return nickName;
            }

            public String getRemark() {
                return remark;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserPicUrl() {
                return userPicUrl;
            }
        }
    }
}
