package com.github.mikephil.charting.utils;

/** Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): a point (an offset in dp). */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
