/*
 * Turns taps on this overlay into single and double clicks, and on a double click adds a heart
 * image at the press point that animates and then removes itself. onTouchEvent records each
 * ACTION_DOWN position and then hands the event to a MyClickListener. As a result, the
 * double-click callback built in setOnClickListener reads the position of the second press. Until
 * setOnClickListener is called, touches fall through to FrameLayout's default handling.
 */
package com.work.mine.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.work.mine.R;

import java.util.Random;

/**
 * Touch mask over the video: single and double taps go to the callback given to
 * setOnClickListener, and a double tap also pops a heart at the touch point that floats up and
 * fades.
 */
public class Like extends FrameLayout {

    /**
     * Gives each heart its own random tilt.
     */
    private final Random random = new Random();
    private MyClickListener clickListener;
    /**
     * Last press point in this view's coordinates; it is written only on ACTION_DOWN.
     */
    private float touchX;
    private float touchY;

    public Like(Context context) {
        super(context);
    }

    public Like(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This overloads View.setOnClickListener with a different parameter type and does not override
     * it. Each call builds a fresh MyClickListener, so any tap still waiting on the old one's
     * timer is left to it.
     */
    public void setOnClickListener(final MyClickListener.MyClickCallBack callBack) {
        clickListener = new MyClickListener(new MyClickListener.MyClickCallBack() {
            @Override
            public void oneClick() {
                callBack.oneClick();
            }

            @Override
            public void doubleClick() {
                showHeart(touchX, touchY);
                callBack.doubleClick();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener == null) {
            return super.onTouchEvent(event);
        }
        // The position must be stored before onTouch, because MyClickListener calls doubleClick
        // synchronously inside the second ACTION_DOWN.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return clickListener.onTouch(this, event);
    }

    private void showHeart(float x, float y) {
        // The heart is a 90dp square; at density 2 that is 180px.
        int size = Math.round(90 * getResources().getDisplayMetrics().density);
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.widget_like_heart);
        LayoutParams lp = new LayoutParams(size, size);
        // The heart is centred on x with its bottom edge at y. With size 180 and a touch at (300,
        // 500), the margins are 210 and 320.
        lp.leftMargin = Math.round(x - size / 2f);
        lp.topMargin = Math.round(y - size);
        addView(heart, lp);
        // nextInt(41) gives 0..40, so the tilt ranges from -20 to 20 degrees.
        heart.setRotation(random.nextInt(41) - 20);
        heart.setScaleX(1.4f);
        heart.setScaleY(1.4f);
        // Pops down to full size, then floats up, grows and fades, and is removed.
        heart.animate().scaleX(1f).scaleY(1f).setDuration(120).withEndAction(new Runnable() {
            @Override
            public void run() {
                heart.animate().translationY(-size).scaleX(1.8f).scaleY(1.8f).alpha(0f)
                        .setStartDelay(250).setDuration(600).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                // Each heart removes itself, so repeated double taps leave no
                                // views behind.
                                removeView(heart);
                            }
                        }).start();
            }
        }).start();
    }
}
