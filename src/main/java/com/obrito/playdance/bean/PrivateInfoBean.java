/*
 * Maps a response whose payload lists one user's settings, each an int value paired with a String
 * label. All data is in private fields reached through plain getter and setter pairs. These pairs
 * do no checks or conversion and do not link an int to its label, so changing one leaves its
 * partner unchanged. The five envelope fields wrap the payload the same way as the other response
 * beans in this package.
 */
package com.obrito.playdance.bean;

public class PrivateInfoBean {

    /**
     * These fields are private, so other classes reach them only through the accessors below.
     * Reflective mappers such as Gson can still fill fields directly without calling the setters.
     */
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    /**
     * Each accessor only returns or stores its field, with no null check, copy or validation. A
     * setter accepts null, and the getter hands back exactly the reference that was stored.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public Object getOther() {
        return other;
    }

    public void setOther(Object other) {
        this.other = other;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Holds two groups of int settings with String labels: strangecomment through livePermission,
     * then push through followVideo. No method keeps an int and its label in step.
     */
    public static class ObjBean {

        private int id;
        private String createTime;
        private String updateTime;
        /**
         * remark, startCreateTime, endCreateTime and userName are typed Object, so their getters
         * return whatever was stored and callers must test the runtime type before use.
         */
        private Object remark;
        private Object startCreateTime;
        private Object endCreateTime;
        private int userId;
        private int strangecomment;
        private int showPariseVideo;
        private int showCourse;
        private int showFollowFans;
        private int chatToMe;
        /**
         * livePermission and livePwd are independent fields, and nothing here ties a password to a
         * particular permission value.
         */
        private int livePermission;
        private String livePwd;
        private Object userName;
        private String strangecommentStr;
        private String showPariseVideoStr;
        private String showCourseStr;
        private String showFollowFansStr;
        private String chatToMeStr;
        private String livePermissionStr;
        private int push;
        private int parise;
        private int comment;
        private int fans;
        private int chat;
        private int invite;
        private int followVideo;
        private String pushStr;
        private String pariseStr;
        private String commentStr;
        private String fansStr;
        private String chatStr;
        private String inviteStr;
        private String followVideoStr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getStartCreateTime() {
            return startCreateTime;
        }

        public void setStartCreateTime(Object startCreateTime) {
            this.startCreateTime = startCreateTime;
        }

        public Object getEndCreateTime() {
            return endCreateTime;
        }

        public void setEndCreateTime(Object endCreateTime) {
            this.endCreateTime = endCreateTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * The int getters return 0 when the value was never set, which cannot be told apart from
         * an explicit 0.
         */
        public int getStrangecomment() {
            return strangecomment;
        }

        public void setStrangecomment(int strangecomment) {
            this.strangecomment = strangecomment;
        }

        public int getShowPariseVideo() {
            return showPariseVideo;
        }

        public void setShowPariseVideo(int showPariseVideo) {
            this.showPariseVideo = showPariseVideo;
        }

        public int getShowCourse() {
            return showCourse;
        }

        public void setShowCourse(int showCourse) {
            this.showCourse = showCourse;
        }

        public int getShowFollowFans() {
            return showFollowFans;
        }

        public void setShowFollowFans(int showFollowFans) {
            this.showFollowFans = showFollowFans;
        }

        public int getChatToMe() {
            return chatToMe;
        }

        public void setChatToMe(int chatToMe) {
            this.chatToMe = chatToMe;
        }

        public int getLivePermission() {
            return livePermission;
        }

        public void setLivePermission(int livePermission) {
            this.livePermission = livePermission;
        }

        public String getLivePwd() {
            return livePwd;
        }

        public void setLivePwd(String livePwd) {
            this.livePwd = livePwd;
        }

        /**
         * getUserName returns Object, not String, so readers need a cast or String.valueOf. The
         * value may be null, so calling toString on it directly would throw.
         */
        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        /**
         * The label getters return null, not an empty string, when no label was stored, so check
         * before display.
         */
        public String getStrangecommentStr() {
            return strangecommentStr;
        }

        public void setStrangecommentStr(String strangecommentStr) {
            this.strangecommentStr = strangecommentStr;
        }

        public String getShowPariseVideoStr() {
            return showPariseVideoStr;
        }

        public void setShowPariseVideoStr(String showPariseVideoStr) {
            this.showPariseVideoStr = showPariseVideoStr;
        }

        public String getShowCourseStr() {
            return showCourseStr;
        }

        public void setShowCourseStr(String showCourseStr) {
            this.showCourseStr = showCourseStr;
        }

        public String getShowFollowFansStr() {
            return showFollowFansStr;
        }

        public void setShowFollowFansStr(String showFollowFansStr) {
            this.showFollowFansStr = showFollowFansStr;
        }

        public String getChatToMeStr() {
            return chatToMeStr;
        }

        public void setChatToMeStr(String chatToMeStr) {
            this.chatToMeStr = chatToMeStr;
        }

        public String getLivePermissionStr() {
            return livePermissionStr;
        }

        public void setLivePermissionStr(String livePermissionStr) {
            this.livePermissionStr = livePermissionStr;
        }

        /**
         * push through followVideo follow the same pattern as the first group. For example,
         * setPush changes only push and leaves pushStr as it was.
         */
        public int getPush() {
            return push;
        }

        public void setPush(int push) {
            this.push = push;
        }

        public int getParise() {
            return parise;
        }

        public void setParise(int parise) {
            this.parise = parise;
        }

        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getChat() {
            return chat;
        }

        public void setChat(int chat) {
            this.chat = chat;
        }

        public int getInvite() {
            return invite;
        }

        public void setInvite(int invite) {
            this.invite = invite;
        }

        public int getFollowVideo() {
            return followVideo;
        }

        public void setFollowVideo(int followVideo) {
            this.followVideo = followVideo;
        }

        /**
         * Setting a label does not change its int. Code that updates a setting must call both
         * setters, such as setPush and setPushStr, to keep the value and its text matching.
         */
        public String getPushStr() {
            return pushStr;
        }

        public void setPushStr(String pushStr) {
            this.pushStr = pushStr;
        }

        public String getPariseStr() {
            return pariseStr;
        }

        public void setPariseStr(String pariseStr) {
            this.pariseStr = pariseStr;
        }

        public String getCommentStr() {
            return commentStr;
        }

        public void setCommentStr(String commentStr) {
            this.commentStr = commentStr;
        }

        public String getFansStr() {
            return fansStr;
        }

        public void setFansStr(String fansStr) {
            this.fansStr = fansStr;
        }

        public String getChatStr() {
            return chatStr;
        }

        public void setChatStr(String chatStr) {
            this.chatStr = chatStr;
        }

        public String getInviteStr() {
            return inviteStr;
        }

        public void setInviteStr(String inviteStr) {
            this.inviteStr = inviteStr;
        }

        public String getFollowVideoStr() {
            return followVideoStr;
        }

        public void setFollowVideoStr(String followVideoStr) {
            this.followVideoStr = followVideoStr;
        }
    }
}
