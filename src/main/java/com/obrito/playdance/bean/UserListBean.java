/*
 * Holds a paged list of user entries, each with identity and display data, a fan count and a
 * follow flag. Only followFlag has a setter, so it is the one field callers can flip on an entry.
 * Because getList() returns the stored list, that change is visible to every reader of this bean.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of search/indexSearch (obj: paged).
 */
public class UserListBean {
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
            /**
             * danceNumber is a String, while id is an int, and the two are kept as separate
             * identifiers.
             */
            private String danceNumber;
            private int fansAmount;
            private boolean followFlag;
            private int id;
            private String nickname;
            private String picUrl;
            /**
             * sex is a raw int with no mapping here.
             */
            private int sex;

            public String getDanceNumber() {
                return danceNumber;
            }

            public int getFansAmount() {
                return fansAmount;
            }

            public boolean isFollowFlag() {
                return followFlag;
            }

            public void setFollowFlag(boolean followFlag) {
                this.followFlag = followFlag;
            }

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getSex() {
                return sex;
            }
        }
    }
}
