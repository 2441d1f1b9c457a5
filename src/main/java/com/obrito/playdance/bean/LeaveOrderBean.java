/*
 * Holds a response envelope whose obj wraps a list of entries with gradesName, name, picUrl and
 * time, all strings returned as stored.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/classinfo/leaveList (obj: paged).
 */
public class LeaveOrderBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String gradesName;
            private String name;
            private String picUrl;
            /**
             * The entry's time is a string, unrelated to the envelope's long time field of the
             * same name.
             */
            private String time;

            public String getGradesName() {
                return gradesName;
            }

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
