/**
 * Stand-in for AndroidUtilCode 1.x LogUtils (com.blankj.utilcode.util): writes to android.util.Log,
 * tagged by the caller's class unless a tag is given; several contents go one per line.
 */
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, callerTag(), contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, callerTag(), contents);
    }

    public static void eTag(String tag, Object... contents) {
        log(Log.ERROR, tag, contents);
    }

    public static void log(int type, String tag, Object... contents) {
        StringBuilder body = new StringBuilder();
        if (contents == null || contents.length != 1) {
            for (int i = 0; contents != null && i < contents.length; i++) {
                body.append("args[").append(i).append("] = ").append(contents[i]).append('\n');
            }
        } else {
            body.append(contents[0]);
        }
        Log.println(type, tag, body.toString());
    }

    /** Simple name of the class that called d or e (stack: callerTag, d/e, caller). */
    private static String callerTag() {
        String name = new Throwable().getStackTrace()[2].getClassName();
        name = name.substring(name.lastIndexOf('.') + 1);
        int inner = name.indexOf('$');
        return inner > 0 ? name.substring(0, inner) : name;
    }
}
