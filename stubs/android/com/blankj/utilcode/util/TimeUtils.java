/**
 * Stand-in for AndroidUtilCode 1.x TimeUtils (com.blankj.utilcode.util): times as strings in the
 * default pattern "yyyy-MM-dd HH:mm:ss" of the default time zone.
 */
package com.blankj.utilcode.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private TimeUtils() {
    }

    private static SimpleDateFormat defaultFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public static String millis2String(long millis) {
        return defaultFormat().format(new Date(millis));
    }

    /** The time in milliseconds, or -1 when the string is not in the default pattern. */
    public static long string2Millis(String time) {
        try {
            return defaultFormat().parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String getNowString() {
        return millis2String(System.currentTimeMillis());
    }
}
