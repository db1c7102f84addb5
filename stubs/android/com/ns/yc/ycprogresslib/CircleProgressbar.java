package com.ns.yc.ycprogresslib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for YCProgress's CircleProgressbar (com.ns.yc.ycprogresslib, not served here): a
 * TextView with its text in a filled circle, an outline, and a progress arc. start() moves the
 * progress one step in 100 over the time set with setTimeMillis, reporting each step to the
 * listener; stop() pauses it where it is.
 */
public class CircleProgressbar extends TextView {
    /** Progress types: 1 (COUNT) runs 0 up to 100, 0 (COUNT_BACK) runs 100 down to 0. */
    private static final int COUNT_BACK = 0, COUNT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private int progressType = COUNT;
    private int inCircleColor = Color.TRANSPARENT;
    private int outLineColor = Color.BLACK;
    private int progressColor = Color.BLUE;
    private int outLineWidth = 2;
    private int progressLineWidth = 8;
    private int progress;
    private long timeMillis = 3000;
    private boolean running;
    private int listenerWhat;
    private OnCircleProgressListener listener;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            progress += progressType == COUNT ? 1 : -1;
            if (progress < 0 || progress > 100) {
                progress = Math.max(0, Math.min(100, progress));
                running = false;
                return;
            }
            invalidate();
            if (listener != null) listener.onProgress(listenerWhat, progress);
            if (running) postDelayed(this, timeMillis / 100);
        }
    };

    public CircleProgressbar(Context context) {
        this(context, null);
    }

    public CircleProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** 1: the progress counts up to 100; 0: it counts back down to 0. */
    public void setProgressType(int progressType) {
        this.progressType = progressType;
    }

    public void setInCircleColor(int color) {
        inCircleColor = color;
        invalidate();
    }

    public void setOutLineColor(int color) {
        outLineColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setOutLineWidth(int width) {
        outLineWidth = width;
        invalidate();
    }

    public void setProgressLineWidth(int width) {
        progressLineWidth = width;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /** The time the progress takes from one end to the other. */
    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setCountdownProgressListener(int what, OnCircleProgressListener listener) {
        this.listenerWhat = what;
        this.listener = listener;
    }

    /** Runs the progress on from where it is; from the start when it had reached its end. */
    public void start() {
        removeCallbacks(step);
        if (progressType == COUNT && progress >= 100) progress = 0;
        if (progressType == COUNT_BACK && progress <= 0) progress = 100;
        running = true;
        postDelayed(step, timeMillis / 100);
    }

    public void stop() {
        running = false;
        removeCallbacks(step);
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - progressLineWidth;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(inCircleColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outLineWidth);
        paint.setColor(outLineColor);
        canvas.drawCircle(cx, cy, radius + outLineWidth / 2f, paint);
        paint.setStrokeWidth(progressLineWidth);
        paint.setColor(progressColor);
        float r = radius + progressLineWidth / 2f;
        arc.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(arc, -90, 360 * progress / 100f, false, paint);
        super.onDraw(canvas);
    }
}
