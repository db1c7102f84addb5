package com.work.mine.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.work.mine.R;

/**
 * Hosts the one page that createNewFragment() makes, under a title bar showing title() with a
 * back button. A full-screen host hides the title bar and the status bar.
 */
public abstract class SingleFragmentActivity extends AppCompatActivity {

    public abstract BaseFragment createNewFragment();

    public abstract String title();

    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_single_fragment);
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            findViewById(R.id.base_title_bar).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.base_title)).setText(title());
            findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // After a re-creation the fragment manager restores the page itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.base_fragment_container, createNewFragment())
                    .commit();
        }
    }
}
