/*
 * Holds one search's results across five kinds, classes, courses, lives, users and videos, each a
 * holder with its own list. Class and course rows use types defined here, while live, user and
 * video rows reuse the row types of LiveListBean, UserListBean and VideoListBean. A kind missing
 * from the answer leaves its holder null, and a holder without list leaves its list null, so
 * callers check both.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of search/indexSearch (obj: object).
 */
public class SearchAllBean {
    private int code;
    private String msg;
    private ObjBean obj;
    private Object other;
    private long time;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private ClassesBean classes;
        private CourseBean course;
        private LiveBean live;
        private UserBean user;
        private VideoBean video;

        public ClassesBean getClasses() {
            return classes;
        }

        public CourseBean getCourse() {
            return course;
        }

        public LiveBean getLive() {
            return live;
        }

        public UserBean getUser() {
            return user;
        }

        public VideoBean getVideo() {
            return video;
        }

        public static class ClassesBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String danceType;
                private int id;
                private String name;
                private String picFullUrl;
                /**
                 * Each class row carries several prices, one per class count, rather than a single
                 * price; priceList is null when absent.
                 */
                private List<PriceListBean> priceList;

                public String getDanceType() {
                    return danceType;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getPicFullUrl() {
                    return picFullUrl;
                }

                public List<PriceListBean> getPriceList() {
                    return priceList;
                }

                public static class PriceListBean {
                    /**
                     * classAmount is an int and price a String, so comparing entries by price
                     * needs parsing.
                     */
                    private int classAmount;
                    private String price;

                    public int getClassAmount() {
                        return classAmount;
                    }

                    public String getPrice() {
                        return price;
                    }
                }
            }
        }

        public static class CourseBean {
            /**
             * ListBeanX and ClassesBean.ListBean are separate nested types, so code importing both
             * must qualify one of them.
             */
            private List<ListBeanX> list;

            public List<ListBeanX> getList() {
                return list;
            }

            public static class ListBeanX {
                private String danceType;
                private int id;
                private String name;
                private String picFullUrl;
                /**
                 * A course row has one price String and an int totalClasses, unlike class rows
                 * with their priceList.
                 */
                private String price;
                private int totalClasses;

                public String getDanceType() {
                    return danceType;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getPicFullUrl() {
                    return picFullUrl;
                }

                public String getPrice() {
                    return price;
                }

                public int getTotalClasses() {
                    return totalClasses;
                }
            }
        }

        public static class LiveBean {
            /**
             * Rows here are LiveListBean.ObjBean.ListBean, so any change to that class changes how
             * live results are read here too.
             */
            private List<LiveListBean.ObjBean.ListBean> list;

            public List<LiveListBean.ObjBean.ListBean> getList() {
                return list;
            }
        }

        public static class UserBean {
            /**
             * Rows reuse UserListBean.ObjBean.ListBean, so changes there alter how user results
             * are read here.
             */
            private List<UserListBean.ObjBean.ListBean> list;

            public List<UserListBean.ObjBean.ListBean> getList() {
                return list;
            }
        }

        public static class VideoBean {
            /**
             * Rows reuse VideoListBean.ObjBean.ListBean, so changes there alter how video results
             * are read here.
             */
            private List<VideoListBean.ObjBean.ListBean> list;

            public List<VideoListBean.ObjBean.ListBean> getList() {
                return list;
            }
        }
    }
}
