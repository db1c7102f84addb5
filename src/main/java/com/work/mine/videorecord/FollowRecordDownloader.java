/*
 * Downloads a video's file into a "follow_record" folder under the app cache through the app's
 * shared OkHttp client, with one file per video id. downloadVideo starts the request and returns
 * at once; OkHttp then calls onFailure or onResponse off the main thread. Every user message goes
 * through toast, which posts to the main looper. setDuration only feeds the success log line, so
 * it can be called any time before the download ends.
 */
package com.work.mine.videorecord;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.work.mine.base.MyApp;
import com.work.mine.entity.VideoEbo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * "Follow shot": downloads the video being watched into the cache dir, for recording alongside
 * it. The user is told when the download ends; recording needs a camera, which this build of the
 * app does not drive.
 */
public class FollowRecordDownloader {
    private static final String TAG = "FollowRecordDownloader";

    private final Context context;
    /**
     * Handler on the main looper, because OkHttp callbacks run on a worker thread where a Toast
     * can't be shown.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private float duration;

    public FollowRecordDownloader(Context context) {
        // Keeps the application context so the pending download doesn't hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    /** The video's length in seconds, for the recording. */
    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void downloadVideo(VideoEbo video) {
        File dir = new File(context.getCacheDir(), "follow_record");
        dir.mkdirs();
        // Named by video id, so fetching the same video again overwrites the earlier file.
        final File file = new File(dir, video.getVideoId() + ".mp4");
        toast("正在下载视频");
        Request request = new Request.Builder().url(video.getVideourl()).build();
        MyApp.app.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "download failed: " + video.getVideourl(), e);
                toast("视频下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body and the file are both closed when the block ends. A non-2xx reply, a
                // read error, or a file that can't be opened (for example because mkdirs failed)
                // all land in the catch.
                try (InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(file)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                    }
                } catch (IOException e) {
                    // Drops the partial or empty file, then reuses onFailure so every error is
                    // logged and shown the same way.
                    file.delete();
                    onFailure(call, e);
                    return;
                }
                Log.i(TAG, "downloaded " + file + " (" + duration + " s)");
                toast("视频已下载，本机无法合拍录制");
            }
        });
    }

    private void toast(String text) {
        main.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}
