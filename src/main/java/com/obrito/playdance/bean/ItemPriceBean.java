/*
 * Price entry for a class package: class hours, optional bonus hours, price, set date, allowed
 * time scope, type and week offset, each with a plain getter and setter that do no checking.
 */
package com.obrito.playdance.bean;

public class ItemPriceBean{

    private int id;
    /**
     * 课上课时
     */
    private int classAmount;
    /**
     * 是否赠送课时 0否，1是
     */
    private int giveGlag;
    /**
     * 赠送课时
     */
    private int giveAmount;
    /**
     * 价格
     */
    private double price;
    /**
     * 设置时间
     */
    private String setDate;
    /**
     * 可上课的时段
     */
    private String timeScope;
    /**
     * 课程类型 1舞社 2舞蹈工作室
     */
    private int type;
    /**
     * 第几周 0表示本周，1则表示下一周
     */
    private int week;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getClassAmount() {
        return classAmount;
    }

    public void setClassAmount(int classAmount) {
        this.classAmount = classAmount;
    }

    public int getGiveGlag() {
        return giveGlag;
    }

    public void setGiveGlag(int giveGlag) {
        this.giveGlag = giveGlag;
    }

    /**
     * Returns giveAmount even when giveGlag is 0; nothing here zeroes it, so check giveGlag first.
     */
    public int getGiveAmount() {
        return giveAmount;
    }

    public void setGiveAmount(int giveAmount) {
        this.giveAmount = giveAmount;
    }

    /**
     * price is a double, so sums can carry binary rounding error; for example, 0.1 + 0.2 is not
     * exactly 0.3.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSetDate() {
        return setDate;
    }

    public void setSetDate(String setDate) {
        this.setDate = setDate;
    }

    public String getTimeScope() {
        return timeScope;
    }

    public void setTimeScope(String timeScope) {
        this.timeScope = timeScope;
    }

    /**
     * The field comment gives 1 or 2, but setType accepts any int.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The field comment gives 0 for the current week and 1 for the next; other values are not
     * rejected here.
     */
    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
