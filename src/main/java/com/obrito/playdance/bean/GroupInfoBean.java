/*
 * Response model for a group's details: the code, msg, time and other envelope wraps an ObjBean
 * holding the group and a list of new members. All fields are public and filled directly, with no
 * accessors or logic. Only GroupBean implements Serializable, so it can travel on its own, for
 * example in a Bundle, while the envelope and NewMemberBean cannot.
 */
package com.obrito.playdance.bean;

import java.io.Serializable;
import java.util.List;

public class GroupInfoBean {

    /**
     * code : 0
     * msg : 成功
     * time : 1600647707971
     * other : null
     */

    public int code;
    public String msg;
    public long time;
    public Object other;
    public ObjBean obj;

    public static class ObjBean {

        public GroupBean group;
        /**
         * Null when the response carries no newMember list, so check it before iterating.
         */
        public List<NewMemberBean> newMember;

        /**
         * Its Object-typed fields must hold serializable values, or writing a GroupBean fails.
         */
        public static class GroupBean implements Serializable {

            public String createTime;
            public String updateTime;
            public int id;
            public String groupImg;
            public String groupName;
            public String groupAnswer;
            public String groupQuest;
            public String groupIntro;
            public int recommend;
            public int checkType;
            public int allowedSearch;
            public int hasJoin;
            public String leaderName;
            public String leaderImg;
            public int urlBanned;
            public int picBanned;
            public int allBanned;
            public int expireTime;
            public String groupPath;
            public String groupSign;
            public int signTop;
            public int memberCount;
            public int isDelete;

            public int userId;
            public String remark;
            /**
             * Object-typed fields take whatever JSON value arrives; the sample envelope shows
             * other as null.
             */
            public Object groupWord;

            public Object keyWord;

            public Object startCreateTime;
            public Object endCreateTime;
            public Object expire;
            public Object isTop;

        }

        public static class NewMemberBean {
            public String createTime;
            public String updateTime;
            public int id;
            /**
             * groupId and userId are Strings here, while GroupBean keeps id and userId as int.
             */
            public String groupId;
            public String remark;
            public int role;
            public String nick;
            public String joinTime;
            public int isTop;
            public Object lastTalkTime;
            public String userId;
            public String userImg;
            public String userName;
            public int virtual;
            public int isSlience;
            public int isBanned;
            /**
             * isAddUser is the only boolean here, and it reads false when not set.
             */
            public boolean isAddUser;
            public int isRemove;

            public Object startCreateTime;
            public Object endCreateTime;
            public Object joinTimeStart;
            public Object joinTimeEnd;

            public Object userProfile;
            public Object lastTimeStart;
            public Object lastTimeEnd;
            public Object exceptCreate;
            public Object lastTime;
            public Object normalRole;

            public String groupName;
            public String groupImg;

        }
    }
}
