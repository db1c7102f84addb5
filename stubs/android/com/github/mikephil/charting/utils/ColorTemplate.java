package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): predefined colours. */
public class ColorTemplate {
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
