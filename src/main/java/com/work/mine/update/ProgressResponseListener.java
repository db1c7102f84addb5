/*
 * Callback for download progress: bytes read so far, the total length, and a completion flag.
 */
package com.work.mine.update;


public interface ProgressResponseListener {
    abstract void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
