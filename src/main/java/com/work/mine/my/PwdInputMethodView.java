/*
 * Builds the number pad in code, with one horizontal row per entry of KEYS and each key an
 * equal-width TextView 54 dp tall. A click sends the key's string to the receiver set with
 * setInputReceiver. The empty key is a blank cell with no listener, and the grey background shows
 * through the 1-pixel margins as grid lines.
 */
package com.work.mine.my;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Number pad for the payment password: keys 0-9 send their digit, the delete key sends "-1".
 */
public class PwdInputMethodView extends LinearLayout {

    /**
     * Each string is sent as it stands; "-1" is shown as 删除.
     */
    private static final String[][] KEYS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", "-1"}};

    private InputReceiver inputReceiver;

    public PwdInputMethodView(Context context) {
        this(context, null);
    }

    public PwdInputMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#E5E5E5"));
        // 54 dp in pixels, rounded: at density 3 this is 162.
        int height = Math.round(54 * getResources().getDisplayMetrics().density);
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            for (final String key : row) {
                TextView tv = new TextView(context);
                tv.setText("-1".equals(key) ? "删除" : key);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(22);
                // The empty key gets no white background and no click listener.
                if (!key.isEmpty()) {
                    tv.setBackgroundColor(Color.WHITE);
                    tv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps before a receiver is set are dropped.
                            if (inputReceiver != null) {
                                inputReceiver.receive(key);
                            }
                        }
                    });
                }
                // Width 0 with weight 1 splits each row evenly among its three keys.
                LayoutParams lp = new LayoutParams(0, height, 1);
                // The margins are raw pixels, not dp.
                lp.setMargins(1, 1, 1, 1);
                line.addView(tv, lp);
            }
            addView(line);
        }
    }

    public void setInputReceiver(InputReceiver inputReceiver) {
        this.inputReceiver = inputReceiver;
    }

    public interface InputReceiver {
        void receive(String num);
    }
}
