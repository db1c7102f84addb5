/*
 * Shows up to six digits in a row of bordered boxes, with a transparent, cursor-less number
 * EditText stretched over them to take the typing. After every text change, a TextWatcher copies
 * each character into its box and then tells the listener, if one is set, whether the input is
 * complete. The EditText is this layout's second child, added after the row so it lies on top and
 * receives touches.
 */
package com.work.mine.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six boxes for an SMS code. A transparent EditText lies over the boxes and takes the digits;
 * each box shows one of them. The listener hears inputComplete() when six digits are in and
 * invalidContent() after any other change.
 */
public class VerifyCodeView extends FrameLayout {

    /**
     * LENGTH sets both the number of boxes and the input length cap, and the completion check
     * compares against it. All three must agree.
     */
    private static final int LENGTH = 6;

    private final TextView[] boxes = new TextView[LENGTH];
    private final EditText editText;
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            GradientDrawable border = new GradientDrawable();
            border.setStroke(Math.round(density), Color.parseColor("#999999"));
            border.setCornerRadius(4 * density);
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setBackground(border);
            // Each box has zero width and weight 1, so the six boxes split the row evenly, each
            // 44dp tall with 4dp side margins.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, Math.round(44 * density), 1);
            lp.setMargins(Math.round(4 * density), 0, Math.round(4 * density), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Input is capped at six characters, so every character has a box to show it.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        editText.setCursorVisible(false);
        // The typed text itself is invisible; only the boxes show the digits.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackground(null);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every box is rewritten on every change, so deleting clears the trailing boxes.
                // For example, "123" fills boxes 0 to 2 and blanks boxes 3 to 5.
                for (int i = 0; i < LENGTH; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (inputCompleteListener != null) {
                    // Each change fires exactly one of the two callbacks. Clearing the text, or
                    // any length other than six, reports invalidContent.
                    if (s.length() == LENGTH) {
                        inputCompleteListener.inputComplete();
                    } else {
                        inputCompleteListener.invalidContent();
                    }
                }
            }
        });
        // The EditText fills the whole view, so a tap anywhere over the boxes focuses it.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns the raw text, which can be shorter than six digits.
     */
    public String getEditContent() {
        return editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
