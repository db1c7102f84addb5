package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): the chart's description. No text is given to it here, so nothing is drawn for it. */
public class Description extends ComponentBase {
}
