/*
 * Holds the wallet summary reply: obj groups eight role sections, each its own nested class with
 * string reward figures and a using string, and all but CommonBean add an int currencyId. The
 * sections overlap in shape but share no type. AdvisorBean and ChargeBean have the same fields,
 * ManagerBean adds walletInfo, FounderBean and TeacherBean drop the remain fields, PartnerBean and
 * PersonalBean keep only the 1 variants, and PersonalBean adds totalRefund and totalSale. All
 * values are read through getters only.
 */
package com.obrito.playdance.bean;

/**
 * Answer of front/userWallet/walletInfo (obj: object).
 */
public class WalletInfoBean {
    private int code;
    private String msg;
    /**
     * Null until assigned; check it before asking for any section.
     */
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    /**
     * Any of the eight section fields may be null if never assigned, so a caller must check each
     * section it reads, not just obj.
     */
    public static class ObjBean {
        private AdvisorBean advisor;
        private ChargeBean charge;
        private CommonBean common;
        private FounderBean founder;
        private ManagerBean manager;
        private PartnerBean partner;
        private PersonalBean personal;
        private TeacherBean teacher;

        /**
         * The eight getters return each section as-is, so a missing section comes back as null.
         */
        public AdvisorBean getAdvisor() {
            return advisor;
        }

        public ChargeBean getCharge() {
            return charge;
        }

        public CommonBean getCommon() {
            return common;
        }

        public FounderBean getFounder() {
            return founder;
        }

        public ManagerBean getManager() {
            return manager;
        }

        public PartnerBean getPartner() {
            return partner;
        }

        public PersonalBean getPersonal() {
            return personal;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        /**
         * Has the same fields as ChargeBean and all of ManagerBean's except walletInfo, yet is a
         * separate class, so code that fills a view from one section cannot take another without a
         * shared type or a copy of each getter call.
         */
        public static class AdvisorBean {
            /**
             * An int that reads 0 when never assigned, unlike the string fields beside it, which
             * read null.
             */
            private int currencyId;
            private String monthReward1;
            private String monthReward2;
            private String remainReward1;
            private String remainReward2;
            private String totalReward1;
            private String totalReward2;
            /**
             * using is a string, so any arithmetic on it needs parsing first.
             */
            private String using;
            /**
             * yesterdayReward has no 1 or 2 variant in any section, and CommonBean alone names its
             * daily figure totayReward instead.
             */
            private String yesterdayReward;

            public int getCurrencyId() {
                return currencyId;
            }

            public String getMonthReward1() {
                return monthReward1;
            }

            public String getMonthReward2() {
                return monthReward2;
            }

            public String getRemainReward1() {
                return remainReward1;
            }

            public String getRemainReward2() {
                return remainReward2;
            }

            public String getTotalReward1() {
                return totalReward1;
            }

            public String getTotalReward2() {
                return totalReward2;
            }

            public String getUsing() {
                return using;
            }

            public String getYesterdayReward() {
                return yesterdayReward;
            }
        }

        /**
         * Field for field the same as AdvisorBean; a change to one class's fields is not carried
         * over to the other.
         */
        public static class ChargeBean {
            private int currencyId;
            private String monthReward1;
            private String monthReward2;
            /**
             * remainReward2 exists only here, in AdvisorBean and in ManagerBean; remainReward1
             * also appears in PartnerBean and PersonalBean.
             */
            private String remainReward1;
            private String remainReward2;
            private String totalReward1;
            private String totalReward2;
            private String using;
            private String yesterdayReward;

            public int getCurrencyId() {
                return currencyId;
            }

            public String getMonthReward1() {
                return monthReward1;
            }

            public String getMonthReward2() {
                return monthReward2;
            }

            public String getRemainReward1() {
                return remainReward1;
            }

            public String getRemainReward2() {
                return remainReward2;
            }

            public String getTotalReward1() {
                return totalReward1;
            }

            public String getTotalReward2() {
                return totalReward2;
            }

            public String getUsing() {
                return using;
            }

            public String getYesterdayReward() {
                return yesterdayReward;
            }
        }

        /**
         * The smallest section: only totayReward and using, with no currencyId and no monthly,
         * total or remain figures, so code written for the other sections cannot read it the same
         * way.
         */
        public static class CommonBean {
            private String totayReward;
            private String using;

            public String getTotayReward() {
                return totayReward;
            }

            public String getUsing() {
                return using;
            }
        }

        /**
         * Has month and total figures in both 1 and 2 variants but no remain fields, so a caller
         * that shows remainReward1 must skip this section.
         */
        public static class FounderBean {
            private int currencyId;
            private String monthReward1;
            private String monthReward2;
            private String totalReward1;
            private String totalReward2;
            private String using;
            private String yesterdayReward;

            public int getCurrencyId() {
                return currencyId;
            }

            public String getMonthReward1() {
                return monthReward1;
            }

            public String getMonthReward2() {
                return monthReward2;
            }

            public String getTotalReward1() {
                return totalReward1;
            }

            public String getTotalReward2() {
                return totalReward2;
            }

            public String getUsing() {
                return using;
            }

            public String getYesterdayReward() {
                return yesterdayReward;
            }
        }

        /**
         * AdvisorBean's fields plus walletInfo, a string; with ten fields it is the widest
         * section.
         */
        public static class ManagerBean {
            private int currencyId;
            private String monthReward1;
            private String monthReward2;
            private String remainReward1;
            private String remainReward2;
            private String totalReward1;
            private String totalReward2;
            private String using;
            /**
             * walletInfo appears only in this section of the reply.
             */
            private String walletInfo;
            private String yesterdayReward;

            public int getCurrencyId() {
                return currencyId;
            }

            public String getMonthReward1() {
                return monthReward1;
            }

            public String getMonthReward2() {
                return monthReward2;
            }

            public String getRemainReward1() {
                return remainReward1;
            }

            public String getRemainReward2() {
                return remainReward2;
            }

            public String getTotalReward1() {
                return totalReward1;
            }

            public String getTotalReward2() {
                return totalReward2;
            }

            public String getUsing() {
                return using;
            }

            public String getWalletInfo() {
                return walletInfo;
            }

            public String getYesterdayReward() {
                return yesterdayReward;
            }
        }

        /**
         * Only the 1 variants of the month, remain and total rewards exist here, so
         * getMonthReward2, for example, has no counterpart to call on this section.
         */
        public static class PartnerBean {
            private int currencyId;
            private String monthReward1;
            private String remainReward1;
            private String totalReward1;
            private String using;
            private String yesterdayReward;

            public int getCurrencyId() {
                return currencyId;
            }

            public String getMonthReward1() {
                return monthReward1;
            }

            public String getRemainReward1() {
                return remainReward1;
            }

            public String getTotalReward1() {
                return totalReward1;
            }

            public String getUsing() {
                return using;
            }

            public String getYesterdayReward() {
                return yesterdayReward;
            }
        }

        /**
         * Like PartnerBean, keeps only the 1 variants, and adds totalRefund and totalSale, which
         * no other section carries.
         */
        public static class PersonalBean {
            private int currencyId;
            private String monthReward1;
            private String remainReward1;
            /**
             * totalRefund and totalSale are strings, so a net figure from them, such as 100.00
             * minus 20.00, needs both parsed before subtracting.
             */
            private String totalRefund;
            private String totalReward1;
            private String totalSale;
            private String using;
            private String yesterdayReward;

            public int getCurrencyId() {
                return currencyId;
            }

            public String getMonthReward1() {
                return monthReward1;
            }

            public String getRemainReward1() {
                return remainReward1;
            }

            public String getTotalRefund() {
                return totalRefund;
            }

            public String getTotalReward1() {
                return totalReward1;
            }

            public String getTotalSale() {
                return totalSale;
            }

            public String getUsing() {
                return using;
            }

            public String getYesterdayReward() {
                return yesterdayReward;
            }
        }

        /**
         * Same fields as FounderBean: 1 and 2 variants of the month and total rewards and no
         * remain fields, each a string except currencyId.
         */
        public static class TeacherBean {
            private int currencyId;
            private String monthReward1;
            private String monthReward2;
            private String totalReward1;
            private String totalReward2;
            private String using;
            private String yesterdayReward;

            public int getCurrencyId() {
                return currencyId;
            }

            public String getMonthReward1() {
                return monthReward1;
            }

            public String getMonthReward2() {
                return monthReward2;
            }

            public String getTotalReward1() {
                return totalReward1;
            }

            public String getTotalReward2() {
                return totalReward2;
            }

            public String getUsing() {
                return using;
            }

            public String getYesterdayReward() {
                return yesterdayReward;
            }
        }
    }
}
