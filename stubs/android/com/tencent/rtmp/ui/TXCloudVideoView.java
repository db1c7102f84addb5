/**
 * Stand-in for TXCloudVideoView of Tencent LiteAV (com.tencent.rtmp.ui; the served 9.1 is ARM-only
 * native code): the surface a TXVodPlayer renders into. Nothing is decoded here, so it is a plain
 * FrameLayout and its lifecycle calls have no surface to pause or release.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
