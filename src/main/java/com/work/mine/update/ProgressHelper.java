/*
 * Wraps each network response's body in ProgressResponseBody. It counts bytes as the caller reads
 * them and reports the running total, the content length and whether the end was reached. Reports
 * come only as the body is consumed, on whatever thread reads it; UIProgressResponseListener moves
 * them to the main thread.
 */
package com.work.mine.update;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Adds download progress reporting to an OkHttp client.
 */
public class ProgressHelper {

    /**
     * A copy of client (sharing its pool and settings) whose response bodies report each read to
     * listener, the last call with done set.
     */
    public static OkHttpClient addProgressResponseListener(OkHttpClient client, final ProgressResponseListener listener) {
        // As a network interceptor, it wraps the body as it comes from the network.
        return client.newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                return response.newBuilder()
                        .body(new ProgressResponseBody(response.body(), listener))
                        .build();
            }
        }).build();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressResponseListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressResponseListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            // OkHttp gives -1 when the length is unknown, and the listener then receives -1 too.
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The source is built once and reused, so total keeps counting across calls; a new one
            // would restart at 0.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long total = 0L;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // The -1 at the end is not added: reads of 8192, 8192, 100 and then -1
                        // give totals 8192, 16384, 16484 and 16484.
                        total += read == -1 ? 0 : read;
                        // The listener is called on every read, including the final -1, which has
                        // done set.
                        listener.onResponseProgress(total, body.contentLength(), read == -1);
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
