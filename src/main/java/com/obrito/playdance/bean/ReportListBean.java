/*
 * Carries a response whose payload is a list of key and name pairs, which Gson reads through
 * EmptyStringAsNullTypeAdapter instead of its default list handling.
 */
package com.obrito.playdance.bean;

import com.google.gson.annotations.JsonAdapter;
import com.obrito.playdance.adapter.EmptyStringAsNullTypeAdapter;

import java.util.List;

public class ReportListBean {

    public int code;
    public String msg;
    @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
    public List<ObjBean> obj;
    public Object other;
    public long time;

    public static class ObjBean {

        public String key;
        public String name;
    }
}
