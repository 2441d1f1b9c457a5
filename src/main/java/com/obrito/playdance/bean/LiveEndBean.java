package com.obrito.playdance.bean;

public class LiveEndBean {

    /**
     * code : 0
     * msg : 查询成功
     * time : 1615279402915
     * other : null
     * obj : {"click":"205","time":"二十分钟","fans":"3","watch":"5"}
     */

    public int code;
    public String msg;
    public long time;
    public Object other;
    public ObjBean obj;

    public static class ObjBean {
        /**
         * click : 205
         * time : 二十分钟
         * fans : 3
         * watch : 5
         */

        public String click;
        public String time;
        public String fans;
        public String watch;
    }
}
