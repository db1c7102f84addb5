/**
 * Stand-in for TXVodPlayer of Tencent LiteAV (com.tencent.rtmp; the served 9.1 decodes with
 * ARM-only native code). Nothing is decoded: a started URL plays for nominalMs (10 s, a test may
 * set more) on the main looper's clock, pause/resume/seek move that clock, and the play events
 * reach the listener on the main looper as the real player sends them: 2013 prepared, then on
 * playing 2009 (resolution, EVT_PARAM1/EVT_PARAM2), 2003 first frame and 2004 begin, and 2006 at
 * the end.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    public static long nominalMs = 10_000;
    private static final long PREPARE_MS = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable prepareTask = this::onPrepared;
    private final Runnable endTask = this::onEnd;
    private ITXVodPlayListener listener;
    private TXCloudVideoView view;
    private TXVodPlayConfig config;
    private int renderMode;
    private int renderRotation;
    private boolean mute;
    private boolean autoPlay = true;

    private String url;
    private boolean prepared;
    private boolean playWhenReady;
    private boolean begun;
    private volatile boolean playing;
    private volatile long positionMs;
    private volatile long startedAt;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** Playing starts when prepared if true; otherwise it waits for resume(). */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public int startPlay(String playUrl) {
        stopPlay(true);
        if (playUrl == null || playUrl.isEmpty()) {
            return -1;
        }
        url = playUrl;
        playWhenReady = autoPlay;
        handler.postDelayed(prepareTask, PREPARE_MS);
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        url = null;
        prepared = false;
        begun = false;
        playing = false;
        positionMs = 0;
        return 0;
    }

    public void pause() {
        playWhenReady = false;
        if (playing) {
            positionMs = position();
            playing = false;
            handler.removeCallbacks(endTask);
        }
    }

    public void resume() {
        if (url == null) {
            return;
        }
        playWhenReady = true;
        if (prepared && !playing) {
            play();
        }
    }

    /** Seeks to the given second of the video. */
    public void seek(int seconds) {
        if (url == null) {
            return;
        }
        positionMs = Math.max(0, Math.min(nominalMs, seconds * 1000L));
        if (playing) {
            startedAt = SystemClock.uptimeMillis();
            handler.removeCallbacks(endTask);
            handler.postDelayed(endTask, nominalMs - positionMs);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Seconds; 0 until the video is prepared. */
    public float getDuration() {
        return prepared ? nominalMs / 1000f : 0;
    }

    /** Seconds played so far. */
    public float getCurrentPlaybackTime() {
        return position() / 1000f;
    }

    private long position() {
        if (!playing) {
            return positionMs;
        }
        return Math.min(nominalMs, positionMs + SystemClock.uptimeMillis() - startedAt);
    }

    private void onPrepared() {
        prepared = true;
        event(2013, null);
        if (playWhenReady) {
            play();
        }
    }

    private void play() {
        if (positionMs >= nominalMs) {
            positionMs = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(endTask, nominalMs - positionMs);
        if (!begun) {
            begun = true;
            Bundle size = new Bundle();
            size.putInt("EVT_PARAM1", 720);
            size.putInt("EVT_PARAM2", 1280);
            event(2009, size);
            event(2003, null);
        }
        event(2004, null);
    }

    private void onEnd() {
        positionMs = nominalMs;
        playing = false;
        event(2006, null);
    }

    private void event(int code, Bundle param) {
        final Bundle p = param != null ? param : new Bundle();
        handler.post(() -> {
            if (listener != null) {
                listener.onPlayEvent(this, code, p);
            }
        });
    }
}
