/*
 * Models a paged response of relationship rows, each pairing a main user with a follow user by
 * uid, name, picture and sex, plus a followFlag and the main user's remark. followFlag is the one
 * field with a setter, so a caller can update it on the row in place.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/user/fansList, front/user/followList (obj: paged).
 */
public class FollowBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * followFlag is false until set; changing it here alters only this object.
             */
            private boolean followFlag;
            private String followName;
            private String followPic;
            /**
             * Both sex fields are int codes; no text form is included, unlike CourseUserListBean's
             * sexStr.
             */
            private int followSex;
            private int followUid;
            private String mainName;
            private String mainPic;
            private String mainRemark;
            private int mainSex;
            private int mainUid;

            public boolean isFollowFlag() {
                return followFlag;
            }

            public void setFollowFlag(boolean followFlag) {
                this.followFlag = followFlag;
            }

            public String getFollowName() {
                return followName;
            }

            public String getFollowPic() {
                return followPic;
            }

            public int getFollowSex() {
                return followSex;
            }

            public int getFollowUid() {
                return followUid;
            }

            public String getMainName() {
                return mainName;
            }

            public String getMainPic() {
                return mainPic;
            }

            public String getMainRemark() {
                return mainRemark;
            }

            public int getMainSex() {
                return mainSex;
            }

            public int getMainUid() {
                return mainUid;
            }
        }
    }
}
