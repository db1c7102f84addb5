/*
 * Shows the image fit-centred and uses the scale type as its zoom state: FIT_CENTER means not
 * zoomed, MATRIX means zoomed. On the first zoom step, zoom copies the fitted image matrix into
 * zoomMatrix, switches to MATRIX, and then scales that matrix, clamped between the fitted scale
 * and four times it. Dragging moves zoomMatrix only while in MATRIX mode. Every touch feeds both a
 * pinch detector and a tap/scroll detector.
 */
package com.work.mine.widgets;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * ImageView that shows its image fit-centred and zooms it: pinch to scale (up to 4x), drag to
 * move while zoomed, double tap to zoom 2x at the tap or back to the fitted image.
 */
public class ZoomImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    /**
     * Only meaningful while the scale type is MATRIX; it is rebuilt from the fitted matrix at the
     * start of each zoom.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final float[] values = new float[9];
    /**
     * The x scale of the fitted image, captured when zooming starts; it serves as the lower bound,
     * and four times it as the upper bound.
     */
    private float fitScale;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed, a double tap returns to the fitted image whatever the zoom level.
                if (getScaleType() == ScaleType.MATRIX) {
                    setScaleType(ScaleType.FIT_CENTER);
                } else {
                    zoom(2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScaleType() != ScaleType.MATRIX) {
                    return false;
                }
                // The scroll distances are the previous position minus the current one, so they
                // are negated to move the image with the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
    }

    /** Scales by factor around (px, py), starting from the fitted matrix; back at fit size it leaves zoom. */
    private void zoom(float factor, float px, float py) {
        if (getDrawable() == null) {
            return;
        }
        if (getScaleType() != ScaleType.MATRIX) {
            // The matrix that FIT_CENTER computed is copied before the scale type switches, so
            // zooming starts exactly where the fitted image was drawn.
            zoomMatrix.set(getImageMatrix());
            zoomMatrix.getValues(values);
            fitScale = values[Matrix.MSCALE_X];
            setScaleType(ScaleType.MATRIX);
        }
        zoomMatrix.getValues(values);
        float current = values[Matrix.MSCALE_X];
        // Example: with fitScale 0.5, a current scale of 1.5 and a factor of 2, the product 3.0 is
        // clamped to 2.0, and the matrix is scaled by 2.0 / 1.5 around the focus point.
        float target = Math.max(fitScale, Math.min(fitScale * MAX_ZOOM, current * factor));
        // Pinching back down to the fitted scale leaves zoom mode, which also discards any
        // panning.
        if (target <= fitScale) {
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        zoomMatrix.postScale(target / current, target / current, px, py);
        setImageMatrix(zoomMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and returning true keeps the rest of each gesture coming
        // to this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
