/**
 * Stand-in for LogReport of Tencent UGCKit (com.tencent.qcloud.ugckit.utils): the real one reports
 * usage to Tencent's statistics service, which is not reachable here; the stand-in writes the
 * reports to android.util.Log.
 */
package com.tencent.qcloud.ugckit.utils;

import android.util.Log;

public class LogReport {
    private static final String TAG = "LogReport";
    private static final LogReport INSTANCE = new LogReport();

    public static LogReport getInstance() {
        return INSTANCE;
    }

    public void reportChorus() {
        Log.i(TAG, "chorus");
    }

    public void reportVodPlaySucc(int event) {
        Log.i(TAG, "vod play success, event " + event);
    }

    public void reportVodPlayFail(int event) {
        Log.i(TAG, "vod play failure, event " + event);
    }
}
