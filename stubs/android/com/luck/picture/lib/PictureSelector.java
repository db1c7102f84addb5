/**
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served in a support-library
 * version): opens the picker (PictureSelectorActivity) for a result and reads the picked media
 * from that result.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    /** The media picked, as PictureSelectorActivity returned them (empty if none). */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Object result = data == null ? null
                : data.getSerializableExtra(PictureSelectorActivity.EXTRA_RESULT);
        return result == null ? new ArrayList<>() : (List<LocalMedia>) result;
    }
}
