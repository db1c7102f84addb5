package com.work.mine.widgets;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that tells a single tap from a double tap: a second touch within TIMEOUT ms is
 * a double click at once; a lone touch becomes a single click when TIMEOUT ms pass.
 */
public class MyClickListener implements View.OnTouchListener {

    private static final int TIMEOUT = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MyClickCallBack callBack;
    private int clickCount;

    private final Runnable singleClick = new Runnable() {
        @Override
        public void run() {
            clickCount = 0;
            callBack.oneClick();
        }
    };

    public MyClickListener(MyClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickCount++;
            handler.removeCallbacks(singleClick);
            if (clickCount >= 2) {
                clickCount = 0;
                callBack.doubleClick();
            } else {
                handler.postDelayed(singleClick, TIMEOUT);
            }
        }
        return true;
    }

    public interface MyClickCallBack {
        void oneClick();

        void doubleClick();
    }
}
