/*
 * Holds one user's profile and counters, and two endpoints share this type, so one parser serves
 * both. The single ObjBean gives region names with their codes, profile text and images, role and
 * sex codes, many int counts and two flags. Every value is read-only through getters.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/user/baseInfo, search/userCommonInfo (obj: object).
 */
public class PersonalInfoBean {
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
         * age is an int sent alongside the birthday string; nothing here keeps the two in step.
         */
        private int age;
        private String bgUrl;
        private String birthday;
        /**
         * Each region comes as a code and name pair, from nation down to county, and both parts
         * are Strings.
         */
        private String cityCode;
        private String cityName;
        /**
         * All the counter fields are ints that read 0 when absent, so a missing counter cannot be
         * told from a real zero.
         */
        private int classesAmount;
        private String countyCode;
        private String countyName;
        private int courseAmount;
        private String danceNumber;
        private String danceType;
        private int danceroomAmount;
        private int fansAmount;
        private int followAmount;
        /**
         * followFlag and partnerFlag are booleans that default to false when absent.
         */
        private boolean followFlag;
        private int gradesAmount;
        private String inviteCode;
        private int leanAmount;
        /**
         * loveAount and pariseAmount keep this spelling because, without SerializedName, field
         * names must match the JSON keys; renaming them would leave the values unfilled.
         */
        private int loveAount;
        private String nationCode;
        private String nationName;
        private String nickName;
        private int pariseAmount;
        private boolean partnerFlag;
        private String picUrl;
        private String provinceCode;
        private String provinceName;
        private String remark;
        /**
         * role and sex are raw int codes; the class holds no mapping to text, unlike the sexStr of
         * OrderDetailBean.
         */
        private int role;
        private int sex;
        private int studentAmount;
        private int teacherAmount;
        /**
         * userId reads 0 when absent, and nothing here tells that apart from a real id.
         */
        private int userId;
        private int videoAmount;

        public int getAge() {
            return age;
        }

        public String getBgUrl() {
            return bgUrl;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public int getClassesAmount() {
            return classesAmount;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public String getCountyName() {
            return countyName;
        }

        public int getCourseAmount() {
            return courseAmount;
        }

        public String getDanceNumber() {
            return danceNumber;
        }

        public String getDanceType() {
            return danceType;
        }

        public int getDanceroomAmount() {
            return danceroomAmount;
        }

        public int getFansAmount() {
            return fansAmount;
        }

        public int getFollowAmount() {
            return followAmount;
        }

        public boolean isFollowFlag() {
            return followFlag;
        }

        public int getGradesAmount() {
            return gradesAmount;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public int getLeanAmount() {
            return leanAmount;
        }

        public int getLoveAount() {
            return loveAount;
        }

        public String getNationCode() {
            return nationCode;
        }

        public String getNationName() {
            return nationName;
        }

        public String getNickName() {
            return nickName;
        }

        public int getPariseAmount() {
            return pariseAmount;
        }

        public boolean isPartnerFlag() {
            return partnerFlag;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getRemark() {
            return remark;
        }

        public int getRole() {
            return role;
        }

        public int getSex() {
            return sex;
        }

        public int getStudentAmount() {
            return studentAmount;
        }

        public int getTeacherAmount() {
            return teacherAmount;
        }

        public int getUserId() {
            return userId;
        }

        public int getVideoAmount() {
            return videoAmount;
        }
    }
}
