/*
 * Holds a paged message answer through public fields and no accessors, unlike the getter-based
 * beans next to it. Callers therefore read and write obj.list and each entry's fields directly.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/message/getSysMsgByType (obj: paged).
 */
public class SystemMessageContentBean {
    public int code;
    public String msg;
    public ObjBean obj;
    public Object other;
    public long time;

    public static class ObjBean {
        public List<ListBean> list;

        public static class ListBean {
            public String content;
            public String messageTime;
            public int msgType;
            public int relationId;
            public String remark;
            public String title;
        }
    }
}
