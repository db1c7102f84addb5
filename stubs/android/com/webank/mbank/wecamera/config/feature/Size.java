/**
 * Stand-in for Size of WeBank's WeCamera (com.webank.mbank.wecamera.config.feature): a preview
 * or picture size in pixels.
 */
package com.webank.mbank.wecamera.config.feature;

public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
