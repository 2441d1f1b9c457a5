/*
 * Holds one partner's profile under getObj(): creation time, nickname, parent name, picture URL
 * and role text, all as Strings. Because every field is a String, a missing key gives null rather
 * than a default, so each needs a null check before display.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/personal/partner/detail (obj: object).
 */
public class PartnerDetailBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String createTime;
        private String nickname;
        private String parentName;
        private String picUrl;
        private String roleStr;

        public String getCreateTime() {
            return createTime;
        }

        public String getNickname() {
            return nickname;
        }

        public String getParentName() {
            return parentName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getRoleStr() {
            return roleStr;
        }
    }
}
