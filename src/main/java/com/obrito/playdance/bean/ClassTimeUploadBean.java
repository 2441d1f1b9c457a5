/*
 * Models weekly time choices that a caller builds. The outer class has no fields and only scopes
 * TimeListBean, a named day entry with its own choose flag and a list of TimeScopeBean slots. Each
 * slot has its own choose flag and a time string. Every field has a setter, so the caller creates
 * and fills these objects.
 */
package com.obrito.playdance.bean;

import java.util.List;

/**
 * Weekly class times picked on the week-time screen.
 */
public class ClassTimeUploadBean {

    public static class TimeListBean {
        private boolean choose;
        private String name;
        /**
         * setTimeScope keeps the list passed in, not a copy, so later changes to that list show
         * through getTimeScope().
         */
        private List<TimeScopeBean> timeScope;

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<TimeScopeBean> getTimeScope() {
            return timeScope;
        }

        public void setTimeScope(List<TimeScopeBean> timeScope) {
            this.timeScope = timeScope;
        }

        public static class TimeScopeBean {
            /**
             * A slot's choose flag is independent of its day's flag. Nothing in these classes sets
             * one when the other changes, so a caller that wants them consistent must update both.
             */
            private boolean choose;
            private String classTime;

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public String getClassTime() {
                return classTime;
            }

            public void setClassTime(String classTime) {
                this.classTime = classTime;
            }
        }
    }
}
