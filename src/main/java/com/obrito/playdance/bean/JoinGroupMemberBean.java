/*
 * Holds a paged response with public fields and no getters, so callers read and write code, obj,
 * the list and each row's applyStatus directly.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/chat/joinGroupApply (obj: paged).
 */
public class JoinGroupMemberBean {
    public int code;
    public String msg;
    public ObjBean obj;
    public Object other;
    public long time;

    public static class ObjBean {
        public List<ListBean> list;

        public static class ListBean {
            public int applyStatus;
            public int id;
            public String userImg;
            public String userName;
        }
    }
}
