/*
 * Holds a paged reply whose obj wraps a list of video items, each a ListBean with the video's
 * media URLs, counts, flags, publisher data and link and live fields. Callers reach items through
 * getObj().getList(). Three setters on ListBean let a held item be updated in place, and ListBean
 * alone is Serializable, so a single item can be passed on by Java serialization.
 */
package com.obrito.playdance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of front/video/videoFollowList, front/video/videoList, search/getVideoListByUser, search/getVideoListByUserParise (obj: paged).
 */
public class VideoListBean {
    private int code;
    private String msg;
    /**
     * Null until assigned; a caller must check both it and the list it holds before iterating.
     */
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private List<ListBean> list;

        /**
         * Returns the field itself, so adding, removing or editing items through it changes this
         * reply's list.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Implements Serializable while its enclosing classes do not, so only single items can be
         * serialized. Each field is a primitive or a String, and a new field of any other type
         * must also be Serializable or writing an item fails.
         */
        public static class ListBean implements Serializable {
            private String advertUrl;
            private int commentAmount;
            private String content;
            private String createTime;
            private String danceType;
            private boolean followFlag;
            private int height;
            /**
             * An int that reads 0 when never assigned, so 0 cannot be told apart from a missing id
             * here.
             */
            private int id;
            private int link;
            private String linkDesc;
            private String linkName;
            private int linkType;
            private String linkUrl;
            private boolean liveFlag;
            private int liveId;
            private boolean livePwd;
            private String music;
            private String nickName;
            private int pariseAmount;
            private boolean pariseFlag;
            private String picFullUrl;
            private String publishAddress;
            private int publishUid;
            private int retransAmount;
            private String userPicUrl;
            private String videoFullUrl;
            private int width;

            public String getAdvertUrl() {
                return advertUrl;
            }

            public int getCommentAmount() {
                return commentAmount;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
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

            public int getId() {
                return id;
            }

            public int getLink() {
                return link;
            }

            public String getLinkDesc() {
                return linkDesc;
            }

            public String getLinkName() {
                return linkName;
            }

            public int getLinkType() {
                return linkType;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public boolean isLiveFlag() {
                return liveFlag;
            }

            public int getLiveId() {
                return liveId;
            }

            public boolean isLivePwd() {
                return livePwd;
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

            /**
             * The setters below change the item in place, so every reference to the same object
             * sees the change; for example, raising pariseAmount from 5 to 6 here gives 6 to every
             * reader of this item.
             */
            public void setPariseAmount(int pariseAmount) {
                this.pariseAmount = pariseAmount;
            }

            public boolean isPariseFlag() {
                return pariseFlag;
            }

            public void setPariseFlag(boolean pariseFlag) {
                this.pariseFlag = pariseFlag;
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

            public String getUserPicUrl() {
                return userPicUrl;
            }

            public String getVideoFullUrl() {
                return videoFullUrl;
            }

            /**
             * The only String field with a setter, so a caller can swap in a different video URL
             * on an existing item without rebuilding it.
             */
            public void setVideoFullUrl(String videoFullUrl) {
                this.videoFullUrl = videoFullUrl;
            }

            public int getWidth() {
                return width;
            }
        }
    }
}
