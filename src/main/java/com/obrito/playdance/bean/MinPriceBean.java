/*
 * Maps the minimum-price answer with Gson; the envelope keeps code, msg, other and time without
 * getters, and the seven prices are reached through getObj().
 */
package com.obrito.playdance.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of front/factory/danceroom/minPriceList: the lowest price of each weekday, under the keys
 * "1" (Monday) to "7".
 */
public class MinPriceBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    /**
     * Each weekday's lowest price is kept as a String; a day missing from the answer leaves its
     * field null.
     */
    public static class ObjBean {
        /**
         * Gson binds the JSON key "1" to this field because a Java identifier cannot start with a
         * digit; keys "2" to "7" follow the same pattern below.
         */
        @SerializedName("1")
        private String _$1;
        @SerializedName("2")
        private String _$2;
        @SerializedName("3")
        private String _$3;
        @SerializedName("4")
        private String _$4;
        @SerializedName("5")
        private String _$5;
        @SerializedName("6")
        private String _$6;
        @SerializedName("7")
        private String _$7;

        public String get_$1() {
            return _$1;
        }

        public String get_$2() {
            return _$2;
        }

        public String get_$3() {
            return _$3;
        }

        public String get_$4() {
            return _$4;
        }

        public String get_$5() {
            return _$5;
        }

        public String get_$6() {
            return _$6;
        }

        public String get_$7() {
            return _$7;
        }
    }
}
