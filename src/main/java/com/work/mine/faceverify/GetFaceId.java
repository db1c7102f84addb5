package com.work.mine.faceverify;

import com.webank.mbank.wehttp.WeOkHttp;
import com.webank.mbank.wehttp.WeReq;

/**
 * Asks the face-verification server for a faceId: the order, the user and whom to compare the
 * face with (ID card name and number, or a source photo), signed by the app's server.
 */
public class GetFaceId {

    /** Posts param as JSON to url; the reply comes to callback on the main thread. */
    public static void requestExec(WeOkHttp okHttp, String url, GetFaceIdParam param,
            WeReq.WeCallback<GetFaceIdResponse> callback) {
        okHttp.post(url).bodyJson(param).execute(GetFaceIdResponse.class, callback);
    }

    public static class GetFaceIdParam {
        public String orderNo;
        public String webankAppId;
        public String version;
        public String userId;
        public String sign;
        public String name;
        public String idNo;
        public String sourcePhotoStr;
        public String sourcePhotoType;
    }

    /** code "0" means success, and then result holds the faceId. */
    public static class GetFaceIdResponse {
        public String code;
        public String msg;
        public Result result;
    }

    public static class Result {
        public String faceId;
    }
}
