package com.work.mine.base;

import android.content.Context;
import android.content.Intent;

import com.work.mine.h5service.WebViewActivity;

/**
 * An H5 page under a fixed title (white paper, star pay); the page itself is shown as in
 * h5service.WebViewActivity.
 */
public class WebviewActivity extends WebViewActivity {

    public static void start(Context context, String url, String title) {
        Intent starter = new Intent(context, WebviewActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }
}
