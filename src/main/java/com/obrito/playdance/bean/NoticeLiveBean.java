/*
 * Carries one response whose payload is a single live-session record with user details, stream
 * addresses and an onlineWatcher count, held in public fields with no behaviour.
 */
package com.obrito.playdance.bean;

import com.google.gson.annotations.JsonAdapter;
import com.obrito.playdance.adapter.EmptyStringAsNullTypeAdapter;

import java.io.Serializable;

public class NoticeLiveBean {

    public int code;
    public String msg;
    /**
     * Gson reads this field through EmptyStringAsNullTypeAdapter instead of its reflective
     * binding, so how obj is filled, and when it is null, depends on that adapter.
     */
    @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
    public Bean obj;
    public Object other;
    public long time;

    /**
     * Only this inner record is Serializable, not the wrapper, so pass the record alone where Java
     * serialization is needed.
     */
    public static class Bean implements Serializable {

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
        public int onlineWatcher;
        public Object startCreateTime;
        public Object endCreateTime;
        public Object noticeTime;
        public int status;
        public Object noticeTimeStart;
        public Object noticeTimeEnd;
    }
}
