/**
 * Stand-in for TXVodPlayConfig of Tencent LiteAV (com.tencent.rtmp): the player's cache settings.
 * The stand-in player downloads nothing, so they are only kept.
 */
package com.tencent.rtmp;

public class TXVodPlayConfig {
    String cacheFolderPath;
    int maxCacheItems;

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public void setMaxCacheItems(int maxCacheItems) {
        this.maxCacheItems = maxCacheItems;
    }
}
