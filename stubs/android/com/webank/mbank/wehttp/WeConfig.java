/**
 * Stand-in for WeConfig of WeBank's WeHttp (com.webank.mbank.wehttp): a WeOkHttp's settings
 * (timeouts in seconds, log level), applied to its OkHttp client.
 */
package com.webank.mbank.wehttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class WeConfig {
    OkHttpClient client = new OkHttpClient();
    WeLog.Level logLevel = WeLog.Level.NONE;

    public WeConfig timeout(long connect, long read, long write) {
        client = client.newBuilder()
                .connectTimeout(connect, TimeUnit.SECONDS)
                .readTimeout(read, TimeUnit.SECONDS)
                .writeTimeout(write, TimeUnit.SECONDS)
                .build();
        return this;
    }

    public WeConfig log(WeLog.Level level) {
        logLevel = level;
        return this;
    }
}
