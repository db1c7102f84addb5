/**
 * Stand-in for WbFaceVerifyResult of the WeBank face SDK (com.webank.facelight.contants): the
 * outcome of a face verification. The stand-in SDK only ever reports failures, which carry the
 * error and no sign, rates or image.
 */
package com.webank.facelight.contants;

public class WbFaceVerifyResult {
    private final WbFaceError error;

    public WbFaceVerifyResult(WbFaceError error) {
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public WbFaceError getError() {
        return error;
    }

    public String getSign() {
        return null;
    }

    public String getLiveRate() {
        return null;
    }

    public String getSimilarity() {
        return null;
    }

    public String getUserImageString() {
        return null;
    }
}
