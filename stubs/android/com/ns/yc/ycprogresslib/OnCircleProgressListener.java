package com.ns.yc.ycprogresslib;

/** Stand-in for YCProgress's OnCircleProgressListener (com.ns.yc.ycprogresslib, not served here): each step of a running CircleProgressbar. */
public interface OnCircleProgressListener {
    /** what is the number given with the listener; progress runs 0..100. */
    void onProgress(int what, int progress);
}
