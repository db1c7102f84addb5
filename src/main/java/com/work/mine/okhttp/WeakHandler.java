package com.work.mine.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-looper Handler that hands every Message to its screen's handlerMessage. The screen is
 * held weakly, so a reply sent from an OkHttp thread never keeps it alive; once it is collected,
 * messages are dropped.
 */
public class WeakHandler extends Handler {

    /** What the screens (BaseActivity, BaseFragment) implement to receive the messages. */
    public interface Target {
        void handlerMessage(Message msg);
    }

    private final WeakReference<Target> target;

    public WeakHandler(Target target) {
        super(Looper.getMainLooper());
        this.target = new WeakReference<>(target);
    }

    @Override
    public void handleMessage(Message msg) {
        Target t = target.get();
        if (t != null) {
            t.handlerMessage(msg);
        }
    }
}
