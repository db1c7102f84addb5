/**
 * Stand-in for WbCloudFaceVerifySdk of the WeBank face SDK (com.webank.facelight.tools; shipped
 * only as local AARs). Face verification needs a camera and WeBank's identity service, neither of
 * which is here: login succeeds when the input data was given, and every verification then
 * finishes with a failed result (domain WBFaceErrorDomainNativeProcess). Never a pass. Listeners
 * are called on the main looper, as the SDK does after its network calls. Asked for its fail
 * page ("showFailPage"), it shows the failure's description as a toast.
 */
package com.webank.facelight.tools;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.ui.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private final Handler main = new Handler(Looper.getMainLooper());
    private InputData inputData;
    private boolean showFailPage;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** Reads the "inputData" entry of data; without it the login fails with a params error. */
    public void initSdk(Context context, Bundle data, WbCloudFaceVeirfyLoginListner listener) {
        inputData = data == null ? null : (InputData) data.getSerializable("inputData");
        showFailPage = data != null && data.getBoolean("showFailPage");
        if (inputData == null) {
            WbFaceError error = new WbFaceError("WBFaceErrorDomainParams", "11000", "传入参数为空",
                    "传入的 inputData 为空");
            main.post(() -> listener.onLoginFailed(error));
        } else {
            main.post(listener::onLoginSuccess);
        }
    }

    public void startWbFaceVeirifySdk(Context context, WbCloudFaceVeirfyResultListener listener) {
        WbFaceError error = inputData == null
                ? new WbFaceError("WBFaceErrorDomainNativeProcess", "41013", "初始化 SDK 异常",
                        "WbCloudFaceVerifySdk 未被初始化")
                : new WbFaceError("WBFaceErrorDomainNativeProcess", "41003", "无法使用相机",
                        "本机没有相机，也没有刷脸核身服务");
        if (showFailPage) {
            Toast.makeText(context, error.getDesc(), Toast.LENGTH_LONG).show();
        }
        main.post(() -> listener.onFinish(new WbFaceVerifyResult(error)));
    }

    /** What a verification is for: the face id, order, app and user, signed by the app's server. */
    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId,
                String openApiAppVersion, String openApiNonce, String openApiUserId,
                String openApiSign, FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }
}
