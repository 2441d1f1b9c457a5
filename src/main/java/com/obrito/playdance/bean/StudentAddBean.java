/*
 * A mutable name-and-phone pair with a getter and a setter for each field and no envelope fields.
 */
package com.obrito.playdance.bean;

/**
 * A student added by hand (name, phone).
 */
public class StudentAddBean {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
