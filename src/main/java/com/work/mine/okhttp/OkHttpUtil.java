package com.work.mine.okhttp;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.work.mine.base.MyApp;
import com.work.mine.update.ProgressHelper;
import com.work.mine.update.UIProgressResponseListener;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtil {
    /**
     * The server's address; the system property "mine.server" points it elsewhere (the backend
     * stand-in on this machine in runs and tests).
     */
    public final static String DOMAIN_BASE = System.getProperty("mine.server", "https://server.example/app/");
    public final static String BASE_URL = DOMAIN_BASE + "api.do";

    public static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");

    /**
     * Read once, when the class is first loaded. MyApp.app must already be set by then, or loading
     * fails. Every request here shares this one client.
     */
    public static final OkHttpClient mOkHttpClient = MyApp.app.getOkHttpClient();

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static void enqueue(Request request, final Callback handler) {
        // Runs asynchronously. OkHttp calls the handler on one of its worker threads, not the UI
        // thread.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A body that is not valid JSON reaches the handler as a failure, and the response
                // is released whether or not the handler read it.
                try (Response r = response) {
                    handler.onResponse(call, r);
                } catch (JsonParseException e) {
                    handler.onFailure(call, new IOException(e));
                }
            }
        });
    }

    public static void get(String url, Callback handler) {
        // If building the request throws (for example, a malformed url), the exception is only
        // printed and the handler is never called.
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .get()//默认就是GET请求，可以不写
                    .build();
            enqueue(request, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载文件
     *
     * @param url 网址
     * @param map 传值
     * @param uiProgressResponseListener 监听进度条
     * @param callback 请求回调
     */
    public static void DownLoadFile(String url, Map<String, String> map, UIProgressResponseListener uiProgressResponseListener, Callback callback) {
        // This method has no try/catch, so a bad url throws to the caller.
        Request request = new Request.Builder().url(url)
                .get()//默认就是GET请求，可以不写
                .build();
        ProgressHelper.addProgressResponseListener(mOkHttpClient, uiProgressResponseListener)
                .newCall(request)
                .enqueue(callback);
    }


    /**
     * 上传
     * @param useBaseUrl 使用的URL
     * @param File       上传的文件对象
     * @param map        传递的字段
     * @param field      上传时的字段
     * @param handler    回调
     */
    public static void post(String useBaseUrl, File File, Map<String, String> map, String field, Callback handler) {
        Log.e("debug", "post url->" + useBaseUrl);
        try {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            multipartBuilder.setType(MultipartBody.FORM);
            if (map != null) {
                Set<String> keySet = map.keySet();
                for (String key : keySet) {
                    multipartBuilder.addFormDataPart(key, map.get(key));
                }
            }
            // With a null File and an empty or null map, build() throws because there are no
            // parts. The exception is caught and passed to the handler's onFailure.
            if (File != null) {
                // The part name comes from field and the filename from File.getName(). The part is
                // labelled with MEDIA_TYPE_MARKDOWN.
                multipartBuilder.addFormDataPart(field, File.getName(), RequestBody.create(MEDIA_TYPE_MARKDOWN, File));
            }
            MultipartBody multipart = multipartBuilder.build();
            Request request = new Request.Builder().url(useBaseUrl).post(multipart).build();
            enqueue(request, handler);
        } catch (Exception e) {
            e.printStackTrace();
            handler.onFailure(null, new IOException(e));
        }
    }

    /**
     * 上传JSON字符串
     * @param request
     * @param handler
     */
    public static void postB(String request, Callback handler) {
        try {
            Log.e("debug", "request->" + request);
            RequestBody body = RequestBody.create(JSON,request);
            Request request1 = new Request.Builder().url(BASE_URL).post(body).build();
            enqueue(request1, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 请求JSON字符串网络接口
     * @param request
     * @param handler
     */
    public static void post(String request, Callback handler) {
        try {
            Log.e("debug", "request->" + request);
            RequestBody body = RequestBody.create(JSON,request);
            Request request1 = new Request.Builder().url(BASE_URL).post(body).build();
            enqueue(request1, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建post请求对象
     * @param url
     * @param map 请求字段
     * @param handler
     */
    public static void post(String url, Map<String, String> map, Callback handler) {
        try {
            FormBody.Builder formBuilder = new FormBody.Builder();
            // A null map sends an empty form body.
            if (map != null) {
                Set<String> keySet = map.keySet();
                for (String key : keySet) {
                    formBuilder.add(key, map.get(key));
                }
            }
            Request request = new Request.Builder().url(url).post(formBuilder.build()).build();
            enqueue(request, handler);
        } catch (Exception e) {
            e.printStackTrace();
            handler.onFailure(null, new IOException(e));
        }
    }

    public static String getUrlBase() {
        return DOMAIN_BASE;
    }

    public static String getUploadUrlBase() {
        return DOMAIN_BASE;
    }
}
