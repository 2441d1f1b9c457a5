/*
 * Holds one blacklist reply: obj holds the list of blocked users, each with an id, a nickname and
 * a picture. Only obj and those entry fields have getters; the status fields are kept but not
 * exposed.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/blackList/list (obj: paged).
 */
public class BlacklistBean {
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
            private int blackId;
            private String blackNickName;
            private String blackPic;

            public int getBlackId() {
                return blackId;
            }

            public String getBlackNickName() {
                return blackNickName;
            }

            public String getBlackPic() {
                return blackPic;
            }
        }
    }
}
