package com.github.mikephil.charting.highlight;

/** Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): a highlighted value. This stand-in takes no touches, so it never makes one. */
public class Highlight {
}
