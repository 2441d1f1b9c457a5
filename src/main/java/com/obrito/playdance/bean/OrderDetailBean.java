/*
 * Holds one order's full detail: prices, buyer, class counts, the product bought and the student
 * it is for. The nested ProductInfoBean and StudentBean are reached through getProductInfo() and
 * getStudent(), each null when the answer leaves it out. Only getters exist, so the object is
 * read-only once built.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/order/detail (obj: object).
 */
public class OrderDetailBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        /**
         * actualPrice is a double while salePrice and ticketDeductPrice are Strings, so a screen
         * that shows or compares them must convert one side.
         */
        private double actualPrice;
        private String buyNickName;
        private String buyPicUrl;
        private String createTime;
        private int giveAmount;
        /**
         * isFirst is an int flag, not a boolean, and reads 0 when absent.
         */
        private int isFirst;
        private String orderNo;
        private ProductInfoBean productInfo;
        private String productTypeStr;
        private String publishPhone;
        private String salePrice;
        private StudentBean student;
        private String ticketDeductPrice;
        /**
         * totalClasses is a double but usedClasses is an int, so a remaining count such as 10.0 -
         * 3 comes out as the double 7.0.
         */
        private double totalClasses;
        private int usedClasses;

        public double getActualPrice() {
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

        public int getGiveAmount() {
            return giveAmount;
        }

        public int getIsFirst() {
            return isFirst;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public ProductInfoBean getProductInfo() {
            return productInfo;
        }

        public String getProductTypeStr() {
            return productTypeStr;
        }

        public String getPublishPhone() {
            return publishPhone;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public StudentBean getStudent() {
            return student;
        }

        public String getTicketDeductPrice() {
            return ticketDeductPrice;
        }

        public double getTotalClasses() {
            return totalClasses;
        }

        public int getUsedClasses() {
            return usedClasses;
        }

        public static class ProductInfoBean {
            private String danceType;
            private String name;
            private String picFullUrl;
            /**
             * productType is an int code that reads 0 when absent.
             */
            private int productType;

            public String getDanceType() {
                return danceType;
            }

            public String getName() {
                return name;
            }

            public String getPicFullUrl() {
                return picFullUrl;
            }

            public int getProductType() {
                return productType;
            }
        }

        /**
         * age is an int that reads 0 when absent; sex arrives only as the ready-made string
         * sexStr.
         */
        public static class StudentBean {
            private int age;
            private String name;
            private String sexStr;

            public int getAge() {
                return age;
            }

            public String getName() {
                return name;
            }

            public String getSexStr() {
                return sexStr;
            }
        }
    }
}
