package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): the part of every chart that keeps
 * its data, lays out the legend and runs the grow-in animations; subclasses draw the data.
 * This stand-in only draws: it takes no touches (no selection, dragging or zooming).
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected T data;
    /** How far the x (line) or y (line height, pie angles) animation has come, 0..1. */
    protected float phaseX = 1f, phaseY = 1f;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final float[] extraOffsets = new float[4];

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return data;
    }

    /** Redraws with the data as it is now. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Space (dp) kept free around the chart, e.g. for pie labels outside the slices. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
        invalidate();
    }

    /** The chart takes no touches, so no value is ever selected and these only take the setting. */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void highlightValues(Highlight[] highlights) {
    }

    /** Draws the data growing from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Draws the data growing upwards (or, for a pie, round) over the given time. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Draws the data into the area left once the legend has its place. */
    protected abstract void drawData(Canvas canvas, RectF area);

    /** The legend's labels and their colours. */
    protected abstract void collectLegend(List<String> labels, List<Integer> colors);

    /** A chart whose size the layout leaves open is 220dp high (and wide). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) dp(220);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        RectF area = new RectF(getPaddingLeft() + dp(extraOffsets[0]), getPaddingTop() + dp(extraOffsets[1]),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]), getHeight() - getPaddingBottom() - dp(extraOffsets[3]));
        if (legend.isEnabled()) drawLegend(canvas, area);
        drawData(canvas, area);
    }

    /** Draws the legend in its corner of the area; unless drawn inside, cuts its strip off the area. */
    private void drawLegend(Canvas canvas, RectF area) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        if (labels.isEmpty()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(legend.getTextSize()));
        float form = dp(8), gap = dp(6), lineHeight = textHeight() + dp(2);
        boolean horizontal = legend.getOrientation() == Legend.LegendOrientation.HORIZONTAL;
        float width = 0, height = horizontal ? lineHeight : lineHeight * labels.size();
        for (String label : labels) {
            float w = form + gap + paint.measureText(label);
            width = horizontal ? width + w + gap * 2 : Math.max(width, w);
        }
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT ? area.left
                : legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? area.right - width
                : area.centerX() - width / 2;
        float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? area.top
                : legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM ? area.bottom - height
                : area.centerY() - height / 2;
        for (int i = 0; i < labels.size(); i++) {
            float cy = y + lineHeight / 2;
            paint.setColor(colors.get(i));
            if (legend.getForm() == Legend.LegendForm.LINE) {
                paint.setStrokeWidth(dp(2));
                canvas.drawLine(x, cy, x + form, cy, paint);
            } else if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2, cy, form / 2, paint);
            } else {
                canvas.drawRect(x, cy - form / 2, x + form, cy + form / 2, paint);
            }
            paint.setColor(legend.getTextColor());
            canvas.drawText(labels.get(i), x + form + gap, cy + textHeight() / 2 - paint.descent(), paint);
            if (horizontal) x += form + gap + paint.measureText(labels.get(i)) + gap * 2;
            else y += lineHeight;
        }
        if (legend.isDrawInsideEnabled()) return;
        if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) area.top += height + gap;
        else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) area.bottom -= height + gap;
        else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) area.left += width + gap;
        else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) area.right -= width + gap;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Height of a line of text at the paint's current size. */
    protected float textHeight() {
        return paint.descent() - paint.ascent();
    }

    /** The formatter's text for the value, or the value itself (no decimals when it is whole). */
    protected static String format(ValueFormatter formatter, float value) {
        if (formatter != null) return formatter.getFormattedValue(value);
        return value == (int) value ? String.valueOf((int) value) : String.format(Locale.US, "%.2f", value);
    }
}
