/*
 * Holds one page of music categories; each entry gives an icon URL, an id and a display name,
 * reached through getObj().getList().
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/videoMusic/typeList (obj: paged).
 */
public class MusicTypeBean {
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
            private String iconUrl;
            /**
             * The id is an int and reads 0 if the answer omits it, so 0 cannot tell a missing id
             * from a real one.
             */
            private int id;
            private String name;

            public String getIconUrl() {
                return iconUrl;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
