package com.github.mikephil.charting.formatter;

/** Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): turns a value (an axis position or a data value) into the text drawn for it. */
public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
