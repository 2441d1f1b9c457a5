/*
 * Holds a list answer of choosable options, each with a key, a name and a choose flag. getObj()
 * returns the stored list itself, so calling setChoose on an element changes that element for
 * every holder of the list.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of search/baseItem/sex, search/baseItem/sortType (obj: array).
 */
public class SexBean {
    private int code;
    private String msg;
    private List<ObjBean> obj;
    private Object other;
    private long time;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        /**
         * choose, key and name all have setters, so elements can also be built or changed in code.
         */
        private boolean choose;
        private int key;
        private String name;

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
