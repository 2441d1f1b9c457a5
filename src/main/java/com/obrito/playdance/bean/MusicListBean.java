/*
 * Holds one page of music tracks shared by several list endpoints; callers read
 * getObj().getList(), and each ListBean exposes track data plus two flags that the client can
 * change in place.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/videoMusic/hotList, front/videoMusic/loveList, front/videoMusic/musicList, front/videoMusic/newList (obj: paged).
 */
public class MusicListBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        /**
         * Stays null if the answer omits list, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String author;
            /**
             * choose and loveFlag are the only fields with setters, so a track can be marked
             * selected locally without a new request; choose defaults to false when absent.
             */
            private boolean choose;
            private String filePathUrl;
            private int id;
            /**
             * Writable like choose, so a love toggle can update the row in place; the setter
             * changes only this object.
             */
            private boolean loveFlag;
            private String name;
            private String pictureUrl;
            /**
             * An int that reads 0 when the key is absent.
             */
            private int seconds;

            public String getAuthor() {
                return author;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public String getFilePathUrl() {
                return filePathUrl;
            }

            public int getId() {
                return id;
            }

            public boolean isLoveFlag() {
                return loveFlag;
            }

            public void setLoveFlag(boolean loveFlag) {
                this.loveFlag = loveFlag;
            }

            public String getName() {
                return name;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public int getSeconds() {
                return seconds;
            }
        }
    }
}
