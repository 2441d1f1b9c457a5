/*
 * Wraps a list in obj whose elements reuse TimetableListBean.ObjBean, so any change to that class
 * changes this answer's entries too.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/time/getTimetableListByStudent (obj: object with list).
 */
public class StudentTimeBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private List<TimetableListBean.ObjBean> list;

        public List<TimetableListBean.ObjBean> getList() {
            return list;
        }
    }
}
