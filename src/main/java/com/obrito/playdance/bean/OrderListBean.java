/*
 * Holds one page of orders plus a total count; each ListBean row carries its own ProductInfoBean.
 * Callers use getObj().getList() for rows and getObj().getTotal() to judge when paging is done.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/order/list (obj: paged).
 */
public class OrderListBean {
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
         * total counts every order, not just this page; with 20 rows loaded and total 25, 5 rows
         * remain to fetch.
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
             * Prices are Strings here, whereas OrderDetailBean keeps actualPrice as a double, so
             * the same order's price arrives in two types.
             */
            private String actualPrice;
            private String buyNickName;
            private String buyPicUrl;
            private String createTime;
            private int id;
            private ProductInfoBean productInfo;
            private String productName;
            private String salePrice;
            /**
             * status and statusStr arrive side by side; status reads 0 when absent.
             */
            private int status;
            private String statusStr;
            /**
             * totalClasses is an int here but a double in OrderDetailBean.
             */
            private int totalClasses;

            public String getActualPrice() {
                return actualPrice;
            }

            public String getBuyNickName() {
                return buyNickName;
            }

            public String getBuyPicUrl() {
                return buyPicUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public ProductInfoBean getProductInfo() {
                return productInfo;
            }

            public String getProductName() {
                return productName;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public int getTotalClasses() {
                return totalClasses;
            }

            /**
             * Shares its name with OrderDetailBean's nested ProductInfoBean but is a different
             * type, with productTypeStr and no name, so the two cannot be swapped.
             */
            public static class ProductInfoBean {
                private String danceType;
                private String picFullUrl;
                private int productType;
                private String productTypeStr;

                public String getDanceType() {
                    return danceType;
                }

                public String getPicFullUrl() {
                    return picFullUrl;
                }

                public int getProductType() {
                    return productType;
                }

                public String getProductTypeStr() {
                    return productTypeStr;
                }
            }
        }
    }
}
