/*
 * Models a paged response whose obj wraps a list of entries with id, title, description, creation
 * time, a main picture and a read count; all fields are read through getters only.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of search/hot/list (obj: paged).
 */
public class HotListBean {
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

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String createTime;
            private String description;
            private int id;
            private String mainPic;
            private String title;
            /**
             * totalRead is an int and reads 0 when unset; createTime is a string, so ordering by
             * date needs parsing.
             */
            private int totalRead;

            public String getCreateTime() {
                return createTime;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public String getMainPic() {
                return mainPic;
            }

            public String getTitle() {
                return title;
            }

            public int getTotalRead() {
                return totalRead;
            }
        }
    }
}
