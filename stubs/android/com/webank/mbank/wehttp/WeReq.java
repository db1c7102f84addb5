/**
 * Stand-in for WeReq of WeBank's WeHttp (com.webank.mbank.wehttp): one POST request with a JSON
 * body (Gson). execute sends it through OkHttp and calls the callback on the main looper:
 * onStart, then onSuccess with the reply parsed into the given type, or onFailed, then onFinish.
 */
package com.webank.mbank.wehttp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WeReq {
    /** errType of onFailed: no reply (the IOException says why). */
    public static final int ERR_NETWORK = 1;
    /** errType of onFailed: the server replied with an HTTP error; code is the HTTP status. */
    public static final int ERR_SERVER = 2;
    /** errType of onFailed: the reply is not the expected JSON. */
    public static final int ERR_LOCAL = 3;

    private static final String TAG = "WeHttp";
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Handler main = new Handler(Looper.getMainLooper());
    private final WeConfig config;
    private final String url;
    private String body = "{}";

    public interface WeCallback<T> {
        void onStart(WeReq req);

        void onSuccess(WeReq req, T result);

        void onFailed(WeReq req, int errType, int code, String msg, IOException e);

        void onFinish();
    }

    WeReq(WeConfig config, String url) {
        this.config = config;
        this.url = url;
    }

    public WeReq bodyJson(Object body) {
        this.body = GSON.toJson(body);
        return this;
    }

    public <T> void execute(final Class<T> type, final WeCallback<T> callback) {
        main.post(() -> callback.onStart(this));
        log("--> POST " + url + " " + body);
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, body)).build();
        config.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, ERR_NETWORK, -1, e.getMessage(), e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String reply;
                try {
                    reply = response.body().string();
                } catch (IOException e) {
                    fail(callback, ERR_NETWORK, response.code(), e.getMessage(), e);
                    return;
                }
                log("<-- " + response.code() + " " + reply);
                if (!response.isSuccessful()) {
                    fail(callback, ERR_SERVER, response.code(), response.message(), null);
                    return;
                }
                T result;
                try {
                    result = GSON.fromJson(reply, type);
                } catch (JsonParseException e) {
                    fail(callback, ERR_LOCAL, response.code(), e.getMessage(), null);
                    return;
                }
                main.post(() -> {
                    callback.onSuccess(WeReq.this, result);
                    callback.onFinish();
                });
            }
        });
    }

    private void fail(WeCallback<?> callback, int errType, int code, String msg, IOException e) {
        main.post(() -> {
            callback.onFailed(this, errType, code, msg, e);
            callback.onFinish();
        });
    }

    private void log(String line) {
        if (config.logLevel == WeLog.Level.BODY) {
            Log.d(TAG, line);
        }
    }
}
