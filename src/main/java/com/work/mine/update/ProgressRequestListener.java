/*
 * Callback for upload progress: bytes written so far, the total length, and whether the two are
 * equal.
 */
package com.work.mine.update;


public interface ProgressRequestListener {
    void onRequestProgress(long bytesWrite, long contentLength, boolean done);
}
