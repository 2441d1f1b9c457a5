/*
 * Carries a list of area entries. Here obj is a List of ObjBean rather than a single object, and
 * each entry gives a display name, key, parent id and zone as Strings.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of ajax/areaList, ajax/zoneList (obj: array).
 */
public class ChooseAreaBean {
    private int code;
    private String msg;
    private List<ObjBean> obj;
    private Object other;
    private long time;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        private String cnName;
        private String key;
        private String name;
        /**
         * pid is a String, so parent ids must be compared with equals, not ==.
         */
        private String pid;
        private String zone;

        public String getCnName() {
            return cnName;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getPid() {
            return pid;
        }

        public String getZone() {
            return zone;
        }
    }
}
