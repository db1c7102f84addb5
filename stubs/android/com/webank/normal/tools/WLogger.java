/**
 * Stand-in for WLogger of WeBank's WbCloudNormal library (com.webank.normal.tools): writes to
 * android.util.Log.
 */
package com.webank.normal.tools;

import android.util.Log;

public class WLogger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
