/**
 * Stand-in for WeOkHttp of WeBank's WeHttp (com.webank.mbank.wehttp): an HTTP client over OkHttp
 * whose requests (WeReq) post JSON and hand the JSON reply, parsed, to a callback.
 */
package com.webank.mbank.wehttp;

public class WeOkHttp {
    private final WeConfig config = new WeConfig();

    public WeConfig config() {
        return config;
    }

    public WeReq post(String url) {
        return new WeReq(config, url);
    }
}
