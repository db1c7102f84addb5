package com.work.mine.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Sets one compound drawable of a TextView, keeping the others. Padding is in dp.
 */
public class TextViewUtils {

    public static void setLeftImage(TextView textView, int drawableRes, int paddingDp) {
        setImage(textView, 0, drawableRes, paddingDp);
    }

    /** A null drawableRes removes the right image. */
    public static void setRightImage(TextView textView, Integer drawableRes, int paddingDp) {
        setImage(textView, 2, drawableRes, paddingDp);
    }

    // side: 0 left, 2 right, as in getCompoundDrawables()
    private static void setImage(TextView textView, int side, Integer drawableRes, int paddingDp) {
        Drawable[] drawables = textView.getCompoundDrawables();
        drawables[side] = null;
        if (drawableRes != null) {
            Drawable d = ContextCompat.getDrawable(textView.getContext(), drawableRes);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawables[side] = d;
        }
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        textView.setCompoundDrawablePadding(DensityUtils.dip2px(textView.getContext(), paddingDp));
    }
}
