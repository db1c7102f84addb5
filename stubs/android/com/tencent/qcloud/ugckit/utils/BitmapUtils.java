/**
 * Stand-in for BitmapUtils of Tencent UGCKit (com.tencent.qcloud.ugckit.utils): blurBgPic loads a
 * cover image into an ImageView through Glide; the stand-in shows it unblurred.
 */
package com.tencent.qcloud.ugckit.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class BitmapUtils {

    public static void blurBgPic(Context context, ImageView view, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }
}
