/*
 * Holds a created order's id and time together with payment data; getObj().getWeChatPay() gives
 * the WeChat Pay fields and getPayInfo() a single string.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/order/classesOrder, front/order/courseOrder, front/order/payOrder, front/order/roomOrder (obj: object).
 */
public class PayInfoBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String createTime;
        private int id;
        /**
         * payInfo is one string and weChatPay a nested object; the class does not show which one a
         * given answer fills, so check both for null.
         */
        private String payInfo;
        private WeChatPayBean weChatPay;

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getPayInfo() {
            return payInfo;
        }

        public WeChatPayBean getWeChatPay() {
            return weChatPay;
        }

        public static class WeChatPayBean {
            private String noncestr;
            private String partnerid;
            private String prepayid;
            private String sign;
            /**
             * timestamp is a String like the other four values, so all five can be handed on
             * without number conversion.
             */
            private String timestamp;

            public String getNoncestr() {
                return noncestr;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getSign() {
                return sign;
            }

            public String getTimestamp() {
                return timestamp;
            }
        }
    }
}
