/*
 * Unlike the other answer classes, every field here is public with no getters, so callers read
 * obj.list and its entries directly.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/message/getNorMsgByType (obj: paged).
 */
public class NormalMessageBean {
    public int code;
    public String msg;
    public ObjBean obj;
    public Object other;
    public long time;

    public static class ObjBean {
        /**
         * isLastPage stays false and size stays 0 when the answer leaves them out, so a missing
         * flag reads as more pages to come.
         */
        public boolean isLastPage;
        public List<ListBean> list;
        public int size;

        public static class ListBean {
            public String content;
            public int hasCare;
            public String messageTime;
            public int msgType;
            public int relationId;
            public String remark;
            public String title;
            public String userName;
            public String userPic;
        }
    }
}
