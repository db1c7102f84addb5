/**
 * Stand-in for PictureFileUtils of PictureSelector 2.x (com.luck.picture.lib.tools): clears the
 * picker's work files (the compressed copies) from the app's cache dirs.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {
    /** The folder under a cache dir that holds the picker's compressed copies. */
    public static final String CACHE_DIR = "picture_cache";

    public static void deleteCacheDirFile(Context context) {
        deleteFiles(new File(context.getCacheDir(), CACHE_DIR));
    }

    public static void deleteExternalCacheDirFile(Context context) {
        File external = context.getExternalCacheDir();
        if (external != null) {
            deleteFiles(new File(external, CACHE_DIR));
        }
    }

    private static void deleteFiles(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
