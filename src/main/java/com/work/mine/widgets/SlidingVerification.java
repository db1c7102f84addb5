package com.work.mine.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Slide-to-verify bar: a SeekBar that only starts a drag when the touch lands on the thumb, so a
 * tap on the track cannot jump it to the end.
 */
public class SlidingVerification extends AppCompatSeekBar {

    public SlidingVerification(Context context) {
        super(context);
    }

    public SlidingVerification(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable thumb = getThumb();
        if (event.getAction() == MotionEvent.ACTION_DOWN && thumb != null) {
            // The thumb is drawn shifted by paddingLeft - thumbOffset (see AbsSeekBar.onDraw).
            Rect bounds = thumb.getBounds();
            float left = bounds.left + getPaddingLeft() - getThumbOffset();
            if (event.getX() < left || event.getX() > left + bounds.width()) {
                return false;
            }
        }
        return super.onTouchEvent(event);
    }
}
