package com.work.mine.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {

    /** The installed app's versionName (null when the manifest gives none). */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
