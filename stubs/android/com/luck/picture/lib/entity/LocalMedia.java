/**
 * Stand-in for LocalMedia of PictureSelector 2.x (com.luck.picture.lib.entity): one picked image,
 * with the path of its compressed copy when the pick asked for compression.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final String compressPath;

    /** compressPath is null when the pick did not ask for compression. */
    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
