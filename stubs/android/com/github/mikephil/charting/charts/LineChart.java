/*
 * Draws the line chart into the plot area: drawData works out the x span of all entries and a
 * rounded y scale for each axis side, then shrinks the area for axis labels and padding, draws the
 * axes and draws each set against the scale of its side; the axis and paint state are shared by
 * all the draw steps.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served here): a line chart. Each data set is a
 * polyline through its entries (with circles, an optional fill below and value texts), over a
 * y scale with labels and grid lines and x labels from the x axis' formatter.
 */
public class LineChart extends Chart<LineData> {
    private static final int Y_LABELS = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** On: the plot area gets a light grey background. */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    /** The chart takes no touches, so these only take the setting. */
    public void setDragEnabled(boolean enabled) {
    }

    /**
     * In the library these setters turn on touch dragging, scaling, highlighting while dragging
     * and pinch zoom; this stub ignores the argument to them and to setDragEnabled, so no gesture
     * ever takes effect.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (LineDataSet set : data.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor(0));
        }
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        float[] left = scale(YAxis.AxisDependency.LEFT, axisLeft), right = scale(YAxis.AxisDependency.RIGHT, axisRight);
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
            }
        }
        if (xMin > xMax) return;
        if (xMin == xMax) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        // room for the axis labels
        if (axisLeft.isEnabled()) area.left += labelWidth(axisLeft, left) + dp(4);
        if (axisRight.isEnabled()) area.right -= labelWidth(axisRight, right) + dp(4);
        paint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelHeight = xAxis.isEnabled() ? textHeight() + dp(4) : 0;
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (xBottom) area.bottom -= xLabelHeight;
        else area.top += xLabelHeight;
        area.inset(dp(12), dp(8)); // keeps circles, values and x labels at the edges inside the view

        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(area, paint);
        }
        if (axisLeft.isEnabled()) drawYAxis(canvas, area, axisLeft, left, true);
        if (axisRight.isEnabled()) drawYAxis(canvas, area, axisRight, right, false);
        if (xAxis.isEnabled()) drawXAxis(canvas, area, xMin, xMax, xBottom);
        for (LineDataSet set : data.getDataSets()) {
            float[] range = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? left : right;
            drawSet(canvas, area, set, xMin, xMax, range);
        }
    }

    /** Min, max and label step of the y scale of the sets on this side. */
    private float[] scale(YAxis.AxisDependency side, YAxis axis) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            if (set.getAxisDependency() != side) continue;
            for (Entry e : set.getValues()) {
                min = Math.min(min, e.getY());
                max = Math.max(max, e.getY());
            }
        }
        if (min > max) min = max = 0;
        if (axis.getAxisMinimum() != null) min = axis.getAxisMinimum();
        if (max <= min) max = min + 1;
        // The y range is widened outward to whole multiples of a step that leaves about five
        // labels, for example data 3 to 47 gives step 10 and range 0 to 50; the library's YAxis by
        // default instead adds 10 percent of the range as space above and below.
        float step = (float) Math.pow(10, Math.floor(Math.log10((max - min) / Y_LABELS)));
        while ((max - min) / step > Y_LABELS) step *= 2;
        if (axis.isGranularityEnabled()) step = Math.max(step, 1f);
        if (axis.getAxisMinimum() == null) min = (float) Math.floor(min / step) * step;
        max = min + (float) Math.ceil((max - min) / step) * step;
        return new float[]{min, max, step};
    }

    private float labelWidth(YAxis axis, float[] range) {
        paint.setTextSize(dp(axis.getTextSize()));
        float width = 0;
        for (float v = range[0]; v <= range[1] + range[2] / 2; v += range[2]) {
            width = Math.max(width, paint.measureText(format(axis.getValueFormatter(), v)));
        }
        return width;
    }

    private void drawYAxis(Canvas canvas, RectF area, YAxis axis, float[] range, boolean leftSide) {
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setStrokeWidth(dp(0.5f));
        paint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = leftSide ? area.left - dp(4) : area.right + dp(4);
        for (float v = range[0]; v <= range[1] + range[2] / 2; v += range[2]) {
            float y = area.bottom - (v - range[0]) / (range[1] - range[0]) * area.height();
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.GRAY);
                canvas.drawLine(area.left, y, area.right, y, paint);
            }
            paint.setColor(axis.getTextColor());
            canvas.drawText(format(axis.getValueFormatter(), v), textX, y + textHeight() / 2 - paint.descent(), paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            float x = leftSide ? area.left : area.right;
            canvas.drawLine(x, area.top, x, area.bottom, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    /** One label (and grid line) per x of the longest set, leaving out labels that would overlap. */
    private void drawXAxis(Canvas canvas, RectF area, float xMin, float xMax, boolean bottom) {
        // The library places x labels at intervals worked out from the axis range and its label
        // count; this stub puts a label and grid line at each x of the set with the most entries
        // and drops any label that would overlap the one before.
        LineDataSet longest = null;
        for (LineDataSet set : data.getDataSets()) {
            if (longest == null || set.getValues().size() > longest.getValues().size()) longest = set;
        }
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setStrokeWidth(dp(0.5f));
        paint.setTextAlign(Paint.Align.CENTER);
        float textY = bottom ? area.bottom + dp(8) + dp(2) - paint.ascent() : area.top - dp(8) - dp(2) - paint.descent();
        float lastRight = -Float.MAX_VALUE;
        for (Entry e : longest.getValues()) {
            float x = area.left + (e.getX() - xMin) / (xMax - xMin) * area.width();
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.GRAY);
                canvas.drawLine(x, area.top, x, area.bottom, paint);
            }
            String label = format(xAxis.getValueFormatter(), e.getX());
            float half = paint.measureText(label) / 2;
            if (x - half < lastRight) continue;
            paint.setColor(xAxis.getTextColor());
            canvas.drawText(label, x, textY, paint);
            lastRight = x + half + dp(4);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            float y = bottom ? area.bottom : area.top;
            canvas.drawLine(area.left, y, area.right, y, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    /** The set's line, fill, circles and values, up to where the x animation has come. */
    private void drawSet(Canvas canvas, RectF area, LineDataSet set, float xMin, float xMax, float[] range) {
        List<Entry> values = set.getValues();
        int count = (int) Math.ceil(values.size() * phaseX);
        if (count == 0) return;
        float[] xs = new float[count], ys = new float[count];
        Path line = new Path();
        for (int i = 0; i < count; i++) {
            Entry e = values.get(i);
            xs[i] = area.left + (e.getX() - xMin) / (xMax - xMin) * area.width();
            ys[i] = area.bottom - (e.getY() * phaseY - range[0]) / (range[1] - range[0]) * area.height();
            if (i == 0) line.moveTo(xs[i], ys[i]);
            else line.lineTo(xs[i], ys[i]);
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(xs[count - 1], area.bottom);
            fill.lineTo(xs[0], area.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) area.left, (int) area.top, (int) area.right, (int) area.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(0));
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setColor(set.getColor(0));
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(data.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float radius = dp(set.getCircleRadius());
        for (int i = 0; i < count; i++) {
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(xs[i], ys[i], radius, paint);
            if (set.isDrawCircleHoleEnabled()) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(xs[i], ys[i], radius / 2, paint);
            }
            if (data.isDrawValuesEnabled()) {
                paint.setColor(data.getValueTextColor());
                String text = format(data.getValueFormatter(), values.get(i).getY());
                canvas.drawText(text, xs[i], ys[i] - radius - dp(2) - paint.descent(), paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
