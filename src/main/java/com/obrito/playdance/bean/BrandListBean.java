/*
 * Holds one page of brands: obj has the page's list and a total count as an int. Each brand
 * carries an id, a name, a picture and two address strings, one detailed and one full.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/factory/brand/founderBrandList (obj: paged).
 */
public class BrandListBean {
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
         * Kept apart from the size of list, and nothing here checks that the two agree.
         */
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public static class ListBean {
            /**
             * detailAddress and fullAddress are separate strings; nothing here builds one from the
             * other.
             */
            private String detailAddress;
            private String fullAddress;
            private int id;
            private String name;
            private String picFullUrl;

            public String getDetailAddress() {
                return detailAddress;
            }

            public String getFullAddress() {
                return fullAddress;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicFullUrl() {
                return picFullUrl;
            }
        }
    }
}
