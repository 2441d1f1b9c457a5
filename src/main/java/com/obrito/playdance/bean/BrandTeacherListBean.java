/*
 * Carries a page of staff rows: obj gives an ObjBean whose list holds one ListBean per person,
 * with counts, level text, nickname and picture link. Each row also has a choose flag, the only
 * value here that can change after the bean is built, so a caller can mark rows as selected.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/factory/adviser/list, front/factory/charge/list, front/factory/teacher/list (obj: paged).
 */
public class BrandTeacherListBean {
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

        /**
         * Returns the held list itself, not a copy, so adding, removing or reordering through it
         * changes this bean. It is null if never set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Starts false. setChoose is the only writer in this class, so any selection state
             * comes from the caller.
             */
            private boolean choose;
            private int classAlreadyTotal;
            private int gradesTotal;
            private int id;
            private String levelStr;
            private String nickName;
            private int subAmount;
            private int teamAmount;
            /**
             * id and userId are separate ints, and both read 0 when unset.
             */
            private int userId;
            private String userPicUrl;

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public int getClassAlreadyTotal() {
                return classAlreadyTotal;
            }

            public int getGradesTotal() {
                return gradesTotal;
            }

            public int getId() {
                return id;
            }

            public String getLevelStr() {
                return levelStr;
            }

            public String getNickName() {
                return nickName;
            }

            public int getSubAmount() {
                return subAmount;
            }

            public int getTeamAmount() {
                return teamAmount;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserPicUrl() {
                return userPicUrl;
            }
        }
    }
}
