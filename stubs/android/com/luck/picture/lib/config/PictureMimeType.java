/**
 * Stand-in for PictureMimeType of PictureSelector 2.x (com.luck.picture.lib.config): the kinds of
 * media a gallery can be opened for.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
