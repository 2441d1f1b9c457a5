/*
 * Models a paged listing response where obj wraps a list of entries, each optionally carrying a
 * list of price tiers. Entries expose getters only, except choose, which callers can set to mark a
 * selection after the list is parsed. The same entry class serves several listing answers, and any
 * field an answer leaves out reads as 0, false or null.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/classes/list, front/classes/myList, front/course/list, front/course/myList (obj: paged).
 */
public class CoursetimeListBean {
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
            /**
             * choose has a setter so selection state lives on the entry itself; it is false until
             * set.
             */
            private boolean choose;
            private String commentScore;
            private String danceType;
            private int id;
            /**
             * minPrice is an int while price is a string, so comparing them needs a conversion by
             * the caller.
             */
            private int minPrice;
            private String name;
            private int orderAmount;
            private String picFullUrl;
            private String price;
            /**
             * priceList is null unless assigned, so iterate it only after a null check.
             */
            private List<PriceListBean> priceList;
            private String publisPicUrl;
            /**
             * remainClass and remainClasses are two distinct fields with separate getters; reading
             * one does not fall back to the other.
             */
            private int remainClass;
            private int remainClasses;
            private int salesAmount;
            private int studentAmount;
            private int studentId;
            /**
             * studentShowTotal and studentTotal are separate counts; nothing here derives one from
             * the other.
             */
            private int studentShowTotal;
            private int studentTotal;
            private int totalClasses;
            private String typeStr;

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public String getCommentScore() {
                return commentScore;
            }

            public String getDanceType() {
                return danceType;
            }

            public int getId() {
                return id;
            }

            public int getMinPrice() {
                return minPrice;
            }

            public String getName() {
                return name;
            }

            public int getOrderAmount() {
                return orderAmount;
            }

            public String getPicFullUrl() {
                return picFullUrl;
            }

            public String getPrice() {
                return price;
            }

            public List<PriceListBean> getPriceList() {
                return priceList;
            }

            public String getPublisPicUrl() {
                return publisPicUrl;
            }

            public int getRemainClass() {
                return remainClass;
            }

            public int getRemainClasses() {
                return remainClasses;
            }

            public int getSalesAmount() {
                return salesAmount;
            }

            public int getStudentAmount() {
                return studentAmount;
            }

            public int getStudentId() {
                return studentId;
            }

            public int getStudentShowTotal() {
                return studentShowTotal;
            }

            public int getStudentTotal() {
                return studentTotal;
            }

            public int getTotalClasses() {
                return totalClasses;
            }

            public String getTypeStr() {
                return typeStr;
            }

            /**
             * Pairs classAmount with an int price; unlike the entry's string price, both values
             * here are ints.
             */
            public static class PriceListBean {
                private int classAmount;
                private int price;

                public int getClassAmount() {
                    return classAmount;
                }

                public int getPrice() {
                    return price;
                }
            }
        }
    }
}
