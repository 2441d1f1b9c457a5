/*
 * Carries a page of stored items. ObjBean's list holds ListBean rows, each with a name, picture
 * link, dance type, count, source id and type, and all of them are read-only here.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/storeup/storeList (obj: paged).
 */
public class CollectListBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private List<ListBean> list;

        /**
         * Returns the held list reference, which is null when never set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * check has a getter but no setter in this class, so it reads false unless written
             * from outside.
             */
            private boolean check;
            private int classesAmount;
            private String danceType;
            private String name;
            private String picUrl;
            private int sourceId;
            /**
             * type is a raw int with no constants defined here.
             */
            private int type;

            public boolean isCheck() {
                return check;
            }

            public int getClassesAmount() {
                return classesAmount;
            }

            public String getDanceType() {
                return danceType;
            }

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getSourceId() {
                return sourceId;
            }

            public int getType() {
                return type;
            }
        }
    }
}
