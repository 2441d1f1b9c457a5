/*
 * Wraps a response whose payload reports counts, boolean flags and an applyStatus code for one
 * user, in private fields with plain accessor pairs. Each flag sits next to a related count, such
 * as fansFlag with fansAmount, but the accessors keep them independent. Nothing here derives a
 * flag from its count or checks their values.
 */
package com.obrito.playdance.bean;

public class TeachApplyBean {

    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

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

    public static class ObjBean {

        /**
         * Counts are ints and flags are booleans. Setting videoAmount never changes videoFlag, so
         * the two can disagree, for example 5 videos with videoFlag still false.
         */
        private int videoAmount;
        private int userId;
        private boolean authFlag;
        private boolean videoFlag;
        private boolean pariseFlag;
        private boolean fansFlag;
        private int fansAmount;
        private int pariseAmount;
        private int applyStatus;

        public int getPariseAmount() {
            return pariseAmount;
        }

        public void setPariseAmount(int pariseAmount) {
            this.pariseAmount = pariseAmount;
        }

        /**
         * Boolean getters use the is prefix, the JavaBeans form, so bean introspection sees
         * properties named fansFlag, pariseFlag, videoFlag and authFlag.
         */
        public boolean isFansFlag() {
            return fansFlag;
        }

        public void setFansFlag(boolean fansFlag) {
            this.fansFlag = fansFlag;
        }

        public int getFansAmount() {
            return fansAmount;
        }

        public void setFansAmount(int fansAmount) {
            this.fansAmount = fansAmount;
        }

        public boolean isPariseFlag() {
            return pariseFlag;
        }

        public void setPariseFlag(boolean pariseFlag) {
            this.pariseFlag = pariseFlag;
        }

        public boolean isVideoFlag() {
            return videoFlag;
        }

        public void setVideoFlag(boolean videoFlag) {
            this.videoFlag = videoFlag;
        }

        public boolean isAuthFlag() {
            return authFlag;
        }

        public void setAuthFlag(boolean authFlag) {
            this.authFlag = authFlag;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getVideoAmount() {
            return videoAmount;
        }

        public void setVideoAmount(int videoAmount) {
            this.videoAmount = videoAmount;
        }

        /**
         * applyStatus is an int code that defaults to 0 when unset, and there are no constants or
         * checks here that limit its values.
         */
        public int getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(int applyStatus) {
            this.applyStatus = applyStatus;
        }
    }
}
