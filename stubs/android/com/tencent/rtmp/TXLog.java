/**
 * Stand-in for TXLog of Tencent LiteAV (com.tencent.rtmp; in the served 9.1 wrietLogMessage is
 * private and logs through native code): writes to android.util.Log.
 */
package com.tencent.rtmp;

import android.util.Log;

public class TXLog {

    public static void wrietLogMessage(int level, String tag, String msg) {
        Log.println(Math.max(level, Log.VERBOSE), tag, msg);
    }
}
