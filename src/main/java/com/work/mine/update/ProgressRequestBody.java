/*
 * Wraps another OkHttp RequestBody, passing its content type and length straight through, and
 * reports upload progress to a ProgressRequestListener as the body's bytes pass through a counting
 * sink.
 */
package com.work.mine.update;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;


public class ProgressRequestBody extends RequestBody {

    public final RequestBody requestBody;
    public final ProgressRequestListener progressListener;
    public BufferedSink bufferedSink;

    public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each writeTo counts through a new sink over the sink that it is given.
        bufferedSink = Okio.buffer(sink(sink));

        requestBody.writeTo(bufferedSink);

        // Flushing pushes bytes still held in the buffer into the counting sink; without it the
        // last writes might never be counted, and the listener could miss the done report.
        bufferedSink.flush();
    }

    // Wraps the sink so every write reports upload progress to the listener
    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0L;
            long contentLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is read on the first write and then cached. Example: a 1000-byte body
                // written as 600 then 400 reports (600, 1000, false), then (1000, 1000, true). If
                // the length is unknown (-1), done never becomes true.
                if (contentLength == 0) {
                    contentLength = contentLength();
                }
                bytesWritten += byteCount;
                progressListener.onRequestProgress(bytesWritten, contentLength, bytesWritten == contentLength);
            }
        };
    }
}
