/*
 * Wraps a response envelope whose paged obj holds order rows typed as CourseTurnoverBean's
 * ListBean, so both answers share one row shape; only obj has a getter.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/factory/brand/courseRefundList, front/factory/brand/toCalcList (obj: paged).
 */
public class CoursePaybackBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private List<CourseTurnoverBean.ObjBean.ListBean> list;

        public List<CourseTurnoverBean.ObjBean.ListBean> getList() {
            return list;
        }
    }
}
