/*
 * Builds an amount keypad entirely in code: a tappable note line on top, then a body split into a
 * digit grid and a side column with delete and pay keys. Each key is a TextView whose click sends
 * a fixed string code to the InputReceiver, if one is set. The pay key starts disabled, and the
 * caller switches it with enablePayBtn as the amount changes. The note line's text and click
 * handler are also supplied by the caller.
 */
package com.work.mine.widgets.wckeyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.work.mine.R;
import com.work.mine.my.PwdInputMethodView;

/**
 * Amount keyboard of the scan-to-pay screen, WeChat style: a comment line (R.id.tv_fake) on top,
 * digits and "." on the left, delete and the pay key on the right. Keys send "0"-"9", "-2" for
 * ".", "-1" for delete and "-3" for pay to the InputReceiver.
 */
public class PayMoneyKeyboard extends LinearLayout {

    /**
     * The last row has only two keys, so "0" takes weight 2 there and the row matches the width of
     * the three-key rows.
     */
    private static final String[][] KEYS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"0", "."}};

    private final TextView tvFake;
    private final TextView payBtn;
    private PwdInputMethodView.InputReceiver inputReceiver;

    public PayMoneyKeyboard(Context context) {
        this(context, null);
    }

    public PayMoneyKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#E5E5E5"));
        float density = getResources().getDisplayMetrics().density;

        tvFake = new TextView(context);
        // Giving the note line this id lets code outside this class find it by R.id.tv_fake.
        tvFake.setId(R.id.tv_fake);
        tvFake.setText("添加备注");
        tvFake.setGravity(Gravity.CENTER);
        int pad = Math.round(10 * density);
        tvFake.setPadding(pad, pad, pad, pad);
        tvFake.setBackgroundColor(Color.WHITE);
        addView(tvFake, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        int height = Math.round(54 * density);
        LinearLayout digits = new LinearLayout(context);
        digits.setOrientation(VERTICAL);
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            for (String key : row) {
                // Digits send themselves as their code, and "." is sent as "-2".
                line.addView(key(".".equals(key) ? "-2" : key, key), params(0, height, "0".equals(key) ? 2 : 1));
            }
            digits.addView(line);
        }
        LinearLayout side = new LinearLayout(context);
        side.setOrientation(VERTICAL);
        // In the side column, delete takes weight 1 and pay takes weight 3. Because the column is
        // as tall as the four digit rows, delete spans one row and pay spans three.
        side.addView(key("-1", "删除"), params(LayoutParams.MATCH_PARENT, 0, 1));
        payBtn = key("-3", "付款");
        payBtn.setTextColor(Color.WHITE);
        side.addView(payBtn, params(LayoutParams.MATCH_PARENT, 0, 3));

        LinearLayout body = new LinearLayout(context);
        // The digit grid gets three quarters of the width and the side column the remaining
        // quarter.
        body.addView(digits, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));
        body.addView(side, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Pay stays disabled until the caller enables it.
        enablePayBtn(false);
    }

    private TextView key(final String code, String label) {
        TextView key = new TextView(getContext());
        key.setText(label);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(22);
        key.setBackgroundColor(Color.WHITE);
        key.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Presses made before setInputReceiver are dropped.
                if (inputReceiver != null) {
                    inputReceiver.receive(code);
                }
            }
        });
        return key;
    }

    private static LayoutParams params(int width, int height, float weight) {
        LayoutParams lp = new LayoutParams(width, height, weight);
        // The 1px margins let the grey background show between the keys as divider lines.
        lp.setMargins(1, 1, 1, 1);
        return lp;
    }

    public void enablePayBtn(boolean enable) {
        // A disabled TextView ignores taps, and the two greens mark the enabled and disabled
        // states.
        payBtn.setEnabled(enable);
        payBtn.setBackgroundColor(Color.parseColor(enable ? "#1AAD19" : "#A3DEA3"));
    }

    public void setFakeText(CharSequence text) {
        tvFake.setText(text);
    }

    public void setFakeClickListener(View.OnClickListener listener) {
        tvFake.setOnClickListener(listener);
    }

    public void setInputReceiver(PwdInputMethodView.InputReceiver inputReceiver) {
        this.inputReceiver = inputReceiver;
    }
}
