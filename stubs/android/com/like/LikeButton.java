package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for LikeButton (com.like, not served here): a heart, filled red when liked and outlined
 * grey when not. A click flips the state and tells the OnLikeListener, unless the
 * InterceptorListener (the app's addition, not in the published library) vetoes the click.
 */
public class LikeButton extends View {
    public interface InterceptorListener {
        /** Returns true to swallow the click, leaving the state as it is. */
        boolean isIntercept();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private boolean liked;
    private OnLikeListener onLikeListener;
    private InterceptorListener interceptorListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setOnClickListener(v -> toggle());
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
        invalidate();
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    public void setInterceptorListener(InterceptorListener interceptorListener) {
        this.interceptorListener = interceptorListener;
    }

    private void toggle() {
        if (interceptorListener != null && interceptorListener.isIntercept()) return;
        setLiked(!liked);
        if (onLikeListener == null) return;
        if (liked) onLikeListener.liked(this);
        else onLikeListener.unLiked(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = Math.min(getWidth(), getHeight()) * 0.8f;
        float x = getWidth() / 2f, y = getHeight() / 2f - s / 2;
        heart.reset();
        heart.moveTo(x, y + s * 0.3f);
        heart.cubicTo(x, y, x - s / 2, y, x - s / 2, y + s * 0.3f);
        heart.cubicTo(x - s / 2, y + s * 0.6f, x, y + s * 0.8f, x, y + s);
        heart.cubicTo(x, y + s * 0.8f, x + s / 2, y + s * 0.6f, x + s / 2, y + s * 0.3f);
        heart.cubicTo(x + s / 2, y, x, y, x, y + s * 0.3f);
        paint.setStyle(liked ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setColor(liked ? Color.RED : Color.LTGRAY);
        canvas.drawPath(heart, paint);
    }
}
