package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): a pie chart. One slice per entry,
 * clockwise from the rotation angle, each with its label and its value (or its percentage) inside
 * the slice or outside it at the end of a two-part line; optionally a hole in the middle.
 */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float rotationAngle = 270f;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** On: slices show their percentage of the total (given to the value formatter) instead of the value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    /** Radius of the hole, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    /** Radius of the see-through ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
        invalidate();
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
        invalidate();
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
        invalidate();
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        invalidate();
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
        invalidate();
    }

    /** Size in dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
        invalidate();
    }

    /** No centre text is ever given, so this only takes the setting. */
    public void setDrawCenterText(boolean enabled) {
    }

    /** The chart takes no touches, so this only takes the setting. */
    public void setRotationEnabled(boolean enabled) {
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        List<PieEntry> values = data.getDataSet().getValues();
        for (int i = 0; i < values.size(); i++) {
            labels.add(values.get(i).getLabel());
            colors.add(data.getDataSet().getColor(i));
        }
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> values = set.getValues();
        float total = 0;
        for (PieEntry e : values) total += e.getValue();
        if (total <= 0) return;
        boolean outside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(area.width(), area.height()) / 2 / (outside ? 1 + set.getValueLinePart1Length() : 1);
        float cx = area.centerX(), cy = area.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float space = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < values.size(); i++) {
            float sweep = values.get(i).getValue() / total * 360f * phaseY;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + space / 2, Math.max(0, sweep - space), true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100, paint);
        }
        angle = rotationAngle;
        for (int i = 0; i < values.size(); i++) {
            PieEntry e = values.get(i);
            float sweep = e.getValue() / total * 360f * phaseY;
            float shown = usePercentValues ? e.getValue() * 100f / total : e.getValue();
            drawLabels(canvas, set, i, e.getLabel(), format(data.getValueFormatter(), shown),
                    Math.toRadians(angle + sweep / 2), cx, cy, radius);
            angle += sweep;
        }
    }

    /** The slice's value and, below it, its label: inside the slice or at the end of its line. */
    private void drawLabels(Canvas canvas, PieDataSet set, int index, String label, String value,
                            double middle, float cx, float cy, float radius) {
        float dx = (float) Math.cos(middle), dy = (float) Math.sin(middle);
        float innerRadius = drawHole ? radius * (1 + holeRadius / 100) / 2 : radius * 0.65f;
        float inX = cx + dx * innerRadius, inY = cy + dy * innerRadius;
        float outX = inX, outY = inY;
        Paint.Align outAlign = Paint.Align.CENTER;
        if (set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
            float r0 = radius * set.getValueLinePart1OffsetPercentage() / 100;
            float r1 = radius * (1 + set.getValueLinePart1Length());
            float x1 = cx + dx * r1, y1 = cy + dy * r1;
            outX = x1 + Math.signum(dx) * radius * set.getValueLinePart2Length() * Math.abs(dy);
            outY = y1;
            outAlign = dx >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(set.getColor(index));
            canvas.drawLine(cx + dx * r0, cy + dy * r0, x1, y1, paint);
            canvas.drawLine(x1, y1, outX, outY, paint);
            paint.setStyle(Paint.Style.FILL);
            outX += Math.signum(dx) * dp(2);
        }
        boolean valueOutside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        boolean labelOutside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        paint.setTextSize(dp(data.getValueTextSize()));
        float valueHeight = textHeight();
        drawText(canvas, value, valueOutside ? outX : inX, valueOutside ? outY : inY,
                valueOutside ? outAlign : Paint.Align.CENTER, data.getValueTextColor(), data.getValueTextSize());
        drawText(canvas, label, labelOutside ? outX : inX, (labelOutside ? outY : inY) + valueHeight,
                labelOutside ? outAlign : Paint.Align.CENTER, entryLabelColor, entryLabelTextSize);
    }

    private void drawText(Canvas canvas, String text, float x, float y, Paint.Align align, int color, float size) {
        if (text == null || text.isEmpty()) return;
        paint.setTextSize(dp(size));
        paint.setTextAlign(align);
        paint.setColor(color);
        canvas.drawText(text, x, y, paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
