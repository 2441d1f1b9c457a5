/*
 * Carries a response whose payload is a list of users with id, name, picture and sex. Gson reads
 * the list through EmptyStringAsNullTypeAdapter.
 */
package com.obrito.playdance.bean;

import com.google.gson.annotations.JsonAdapter;
import com.obrito.playdance.adapter.EmptyStringAsNullTypeAdapter;

import java.util.List;

public class WatchLiveBean {

    public int code;
    public String msg;
    @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
    public List<ObjBean> obj;
    public Object other;
    public long time;

    public static class ObjBean {

        public int id;
        public String name;
        public String pic;
        /**
         * sex is an int code that defaults to 0 when the key is absent.
         */
        public int sex;
    }
}
