/**
 * Stand-in for WbCloudFaceVeirfyLoginListner of the WeBank face SDK (com.webank.facelight.listerners;
 * spelling as in the SDK): the outcome of WbCloudFaceVerifySdk.initSdk.
 */
package com.webank.facelight.listerners;

import com.webank.facelight.contants.WbFaceError;

public interface WbCloudFaceVeirfyLoginListner {

    void onLoginSuccess();

    void onLoginFailed(WbFaceError error);
}
