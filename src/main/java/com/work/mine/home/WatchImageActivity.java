/*
 * Displays one image loaded from a URL under an optional title. start packs the title, the URL and
 * a full-size flag into the intent. initView reads them back, shows either the zoomable view or
 * the plain small view and hides the other, and loads the image into the visible one with Glide.
 */
package com.work.mine.home;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.utils.Utils;
import com.work.mine.widgets.ZoomImageView;

public class WatchImageActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.image)
    public ZoomImageView image;
    @BindView(R.id.image_small)
    public ImageView imageSmall;


    /**
     * The extra keys here must match the ones read in initView; the URL goes under "uri".
     */
    public static void start(Context context, String title, String url, boolean isFull) {
        Intent intent = new Intent(context, WatchImageActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("uri", url);
        intent.putExtra("isFull", isFull);
        context.startActivity(intent);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_watch_image;
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        String uri = getIntent().getStringExtra("uri");
        // Defaults to false, so a launch without the flag uses the small view.
        boolean isFull = getIntent().getBooleanExtra("isFull", false);
        // A null or empty title clears the label.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(title);
        }
        if(isFull){
            image.setVisibility(View.VISIBLE);
            imageSmall.setVisibility(View.GONE);
            // With an empty URL nothing is loaded, and the visible view keeps its layout content.
            if (!TextUtils.isEmpty(uri)) {
                Glide.with(context).load(uri).into(image);
            }
        }else{
            image.setVisibility(View.GONE);
            imageSmall.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(uri)) {
                Glide.with(context).load(uri).into(imageSmall);
            }
        }



        // Back is wired by hand here because the binding for this screen installs no click
        // listeners.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setListener() {

    }

    /**
     * No requests are made, so there are no replies to handle.
     */
    @Override
    public void handlerMessage(Message msg) {

    }

    @Override
    public void initData() {

    }
}
