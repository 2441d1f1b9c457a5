/*
 * Holds one paged student list in which each entry mixes identity fields, display strings and
 * class counts. Every field is read through a getter except choose, whose setter makes it the only
 * mutable state on an entry.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/factory/grades/studentSelect, front/student/courseStudentList, front/student/factoryStudentList, front/student/gradesStudentList (obj: paged).
 */
public class StudentListBean {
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
             * getList() hands out the stored list, so toggling choose on an element is seen by
             * every other reader of that list.
             */
            private boolean choose;
            /**
             * createTime is an unparsed String.
             */
            private String createTime;
            private int gradesAmunt;
            private int id;
            private String name;
            private String picUrl;
            private String productName;
            /**
             * reaminClasses and totalClasses are doubles, while useableClasses and usedClasses are
             * ints, so arithmetic that mixes them promotes to double. For example, totalClasses
             * 10.0 minus usedClasses 3 yields 7.0, not 7.
             */
            private double reaminClasses;
            private int studentId;
            private String studentName;
            private String studentPic;
            private double totalClasses;
            /**
             * type is a raw int with no constants or mapping in this class.
             */
            private int type;
            private int useableClasses;
            private int usedClasses;

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getGradesAmunt() {
                return gradesAmunt;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getProductName() {
                return productName;
            }

            public double getReaminClasses() {
                return reaminClasses;
            }

            public int getStudentId() {
                return studentId;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getStudentPic() {
                return studentPic;
            }

            public double getTotalClasses() {
                return totalClasses;
            }

            public int getType() {
                return type;
            }

            public int getUseableClasses() {
                return useableClasses;
            }

            public int getUsedClasses() {
                return usedClasses;
            }
        }
    }
}
