/*
 * Draws one horizontal line across the vertical middle of the view, inset by the left and right
 * padding. showLine only toggles drawing, so the view's measured size stays the same either way.
 */
package com.work.mine.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Connector line between two steps of the order step indicator; showLine(false) hides the line
 * and keeps the space.
 */
public class LineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean show = true;

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#CCCCCC"));
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void showLine(boolean show) {
        this.show = show;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view asks for 8dp of height, and resolveSize lets an exact or at-most spec override
        // that. The width takes the spec size through getDefaultSize.
        int height = Math.round(8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (show) {
            // The line sits at half the actual height: with a 16px-tall view it is drawn at y = 8.
            float y = getHeight() / 2f;
            canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, paint);
        }
    }
}
