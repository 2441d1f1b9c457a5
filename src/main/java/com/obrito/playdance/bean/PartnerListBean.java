/*
 * Holds one page of partner rows shared by four list endpoints; each row gives id, nickname,
 * picture URL, creation time and reward, read through getObj().getList().
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/personal/partner/subList, front/personal/partner/teamList, front/factory/adviser/subList, front/factory/adviser/teamList (obj: paged).
 */
public class PartnerListBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        /**
         * No total or last-page flag is mapped here, so within this class only a short or empty
         * list can show that paging has ended.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String createTime;
            private int id;
            private String nickname;
            private String picUrl;
            /**
             * reward is a String, not a number.
             */
            private String reward;

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getReward() {
                return reward;
            }
        }
    }
}
