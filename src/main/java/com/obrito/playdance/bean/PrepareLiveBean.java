/*
 * Wraps one response whose payload is a live-session record. The payload is read through
 * EmptyStringAsNullTypeAdapter and kept in public fields with no logic.
 */
package com.obrito.playdance.bean;

import com.google.gson.annotations.JsonAdapter;
import com.obrito.playdance.adapter.EmptyStringAsNullTypeAdapter;

import java.io.Serializable;

public class PrepareLiveBean {

    public int code;
    public String msg;
    @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
    public ObjBean obj;
    public Object other;
    public long time;

    /**
     * Has the same fields as NoticeLiveBean.Bean except onlineWatcher, but the two are separate
     * types, so one cannot be passed where the other is expected.
     */
    public static class ObjBean implements Serializable {

        public int id;
        public int userId;
        public String userPic;
        public String liveName;
        public int chatRoomId;
        public String pushUrl;
        public String pullUrl;
        public String streamUrl;
        public String createTime;
        public String updateTime;
        public String pic;
        public String place;
        public String remark;
        public String userName;
        public Object startCreateTime;
        public Object endCreateTime;
        public Object noticeTime;
        public int status;
        public Object noticeTimeStart;
        public Object noticeTimeEnd;
    }
}
