/*
 * Holds a list answer in which each element groups one factory, a list of grades entries and a
 * usableClasses count. Each grades entry carries its own remainClass and studentId, so counts
 * appear at two levels: usableClasses for each element and remainClass for each entry. Every
 * nested type is read-only from Java code and has getters only.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Answer of front/factory/grades/studentGradesList (obj: array).
 */
public class StudentClassBean {
    private int code;
    private String msg;
    private List<ObjBean> obj;
    private Object other;
    private long time;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        /**
         * Only the factory's name is modelled, because FactoryBean has no other field.
         */
        private FactoryBean factory;
        private List<GradesListBean> gradesList;
        private int usableClasses;

        public FactoryBean getFactory() {
            return factory;
        }

        public List<GradesListBean> getGradesList() {
            return gradesList;
        }

        public int getUsableClasses() {
            return usableClasses;
        }

        public static class FactoryBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class GradesListBean {
            private String danceType;
            private int gradesId;
            private String gradesName;
            private String gradesPic;
            /**
             * The class counts here are ints, while StudentListBean.ListBean holds reaminClasses
             * and totalClasses as doubles.
             */
            private int remainClass;
            private String statusStr;
            private int studentId;

            public String getDanceType() {
                return danceType;
            }

            public int getGradesId() {
                return gradesId;
            }

            public String getGradesName() {
                return gradesName;
            }

            public String getGradesPic() {
                return gradesPic;
            }

            public int getRemainClass() {
                return remainClass;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public int getStudentId() {
                return studentId;
            }
        }
    }
}
