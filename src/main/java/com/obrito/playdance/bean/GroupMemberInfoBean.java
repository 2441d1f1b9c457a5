/*
 * Response model for one group member's details, held in public fields with no logic.
 */
package com.obrito.playdance.bean;

import com.google.gson.annotations.JsonAdapter;
import com.obrito.playdance.adapter.EmptyStringAsNullTypeAdapter;

public class GroupMemberInfoBean {

    /**
     * code : 0
     * msg : 成功
     * time : 1601254740874
     * other : null
     */

    public int code;
    public String msg;
    public long time;
    public Object other;
    /**
     * obj is deserialized through EmptyStringAsNullTypeAdapter instead of the default object
     * mapping, and callers must null-check it.
     */
    @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
    public ObjBean obj;

    public static class ObjBean  {

        public String createTime;
        public String updateTime;
        public int id;
        /**
         * groupId and userId are ints here, unlike the String ids in GroupInfoBean's
         * NewMemberBean.
         */
        public int groupId;
        public String remark;
        public String nick;
        public String joinTime;
        public int role;
        public Object normalRole;
        public Object startCreateTime;
        public Object endCreateTime;
        public Object joinTimeStart;
        public Object joinTimeEnd;
        public int userId;
        public String userImg;
        public String userName;
        public Object userProfile;
        public int isTop;
        public Object lastTime;
        /**
         * lastTalkTime is a String here but Object in GroupInfoBean's NewMemberBean.
         */
        public String lastTalkTime;
        public Object lastTimeStart;
        public Object lastTimeEnd;
        public Object groupName;
        public Object groupImg;
        public int virtual;
        public int isRemove;
        public Object exceptCreate;
        public int isBanned;
        public int isSlience;
        public int hasAtt;
    }
}
