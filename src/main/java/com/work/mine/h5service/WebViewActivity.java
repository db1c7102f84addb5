/*
 * start passes only the "url" extra. A caller that wants a fixed title must add a "title" extra
 * itself; otherwise the title bar follows the page. initView must run before initData, because
 * initData loads the url into the WebView that initView configured. Back steps through the page's
 * history before it closes the screen, and onDestroy releases the WebView.
 */
package com.work.mine.h5service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.h5service.js.JSAndroid;

/**
 * An H5 page (online service and the like) in a WebView with JavaScript on. The page reaches the
 * app through JSAndroid, exposed to it as "Android". The title bar shows the "title" extra when
 * there is one, else the page's own title.
 */
public class WebViewActivity extends BaseActivity {

    public TextView tvTitle;
    public WebView webView;

    /**
     * Sets no "title" extra, so a page opened this way takes its title from the page itself
     * through onReceivedTitle.
     */
    public static void start(Context context, String url) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_h5_webview;
    }

    @Override
    public void initTitle() {
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void initView() {
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new JSAndroid(this), "Android");
        // With a WebViewClient set, links load inside this WebView instead of going to an outside
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Checked on every title change, so a given "title" extra is never overwritten by
                // the page.
                if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) tvTitle.setText(title);
            }
        });
    }

    @Override
    public void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        // A missing or empty url loads nothing and leaves the page blank.
        if (!TextUtils.isEmpty(url)) webView.loadUrl(url);
    }

    @Override
    public void handlerMessage(Message msg) {
    }

    @Override
    public void onBackPressed() {
        // Pops the page's own history first, so back only leaves the screen when there is nothing
        // left to go back to.
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }
}
