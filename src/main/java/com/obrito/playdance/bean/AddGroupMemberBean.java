package com.obrito.playdance.bean;

import java.util.List;

/**
 * Response for the add-member user list. obj holds one ObjBean per user and may be empty.
 */
public class AddGroupMemberBean {

    /**
     * code : 0
     * msg : 成功签到
     * time : 1605591280673
     * other : null
     */

    public int code;
    public String msg;
    public long time;
    public Object other;
    public List<ObjBean> obj;

    /**
     * Fields typed Object were null in the sample, so Gson keeps whatever value arrives without
     * converting it.
     */
    public static class ObjBean {
        /**
         * hasJoin : 0
         * letters : #
         * id : 2
         * remark : null
         * fans : null
         * attention : null
         * works : null
         * sex : null
         * select : false
         * like : null
         * hasAtt : null
         */

        public int hasJoin;
        public String letters;
        public int id;
        public Object remark;
        public Object fans;
        public Object attention;
        public Object works;
        public String name;
        public Object sex;
        public boolean select;
        public String pic;
        public Object like;
        public Object hasAtt;
    }
}
