package com.work.mine.userinfo;

/**
 * Text helpers for showing user data.
 */
public class UserInfoUtil {

    /** The text cut to at most length characters, with "..." added when it was cut. */
    public static String getLimitString(String source, int length) {
        if (source != null && source.length() > length) {
            return source.substring(0, length) + "...";
        }
        return source;
    }
}
