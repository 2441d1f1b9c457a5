/*
 * Holds a three-level area tree. Each list entry is a province with a name and a sub list of
 * cities (SubBeanX), and each city has a sub list of counties (SubBean) that carry only a name. A
 * sub list at any level stays null unless it is filled, so code walking the tree must check each
 * level.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Province/city/county tree read from the area data.
 */
public class AreaBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private List<SubBeanX> sub;

        public String getName() {
            return name;
        }

        public List<SubBeanX> getSub() {
            return sub;
        }

        public static class SubBeanX {
            private String name;
            private List<SubBean> sub;

            public String getName() {
                return name;
            }

            public List<SubBean> getSub() {
                return sub;
            }

            public static class SubBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
