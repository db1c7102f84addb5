package com.work.mine.update;

import android.os.Handler;
import android.os.Looper;

/**
 * A download progress listener whose onUIResponseProgress runs on the main thread, whatever thread
 * reads the response.
 */
public abstract class UIProgressResponseListener implements ProgressResponseListener {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract void onUIResponseProgress(long bytesRead, long contentLength, boolean done);

    @Override
    public void onResponseProgress(final long bytesRead, final long contentLength, final boolean done) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onUIResponseProgress(bytesRead, contentLength, done);
            }
        });
    }
}
