/**
 * Stand-in for WbCloudFaceVeirfyResultListener of the WeBank face SDK
 * (com.webank.facelight.listerners): the outcome of WbCloudFaceVerifySdk.startWbFaceVeirifySdk.
 */
package com.webank.facelight.listerners;

import com.webank.facelight.contants.WbFaceVerifyResult;

public interface WbCloudFaceVeirfyResultListener {

    void onFinish(WbFaceVerifyResult result);
}
