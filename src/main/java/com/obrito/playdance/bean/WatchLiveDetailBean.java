/*
 * Holds the watch-live reply, whose obj reuses LiveListBean's list item type, so a change to that
 * nested class changes what this reply carries.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/live/watchLive (obj: object).
 */
public class WatchLiveDetailBean {
    private int code;
    private String msg;
    private LiveListBean.ObjBean.ListBean obj;
    private Object other;
    private long time;

    public LiveListBean.ObjBean.ListBean getObj() {
        return obj;
    }
}
