/*
 * Maps a response whose payload groups messages into order, wallet, service and class lists, each
 * with its own count field. All four lists share the MessageBean element type.
 */
package com.obrito.playdance.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SystemMessageBean {

    public int code;
    public String msg;
    public ObjBean obj;
    public Object other;
    public long time;

    public static class ObjBean implements Serializable {

        /**
         * 订单消息的下mes个数
         */
        public int orderCount;
        /**
         * 订单消息的下mes
         */
        public List<MessageBean> order;
        /**
         * 钱包消息的下mes个数
         */
        public int walletCount;
        /**
         * 钱包消息的下mes
         */
        public List<MessageBean> wallet;
        /**
         * 课程消息的下mes个数
         */
        public int classCount;
        /**
         * Counts are stored separately from the lists rather than taken from their sizes, so
         * serviceCount can differ from service.size(), and a list stays null when its key is
         * absent.
         */
        public List<MessageBean> service;
        public int serviceCount;
        @SerializedName("class")
        public List<MessageBean> classBean;

        /**
         * MessageBean and ObjBean implement Serializable but the outer wrapper does not, so only
         * the payload can go through Java serialization.
         */
        public static class MessageBean implements Serializable {

            public int id;
            public int userId;
            public String title;
            public String content;
            public int status;
            public int relationId;
            public String createTime;
            public String updateTime;
            public String remark;
            public Object startCreateTime;
            public Object endCreateTime;
            public int msgType;
            public String messageTime;
        }
    }
}
