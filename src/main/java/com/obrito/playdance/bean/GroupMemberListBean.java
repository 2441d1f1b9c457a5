/*
 * Response model listing group members, each with groupRole, id, letters, nickName, picUrl, remark
 * and sex.
 */
package com.obrito.playdance.bean;

import java.util.List;

public class GroupMemberListBean {

    /**
     * code : 0
     * msg : 成功
     * time : 1601560206708
     * other : null
     */

    public int code;
    public String msg;
    public long time;
    public Object other;
    /**
     * Null if the response omits obj.
     */
    public List<ObjBean> obj;

    public static class ObjBean {
        public int groupRole;
        public int id;
        public String letters;
        public String nickName;
        public String picUrl;
        public String remark;
        public int sex;
    }
}
