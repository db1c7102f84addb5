/**
 * Stand-in for TCUtils of Tencent UGCKit (com.tencent.qcloud.ugckit.utils): text helpers.
 */
package com.tencent.qcloud.ugckit.utils;

public class TCUtils {

    /** The text cut to at most length characters, with "..." added when it was cut. */
    public static String getLimitString(String source, int length) {
        if (source != null && source.length() > length) {
            return source.substring(0, length) + "...";
        }
        return source;
    }
}
