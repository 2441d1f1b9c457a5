/*
 * Holds a list of key and name pairs that are read-only through getters. Here key is a String,
 * whereas SexBean models a similar pair with an int key, so the two element types cannot be mixed.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of search/baseItem/levelAdviser, search/baseItem/levelChargeLevel, search/baseItem/levelManager, search/baseItem/levelTeacher (obj: array).
 */
public class TeacherLevelBean {
    private int code;
    private String msg;
    private List<ObjBean> obj;
    private Object other;
    private long time;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        private String key;
        private String name;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }
    }
}
