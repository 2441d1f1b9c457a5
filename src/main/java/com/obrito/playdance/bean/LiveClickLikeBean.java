package com.obrito.playdance.bean;

public class LiveClickLikeBean {

    /**
     * code : 0
     * msg : 查询成功
     * time : 1615279409704
     * other : null
     * obj : 207
     */

    public int code;
    public String msg;
    public long time;
    public Object other;
    /**
     * obj is a bare number, not an object; a non-numeric value makes Gson fail to parse it.
     */
    public int obj;  //点赞数
}
