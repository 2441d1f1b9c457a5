/*
 * Models a paged response: the payload ObjBean holds paging counters and a list of ListBean items,
 * and each item may carry a list of ProductList price rows. Every field is public and there is no
 * logic, so whatever fills these objects decides every value. A missing key leaves 0, 0.0, false
 * or null in place. Data nests one way, from wrapper to page to item to price row, and no nested
 * class refers back to its parent, so each can be built on its own.
 */
package com.obrito.playdance.bean;

import java.util.List;

public class LiveRecommendBean {

    /**
     * code and msg sit beside the payload in obj, and nothing here checks code before obj is read,
     * so callers must check code themselves and allow obj to be null.
     */
    public int code;
    public String msg;
    public ObjBean obj;
    public Object other;
    public long time;

    /**
     * The counters and flags are copied from the response, not computed here. So pages, pageNum,
     * hasNextPage and isLastPage can disagree if the source sends them that way.
     */
    public static class ObjBean {

        public int total;
        public int pageNum;
        public int pageSize;
        public int size;
        public int startRow;
        public int endRow;
        public int pages;
        public int prePage;
        public int nextPage;
        public boolean isFirstPage;
        public boolean isLastPage;
        public boolean hasPreviousPage;
        public boolean hasNextPage;
        public int navigatePages;
        public int navigateFirstPage;
        public int navigateLastPage;
        /**
         * list and navigatepageNums stay null, not empty, when their keys are absent, so
         * null-check them before iterating.
         */
        public List<ListBean> list;
        public List<Integer> navigatepageNums;

        /**
         * minPrice, maxPrice and price are separate stored values, and none is recomputed from
         * priceList, so they can differ from the rows' own prices.
         */
        public static class ListBean {

            public int id;
            public int factoryId;
            public String factoryName;
            public int danceroomId;
            public String danceroomName;
            public String name;
            public int hasRecommend;
            public double minPrice;
            public double maxPrice;
            public String description;
            public int chargeId;
            public String chargeName;
            public String createTime;
            public String updateTime;
            public String remark;
            public String danceType;
            /**
             * Fields typed Object keep whatever structure the mapper builds for that key, so read
             * them with a runtime type check rather than a blind cast.
             */
            public Object danceTypes;
            public int commentTotal;
            public double commentScore;
            public int type;
            public String typeStr;
            public int productType;
            public String productTypeStr;
            public Object danceStyle;
            public int status;
            public String statusStr;
            public double price;
            public String picUrl;
            public String picFullUrl;
            public String videoUrl;
            public String videoFullUrl;
            public int publishUid;
            public String publishName;
            public String publisPicUrl;
            public String publishPhone;
            public int teacherId;
            public String cityCode;
            public String costTime;
            public String studentAmount;
            public int salesAmount;
            public int shareAmount;
            public double distance;
            public int studentShowTotal;
            public int costClasses;
            public int totalClasses;
            public Object startTime;
            public Object searchDanceTypeList;
            public double x;
            public double y;
            public boolean storeFlag;
            public int remainClasses;
            public String contactPhone;
            public Object searchString;
            public Object searchMinPrice;
            public Object searchMaxPrice;
            public Object searchSortType;
            public Object address;
            public int studentTotal;
            public Object startCreateTime;
            public Object endCreateTime;
            public Object ids;
            public Object statusList;
            public Object teacherList;
            public int storeAmount;
            public double personalPayTotal;
            public Object chatGroupId;
            /**
             * The element type is the nested ProductList class, so a mapper binds each array entry
             * of this key to one ProductList.
             */
            public List<ProductList> priceList;

            /**
             * classAmount and giveAmount are kept as separate ints, and no combined total is
             * stored or derived here.
             */
            public static class ProductList {

                public int id;
                public int factoryId;
                public String factoryName;
                public int classesId;
                public String classesName;
                public String createTime;
                public String updateTime;
                public String remark;
                public int classAmount;
                public int giveAmount;
                public int giveGlag;
                public double price;
                public int status;
                public Object startCreateTime;
                public Object endCreateTime;

            }
        }
    }
}
