/*
 * Maps a response whose payload is one user's profile: a name, picture, sex and several counts.
 * Gson reads that payload through EmptyStringAsNullTypeAdapter.
 */
package com.obrito.playdance.bean;

import com.google.gson.annotations.JsonAdapter;
import com.obrito.playdance.adapter.EmptyStringAsNullTypeAdapter;

public class UserInfoBean {

    public int code;
    public String msg;
    @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
    public ObjBean obj;
    public Object other;
    public long time;

    public static class ObjBean {

        public int id;
        public String name;
        public String pic;
        public int sex;
        public int attention;
        public int like;
        public int works;
        public int fans;
        public int status;
        /**
         * hasAtt, like sex and status, is an int rather than a boolean, so callers compare it with
         * a number.
         */
        public int hasAtt;
        public String remark;
    }
}
