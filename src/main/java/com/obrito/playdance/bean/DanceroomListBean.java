/*
 * Models a paged room search response: obj wraps a list of room entries, each with id, name,
 * detailAddress, factoryName, area, capacity, status, counts, score and media. Every field is
 * private with a getter only, so callers cannot change an entry once it is filled. Compared with
 * DanceroomDetailBean, the entry adds id, status, address, factoryName and score, and keeps only
 * the full picture and video url.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of search/factory/danceroom/list (obj: paged).
 */
public class DanceroomListBean {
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
            private int area;
            private int capacity;
            private int commentAmount;
            /**
             * commentScore is a string while commentAmount is an int, so averaging or sorting by
             * score needs parsing.
             */
            private String commentScore;
            private String detailAddress;
            private String factoryName;
            private int freeScope;
            private int id;
            private String minPrice;
            private String name;
            private String picFullUrl;
            /**
             * status is a raw int code whose values are not defined in this class; it reads 0 when
             * unset.
             */
            private int status;
            private int studentAmount;
            private String videoFullUrl;

            public int getArea() {
                return area;
            }

            public int getCapacity() {
                return capacity;
            }

            public int getCommentAmount() {
                return commentAmount;
            }

            public String getCommentScore() {
                return commentScore;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public String getFactoryName() {
                return factoryName;
            }

            public int getFreeScope() {
                return freeScope;
            }

            public int getId() {
                return id;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public String getName() {
                return name;
            }

            public String getPicFullUrl() {
                return picFullUrl;
            }

            public int getStatus() {
                return status;
            }

            public int getStudentAmount() {
                return studentAmount;
            }

            public String getVideoFullUrl() {
                return videoFullUrl;
            }
        }
    }
}
