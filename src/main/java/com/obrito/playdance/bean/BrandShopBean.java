/*
 * Wraps one brand-shop record in a response envelope. The envelope holds a status code, a message,
 * an extra payload and a time, and the nested ObjBean holds the shop's details. Callers reach the
 * details through getObj() and then ObjBean's getters, which return the stored values unchanged.
 * Neither class declares a constructor or setter, so every field keeps its Java default (0, 0.0 or
 * null) unless something outside these classes writes it.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/factory/brand/founderBrandInfo, front/factory/brand/managerBrand (obj: object).
 */
public class BrandShopBean {
    private int code;
    private String msg;
    /**
     * Null until filled. Check getObj() for null before chaining to a shop getter, or the chained
     * call throws NullPointerException.
     */
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    /**
     * The count fields are plain ints, so an unset count reads as 0 and cannot be told apart from
     * a real zero.
     */
    public static class ObjBean {
        private int adviserAmount;
        private int chargeAmount;
        /**
         * The region codes are Strings, so leading zeros survive, and two codes must be compared
         * with equals rather than ==.
         */
        private String cityCode;
        private String closeTime;
        private String contactPhone;
        private String countyCode;
        private int danceroomAmount;
        private String detailAddress;
        private String fullAddress;
        private int gradesAmount;
        private int id;
        private int managerId;
        private String managerName;
        private String name;
        private String openTime;
        /**
         * The full and short picture fields are stored separately, and neither getter builds one
         * from the other.
         */
        private String picFullUrl;
        private String picUrl;
        private String provinceCode;
        private int studentAmount;
        private int teacherAmount;
        private String videoFullUrl;
        private String videoUrl;
        /**
         * x and y are doubles that read 0.0 when never set.
         */
        private double x;
        private double y;

        public int getAdviserAmount() {
            return adviserAmount;
        }

        public int getChargeAmount() {
            return chargeAmount;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public int getDanceroomAmount() {
            return danceroomAmount;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public int getGradesAmount() {
            return gradesAmount;
        }

        public int getId() {
            return id;
        }

        public int getManagerId() {
            return managerId;
        }

        public String getManagerName() {
            return managerName;
        }

        public String getName() {
            return name;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getPicFullUrl() {
            return picFullUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public int getStudentAmount() {
            return studentAmount;
        }

        public int getTeacherAmount() {
            return teacherAmount;
        }

        public String getVideoFullUrl() {
            return videoFullUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }
    }
}
