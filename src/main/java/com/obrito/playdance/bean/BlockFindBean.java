/*
 * Holds two lists in one obj, bestChooseList and hotList. Each entry gives a main id and name, a
 * picture, the publisher's name and picture, and a type number. The two entry classes have
 * identical fields and getters but are separate types, so code that renders both needs two paths
 * or a mapping to one type.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of search/street/hotList (obj: object).
 */
public class BlockFindBean {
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
         * Stays null unless the reply fills it, and the same holds for hotList; check both before
         * iterating.
         */
        private List<BestChooseListBean> bestChooseList;
        private List<HotListBean> hotList;

        public List<BestChooseListBean> getBestChooseList() {
            return bestChooseList;
        }

        public List<HotListBean> getHotList() {
            return hotList;
        }

        public static class BestChooseListBean {
            private int mainId;
            private String mainName;
            private String picFullUrl;
            private String publishName;
            private int type;
            private String userPicUrl;

            public int getMainId() {
                return mainId;
            }

            public String getMainName() {
                return mainName;
            }

            public String getPicFullUrl() {
                return picFullUrl;
            }

            public String getPublishName() {
                return publishName;
            }

            public int getType() {
                return type;
            }

            public String getUserPicUrl() {
                return userPicUrl;
            }
        }

        /**
         * Field for field the same as BestChooseListBean but a distinct type, so an instance of
         * one cannot be passed where the other is expected.
         */
        public static class HotListBean {
            private int mainId;
            private String mainName;
            private String picFullUrl;
            private String publishName;
            private int type;
            private String userPicUrl;

            public int getMainId() {
                return mainId;
            }

            public String getMainName() {
                return mainName;
            }

            public String getPicFullUrl() {
                return picFullUrl;
            }

            public String getPublishName() {
                return publishName;
            }

            public int getType() {
                return type;
            }

            public String getUserPicUrl() {
                return userPicUrl;
            }
        }
    }
}
