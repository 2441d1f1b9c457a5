/*
 * Holds one detail object as a single flat record of profile strings, int counts and percentage or
 * achievement values. Every field is read through a getter, and there are no setters, so a loaded
 * instance cannot be changed except by reflection.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/factory/adviser/detail, front/factory/adviser/statistics, front/factory/brand/joinManagerDetail, front/factory/charge/detail (obj: object).
 */
public class TeacherDetailBean {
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
        private int classAlreadyTotal;
        /**
         * commentScore, continuePercent, continueTotal, higtPercent, monthAchievement and
         * totalAchievement are Strings rather than numbers, so arithmetic or numeric comparison
         * needs parsing first. For example, comparing "10" with "9.5" as Strings puts "10" first,
         * because '1' sorts before '9'.
         */
        private String commentScore;
        /**
         * contactPhone and phone are separate fields with no fallback between them.
         */
        private String contactPhone;
        /**
         * continueAmount is an int, while continueTotal next to it is a String.
         */
        private int continueAmount;
        private String continuePercent;
        private String continueTotal;
        private String createTime;
        private String danceType;
        /**
         * factoryId, id and userId are separate int ids, and an unset one reads as 0.
         */
        private int factoryId;
        private int gradesTotal;
        private String higtPercent;
        private int id;
        /**
         * level and levelStr are both Strings, and no link between them is kept here.
         */
        private String level;
        private String levelStr;
        private String monthAchievement;
        /**
         * name, nickName and realname are three separate strings with no fallback between them.
         */
        private String name;
        private String nickName;
        private String phone;
        private String pwd;
        private String realname;
        /**
         * sex and status are raw ints with no mapping in this class.
         */
        private int sex;
        private int status;
        private int subAmount;
        private int teamAmount;
        private String totalAchievement;
        private int userId;

        public int getAge() {
            return age;
        }

        public int getClassAlreadyTotal() {
            return classAlreadyTotal;
        }

        public String getCommentScore() {
            return commentScore;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public int getContinueAmount() {
            return continueAmount;
        }

        public String getContinuePercent() {
            return continuePercent;
        }

        public String getContinueTotal() {
            return continueTotal;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDanceType() {
            return danceType;
        }

        public int getFactoryId() {
            return factoryId;
        }

        public int getGradesTotal() {
            return gradesTotal;
        }

        public String getHigtPercent() {
            return higtPercent;
        }

        public int getId() {
            return id;
        }

        public String getLevel() {
            return level;
        }

        public String getLevelStr() {
            return levelStr;
        }

        public String getMonthAchievement() {
            return monthAchievement;
        }

        public String getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public String getPwd() {
            return pwd;
        }

        public String getRealname() {
            return realname;
        }

        public int getSex() {
            return sex;
        }

        public int getStatus() {
            return status;
        }

        public int getSubAmount() {
            return subAmount;
        }

        public int getTeamAmount() {
            return teamAmount;
        }

        public String getTotalAchievement() {
            return totalAchievement;
        }

        public int getUserId() {
            return userId;
        }
    }
}
