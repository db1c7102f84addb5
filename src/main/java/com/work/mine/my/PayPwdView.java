/*
 * Keeps the entered digits in pwd, at most LENGTH of them. receive edits pwd and redraws; onDraw
 * draws a bordered strip of cells with one dot per digit; onMeasure makes the strip one cell high.
 * The callback fires each time the last digit is added, so deleting and retyping fires it again.
 */
package com.work.mine.my;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Six password boxes showing a dot per entered digit. It takes keys from a PwdInputMethodView
 * ("0"-"9", "-1" delete) and hands the six digits to its InputCallBack once all are in.
 */
public class PayPwdView extends View implements PwdInputMethodView.InputReceiver {

    /**
     * Sets the number of cells, the maximum number of digits and when the callback fires.
     */
    private static final int LENGTH = 6;

    private final StringBuilder pwd = new StringBuilder();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private InputCallBack inputCallBack;

    public PayPwdView(Context context) {
        this(context, null);
    }

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is one dp wide in pixels.
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.BLACK);
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    @Override
    public void receive(String num) {
        // "-1" deletes the last digit; on an empty password it does nothing.
        if ("-1".equals(num)) {
            if (pwd.length() > 0) {
                pwd.deleteCharAt(pwd.length() - 1);
            }
        } else if (pwd.length() < LENGTH && num.matches("[0-9]")) {
            pwd.append(num);
            // pwd is not cleared after the callback, so further digits are ignored until one is
            // deleted.
            if (pwd.length() == LENGTH && inputCallBack != null) {
                inputCallBack.onInputFinish(pwd.toString());
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The height asks for width / 6 so the cells are square, for example 600 wide gives 100
        // high, unless the spec forces another height.
        setMeasuredDimension(width, resolveSize(width / LENGTH, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) LENGTH;
        // The border is inset by half the stroke so its outer edge is not clipped by the view
        // bounds.
        float half = borderPaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(cell * i, 0, cell * i, getHeight(), borderPaint);
        }
        // The radius is an eighth of the smaller of cell width and height: with 100 by 100 cells
        // it is 12.5.
        float radius = Math.min(cell, getHeight()) / 8;
        for (int i = 0; i < pwd.length(); i++) {
            // Dot i is centred in cell i: with 100-wide cells, i = 2 gives x = 250.
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, radius, dotPaint);
        }
    }

    public interface InputCallBack {
        void onInputFinish(String result);
    }
}
