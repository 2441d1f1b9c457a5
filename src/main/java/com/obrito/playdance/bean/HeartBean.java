/*
 * Mutable per-heart drawing state: position, paint, alpha, scanle, rotation degrees and a count
 * that starts at 0.
 */
package com.obrito.playdance.bean;

import android.graphics.Paint;

public class HeartBean {
    public int X;
    public int Y;
    public Paint paint;
    public int alpha;
    public float scanle;
    public int degrees;
    public int count=0;
}
