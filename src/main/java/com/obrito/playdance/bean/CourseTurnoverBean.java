/*
 * Models a sales response whose obj is a list of month groups, each holding a total amount string,
 * a month string and a list of order rows. Each row can carry a nested product record with its own
 * name, picture and creation time. The row class is also the element type of CoursePaybackBean's
 * list, so changing its fields changes both responses. Rows and product records implement
 * Serializable, so a row can be passed on as a serialized object.
 */
package com.obrito.playdance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of front/factory/brand/saleList (obj: array).
 */
public class CourseTurnoverBean {
    private int code;
    private String msg;
    private List<ObjBean> obj;
    private Object other;
    private long time;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        /**
         * amount and month are strings, so any sums or date handling must be parsed by the caller.
         */
        private String amount;
        private List<ListBean> list;
        private String month;

        public String getAmount() {
            return amount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getMonth() {
            return month;
        }

        /**
         * Implements Serializable together with ProductInfoBean; because productInfo is a field of
         * this class, serializing a row would throw NotSerializableException if ProductInfoBean
         * dropped that interface.
         */
        public static class ListBean implements Serializable {
            /**
             * Money values (actualPrice, refundTotal, useableMoney) are kept as strings, while the
             * class counts are ints that read 0 when unset.
             */
            private String actualPrice;
            private String buyNickName;
            private String buyPicUrl;
            private String createTime;
            private String orderNo;
            private String parentName;
            private int payType;
            private ProductInfoBean productInfo;
            private int productType;
            private String refundTotal;
            /**
             * totalClasses, useableClasses and usedClasses are independent fields; nothing here
             * checks that used plus useable equals total.
             */
            private int totalClasses;
            private int useableClasses;
            private String useableMoney;
            private int usedClasses;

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

            public String getOrderNo() {
                return orderNo;
            }

            public String getParentName() {
                return parentName;
            }

            public int getPayType() {
                return payType;
            }

            public ProductInfoBean getProductInfo() {
                return productInfo;
            }

            public int getProductType() {
                return productType;
            }

            public String getRefundTotal() {
                return refundTotal;
            }

            public int getTotalClasses() {
                return totalClasses;
            }

            public int getUseableClasses() {
                return useableClasses;
            }

            public String getUseableMoney() {
                return useableMoney;
            }

            public int getUsedClasses() {
                return usedClasses;
            }

            public static class ProductInfoBean implements Serializable {
                private String createTime;
                private String name;
                private String picFullUrl;

                public String getCreateTime() {
                    return createTime;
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
}
