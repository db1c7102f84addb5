/**
 * Stand-in for CaptureActivity of the yzq zxing scanner (com.yzq.zxinglibrary.android, not served).
 * There is no camera here, so instead of scanning the screen takes the code's text typed or pasted
 * into a field; OK returns it as a scan does: RESULT_OK with the text in the "codedContent" extra.
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.yzq.zxinglibrary.bean.ZxingConfig;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText input = new EditText(this);
        input.setHint("QR code content");
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ZxingConfig config = (ZxingConfig) getIntent().getSerializableExtra("zxingConfig");
        if (config != null && config.getReactColor() != 0) {
            ok.setTextColor(getResources().getColor(config.getReactColor()));
        }
        ok.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", input.getText().toString()));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(input);
        root.addView(ok);
        setContentView(root);
    }
}
