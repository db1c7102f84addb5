/*
 * Draws five stars in a row, filling the first selectedNumber of them with one colour and the rest
 * with another. The constructor builds a single star Path once, sized from density. onDraw stamps
 * that path five times, moving the canvas right by one star plus one gap after each.
 */
package com.work.mine.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Read-only row of five stars; setSelectedNumber(n) fills the first n.
 */
public class MyRatingStar extends View {

    private static final int COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * The star size and the gap are converted from dp to pixels once, in the constructor.
     */
    private final float size;
    private final float gap;
    private int selectedNumber;

    public MyRatingStar(Context context) {
        this(context, null);
    }

    public MyRatingStar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        size = 20 * density;
        gap = 6 * density;
        // A five-pointed star inside a size x size square, points alternating outer/inner radius.
        float r = size / 2;
        // The loop makes ten vertices 36 degrees apart, starting at -90 degrees, which is the top.
        // Even vertices sit on radius r and odd ones on 0.4r. With size 40px, r is 20, vertex 0 is
        // (20, 0) and vertex 1 lies 8px from the centre.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : r * 0.4f;
            float x = r + (float) (radius * Math.cos(angle));
            float y = r + (float) (radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    public void setSelectedNumber(int selectedNumber) {
        // The value is clamped to 0..5, so 7 becomes 5 and -1 becomes 0.
        this.selectedNumber = Math.max(0, Math.min(COUNT, selectedNumber));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width covers five stars and four gaps. At density 2 that is 5*40 + 4*12 = 248px,
        // plus padding.
        int width = Math.round(COUNT * size + (COUNT - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(size) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        for (int i = 0; i < COUNT; i++) {
            paint.setColor(i < selectedNumber ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
            // The translations add up across the loop; canvas.restore undoes all of them, along
            // with the padding shift.
            canvas.translate(size + gap, 0);
        }
        canvas.restore();
    }
}
