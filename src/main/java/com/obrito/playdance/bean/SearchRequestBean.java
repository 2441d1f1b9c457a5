/*
 * Carries one public String key, which stays null until assigned.
 */
package com.obrito.playdance.bean;

public class SearchRequestBean {

    public String key;

}
