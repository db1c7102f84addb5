/**
 * Stand-in for NiceDialog 1.x (com.shehuan.nicedialog, not served): a support DialogFragment that
 * inflates its layout, hands the views to convertView, and places its window by gravity, margin
 * (dp each side), height (dp, 0 = wrap) and dim amount. Its settings survive re-creation.
 */
package com.shehuan.nicedialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseNiceDialog extends DialogFragment {

    private int margin;
    private int height;
    private float dimAmount = 0.5f;
    private int gravity = Gravity.CENTER;
    private boolean outCancel = true;
    private int animStyle;
    protected int theme;
    protected int layoutId;

    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt("margin");
            height = savedInstanceState.getInt("height");
            dimAmount = savedInstanceState.getFloat("dim_amount");
            gravity = savedInstanceState.getInt("gravity");
            outCancel = savedInstanceState.getBoolean("out_cancel");
            animStyle = savedInstanceState.getInt("anim_style");
            theme = savedInstanceState.getInt("theme");
            layoutId = savedInstanceState.getInt("layout_id");
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, theme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = dimAmount;
            lp.gravity = gravity;
            lp.width = metrics.widthPixels - 2 * Math.round(margin * metrics.density);
            lp.height = height == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : Math.round(height * metrics.density);
            window.setAttributes(lp);
            window.setWindowAnimations(animStyle);
        }
        setCancelable(outCancel);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("margin", margin);
        outState.putInt("height", height);
        outState.putFloat("dim_amount", dimAmount);
        outState.putInt("gravity", gravity);
        outState.putBoolean("out_cancel", outCancel);
        outState.putInt("anim_style", animStyle);
        outState.putInt("theme", theme);
        outState.putInt("layout_id", layoutId);
    }

    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseNiceDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNiceDialog setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        // Each call adds the dialog under a new time-based tag without first checking isAdded,
        // unlike NiceDialog 1.x, which removes an already-added dialog before adding it again.
        manager.beginTransaction().add(this, String.valueOf(System.currentTimeMillis())).commitAllowingStateLoss();
        return this;
    }
}
