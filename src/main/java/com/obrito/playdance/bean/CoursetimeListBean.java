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
            private boolean choose;
            private String commentScore;
            private String danceType;
            private int id;
            private int minPrice;
            private String name;
            private String orderAmount;
            private String picFullUrl;
            private String price;
            private List<PriceListBean> priceList;
            private String publisPicUrl;
            private String remainClass;
            private String remainClasses;
            private String salesAmount;
            private String studentAmount;
            private int studentId;
            private String studentShowTotal;
            private String studentTotal;
            private String totalClasses;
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

            public String getOrderAmount() {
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

            public String getRemainClass() {
                return remainClass;
            }

            public String getRemainClasses() {
                return remainClasses;
            }

            public String getSalesAmount() {
                return salesAmount;
            }

            public String getStudentAmount() {
                return studentAmount;
            }

            public int getStudentId() {
                return studentId;
            }

            public String getStudentShowTotal() {
                return studentShowTotal;
            }

            public String getStudentTotal() {
                return studentTotal;
            }

            public String getTotalClasses() {
                return totalClasses;
            }

            public String getTypeStr() {
                return typeStr;
            }

            public static class PriceListBean {
                private String classAmount;
                private int price;

                public String getClassAmount() {
                    return classAmount;
                }

                public int getPrice() {
                    return price;
                }
            }
        }
    }
}
