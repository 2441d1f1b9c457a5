/*
 * Pairs a title with an isChoose flag, which starts false until set.
 */
package com.obrito.playdance.bean;

public class StudentAgeBean {
    public String title;
    public boolean isChoose;
}
