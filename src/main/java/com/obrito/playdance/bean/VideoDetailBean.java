/*
 * Holds the parsed reply for one video's detail: a status envelope of code, msg, other and time,
 * with the video itself in the nested ObjBean that getObj hands back. No setter or constructor
 * exists, so callers only read these values; ObjBean keeps the video's counts, flags, pixel size,
 * text and media URLs behind plain getters.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/video/detail, search/getVideo (obj: object).
 */
public class VideoDetailBean {
    private int code;
    private String msg;
    /**
     * Returned as-is by getObj and null until assigned, so a reply without a video gives callers
     * null rather than an empty ObjBean.
     */
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private int commentAmount;
        private String content;
        private String danceType;
        private boolean followFlag;
        /**
         * Width and height are ints that stay 0 if never assigned, so an aspect ratio such as
         * 1080/1920 must check for 0 first.
         */
        private int height;
        private String music;
        private String nickName;
        private int pariseAmount;
        private boolean pariseFlag;
        private String picFullUrl;
        private String publishAddress;
        private int publishUid;
        private int retransAmount;
        private String videoFullUrl;
        private int width;

        public int getCommentAmount() {
            return commentAmount;
        }

        public String getContent() {
            return content;
        }

        public String getDanceType() {
            return danceType;
        }

        public boolean isFollowFlag() {
            return followFlag;
        }

        public int getHeight() {
            return height;
        }

        public String getMusic() {
            return music;
        }

        public String getNickName() {
            return nickName;
        }

        public int getPariseAmount() {
            return pariseAmount;
        }

        public boolean isPariseFlag() {
            return pariseFlag;
        }

        public String getPicFullUrl() {
            return picFullUrl;
        }

        public String getPublishAddress() {
            return publishAddress;
        }

        public int getPublishUid() {
            return publishUid;
        }

        public int getRetransAmount() {
            return retransAmount;
        }

        public String getVideoFullUrl() {
            return videoFullUrl;
        }

        public int getWidth() {
            return width;
        }
    }
}
