/*
 * Pairs a count num with an int type; the sample has num 136 and type 1.
 */
package com.obrito.playdance.bean;

public class BrandWorkNumBean {

    /**
     * num : 136
     * type : 1
     */

    public int num;
    public int type;
}
