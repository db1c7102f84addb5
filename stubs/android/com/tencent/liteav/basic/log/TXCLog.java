/**
 * Stand-in for TXCLog of Tencent LiteAV (com.tencent.liteav.basic.log; the served 9.1 logs
 * through native code): writes to android.util.Log.
 */
package com.tencent.liteav.basic.log;

import android.util.Log;

public class TXCLog {

    public static void log(int level, String tag, String msg) {
        Log.println(Math.max(level, Log.VERBOSE), tag, msg);
    }
}
