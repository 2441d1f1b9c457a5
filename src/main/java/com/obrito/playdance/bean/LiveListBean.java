/*
 * Holds a paged response with public fields and no getters, so callers read obj and its rows
 * directly; obj adds an isLastPage flag beside the list.
 */
package com.obrito.playdance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of search/liveList, search/indexSearch (obj: paged).
 */
public class LiveListBean {
    public int code;
    public String msg;
    public ObjBean obj;
    public Object other;
    public long time;

    public static class ObjBean {
        public boolean isLastPage;
        public List<ListBean> list;

        /**
         * ListBean implements Serializable and has only String and int fields, so a row can be
         * serialized whole.
         */
        public static class ListBean implements Serializable {
            public String chatRoomId;
            public int id;
            public String liveName;
            public String noticeTime;
            public int onlineWatcher;
            public String pic;
            public String place;
            public String pullUrl;
            public String remark;
            public String secret;
            public int userId;
            public String userName;
            public String userPic;
        }
    }
}
