/*
 * Holds a response envelope whose obj lists persons with age, birthday, sex and a text form of
 * sex; only obj and the entries' getters are exposed.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/studentSelect/list (obj: array).
 */
public class CourseUserListBean {
    private int code;
    private String msg;
    private List<ObjBean> obj;
    private Object other;
    private long time;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        private int age;
        private String birthday;
        private int id;
        private String name;
        /**
         * sex is kept both as an int code and as sexStr; the two are separate fields with no link
         * enforced here.
         */
        private int sex;
        private String sexStr;

        public int getAge() {
            return age;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public String getSexStr() {
            return sexStr;
        }
    }
}
