/*
 * Runs the face-verification step of a multi-page authentication flow. A click on the commit
 * button checks the name and ID number held by BasicAuthActivity, then asks ApiHelper for a
 * signature, and the reply comes back through handlerMessage. The signature, together with the
 * nonce stored from that reply, feeds getFaceId, which requests a faceId over the WeOkHttp client
 * and hands it to openCloudFaceService to log in to WbCloudFaceVerifySdk and start the scan. A
 * successful scan triggers a second ApiHelper call, and a successful reply makes the activity show
 * page 3. The option fields, name, id and nonce are state shared across these steps, so initView
 * must run before any click.
 */
package com.work.mine.home;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.tools.IdentifyCardValidate;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.mbank.wehttp.WeLog;
import com.webank.mbank.wehttp.WeOkHttp;
import com.webank.mbank.wehttp.WeReq;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.FaceSign;
import com.work.mine.entity.ResultVo;
import com.work.mine.faceverify.GetFaceId;
import com.work.mine.okhttp.ApiHelper;

import java.io.IOException;

public class BasicAuthStepFaceFragment  extends BaseFragment {

    @BindView(R.id.bt_commit)
    public Button btCommit;

    /**
     * HTTP client that getFaceId sends the faceId request through; initHttp sets its timeouts and
     * logging.
     */
    public WeOkHttp myOkHttp = new WeOkHttp();
    /**
     * Passed as the last InputData argument when openCloudFaceService initialises the SDK.
     */
    public String keyLicence = "YOUR_KEY_LICENCE";
    /**
     * Set by checkOnId, either from the activity's auth info or to empty strings when no check is
     * needed, and read by getFaceId as the request's name and idNo.
     */
    public String name;
    public String id;
    /**
     * Random number taken from the FACE_SIGN reply; openCloudFaceService reads it, so
     * handlerMessage stores it before calling getFaceId.
     */
    public String nonce = "";

    /**
     * SDK display options, all assigned in setListeners and copied into the bundle by
     * openCloudFaceService; isShowSuccess and isShowFail also decide whether this fragment shows
     * its own toast after a scan.
     */
    public String color;
    public boolean isShowSuccess;
    public boolean isShowFail;
    public boolean isRecordVideo;
    public boolean isPlayVoice;
    public boolean isEnableCloseEyes;
    /**
     * Chooses the comparison path: "idCard" validates and sends name and ID, "sourceImage" also
     * sends a photo, and "none" skips the faceId request.
     */
    public String compareType;
    @Override
    public int layoutId() {
        return R.layout.fragment_basic_auth_step_face;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView(View view) {
        // Both calls must finish before the first click, because setListeners assigns compareType
        // and checkOnId dereferences it.
        initHttp();
        setListeners();
    }

    @Override
    public void initData() {

    }

    @Override
    public void handlerMessage(Message msg) {
        // The loading dialog opened before each ApiHelper call is closed on any reply, even one
        // that the activity check below then discards.
        dismissLoadingDialog();
        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        ResultVo resultVo;
        switch (msg.what) {
            case ApiHelper.FACE_SIGN:
                resultVo = (ResultVo) msg.obj;
                // A result of 0 means success; any other value shows the server's note as a toast.
                if (resultVo.getResult() == 0) {
                    FaceSign faceSign = (FaceSign) resultVo.getDetail();
                    String sign = faceSign.getSign();
                    // The nonce is stored even when sign is empty, but no faceId request starts
                    // without a sign.
                    nonce = faceSign.getRandnumber();
                    if (TextUtils.isEmpty(sign)) {
                        showToast("获取签名失败");
                        return;
                    }
                    getFaceId(FaceVerifyStatus.Mode.ACT, sign);
                } else {
                    showToast(resultVo.getResultNote());
                }
                break;
            // Both auth replies move the activity to page 3 on success; the instanceof check
            // leaves any other host activity untouched.
            case ApiHelper.AUTH_V1:
            case ApiHelper.AUTH_FACE:
                resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() == 0) {
                    if (getActivity() != null && getActivity() instanceof BasicAuthActivity) {
                        BasicAuthActivity activity = (BasicAuthActivity) getActivity();
                        activity.showPage(3);
                    }
                } else {
                    showToast(resultVo.getResultNote());
                }
                break;
        }
    }

    /**
     * Mode labels that only reach the log; the click handler always passes the first one.
     */
    public static final String DATA_MODE_ACT_DESENSE = "data_mode_act_desense";
    public static final String DATA_MODE_REFLECT_DESENSE = "data_mode_reflect_desense";

    @OnClick({R.id.bt_commit})
    public void onViewClicked() {
        checkOnId(DATA_MODE_ACT_DESENSE);
    }

    /**
     * Does nothing while the activity is missing, finishing or destroyed.
     */
    private void checkOnId(String dataMode) {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            if (compareType.equals("idCard")) {
                BasicAuthActivity activity = (BasicAuthActivity) getActivity();
                BasicAuthActivity.AuthInfo authInfo = activity.authInfo;
                // Name and ID come from the host activity's authInfo, so this branch requires
                // BasicAuthActivity as the host.
                name = authInfo.ming;
                id = authInfo.no;

                if (name == null || name.length() == 0) {
                    Toast.makeText(getActivity(), "用户姓名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (id == null || id.length() == 0) {
                    Toast.makeText(getActivity(), "用户证件号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A lowercase check character is uppercased first, so an ID ending in "x" is
                // validated and sent as one ending in "X".
                if (id.contains("x")) {
                    id = id.replace('x', 'X');
                }
                new IdentifyCardValidate();
                String effId = IdentifyCardValidate.validate_effective(id);
                // The ID passes only if validate_effective returns exactly the same string; any
                // other return shows an error toast and stops here.
                if (!effId.equals(id)) {
                    Toast.makeText(getActivity(), "用户证件号错误", Toast.LENGTH_SHORT).show();
                } else {
                    Log.i(TAG, "Param right!");
                    Log.i(TAG, "Called Face Verify Sdk MODE=" + dataMode);
                    showLoadingDialog();
                    // The signature reply is handled in handlerMessage under ApiHelper.FACE_SIGN,
                    // which continues the flow.
                    ApiHelper.facecorebodysign(MyApp.app.getUserId(),this.mHandler);

                }
            } else {
                // Other compare types skip validation and clear name and id, so getFaceId sends
                // empty values.
                Log.i(TAG, "No need check Param!");
                name = "";
                id = "";
                Log.i(TAG, "Called Face Verify Sdk!" + dataMode);
                showLoadingDialog();
                ApiHelper.facecorebodysign(MyApp.app.getUserId(),this.mHandler);

            }
        }
    }

    /**
     * Sets the SDK display options and compareType "idCard"; it runs from initView, so these hold
     * their values before any click.
     */
    private void setListeners() {
        color = "black";
        isShowSuccess = false;
        isShowFail = true;
        isRecordVideo = false;
        isPlayVoice = true;
        isEnableCloseEyes = false;
        compareType = "idCard";
    }

    public static final String TAG = "FaceVerifyDemoActivity";

    // 初始化http服务
    private void initHttp() {
        // Sets all three timeout values to 20 and turns request logging off.
        myOkHttp.config()
                .timeout(20, 20, 20)
                .log(WeLog.Level.NONE);
    }

    /**
     * 申请faceId，成功后拉起刷脸sdk
     *
     * @param mode
     */
    public void getFaceId(final FaceVerifyStatus.Mode mode, final String sign) {
        Log.d(TAG, "start getFaceId");
        // The order number is a prefix plus the current time in milliseconds, so a time of 1234
        // gives "testReflect1234"; the same value goes into both the faceId request and the SDK
        // input.
        final String order = "testReflect" + System.currentTimeMillis();
        final String appId = "YOUR_WEBANK_APP_ID";
        final String version = "1.0.0";
        // When the system property mine.faceid.url is set, it overrides the default endpoint.
        String url = System.getProperty("mine.faceid.url", "https://idasc.webank.com/api/server/getfaceid");

        // With compareType "none" no faceId is needed, so the SDK starts with an empty one.
        if (compareType.equals("none")) {
            // 仅活体检测不需要faceId
            Log.d(TAG, "仅活体检测不需要faceId，直接拉起sdk");
            openCloudFaceService(mode, appId, order, sign, "");
            return;
        }
        Log.d(TAG, "get faceId url=" + url);
        GetFaceId.GetFaceIdParam getFaceIdParam = new GetFaceId.GetFaceIdParam();
        getFaceIdParam.orderNo = order;
        getFaceIdParam.webankAppId = appId;
        getFaceIdParam.version = version;
        getFaceIdParam.userId = MyApp.app.getUserId();
        getFaceIdParam.sign = sign;

        if (compareType.equals("idCard")) {
            Log.d(TAG, "身份证对比" + url);
            //身份证对比
            getFaceIdParam.name = name;
            getFaceIdParam.idNo = id;

        }
        // The sourceImage path sets name and ID as idCard does, and adds a source photo and its
        // type.
        if (compareType.equals("sourceImage")) {
            Log.d(TAG, "自带对比源" + url);
            //自带比对源
            getFaceIdParam.name = name;
            getFaceIdParam.idNo = id;
            getFaceIdParam.sourcePhotoStr = "此处请输入对比源图片base64 String";
            getFaceIdParam.sourcePhotoType = "此处请输入对比源图片类型";
        }

        // The failure callback and each unusable success reply call dismissLoadingDialog and show
        // a toast; only code "0" with a non-empty faceId goes on to openCloudFaceService.
        GetFaceId.requestExec(myOkHttp, url, getFaceIdParam,
                new WeReq.WeCallback<GetFaceId.GetFaceIdResponse>() {
                    @Override
                    public void onFailed(WeReq weReq, int i, int retCode, String retMsg, IOException e) {
                        dismissLoadingDialog();
                        Log.d(TAG, "faceId请求失败:" + "code=" + retCode + ",message=" + retMsg);
                        // The toast is skipped when the activity is gone or closing.
                        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                            Toast.makeText(getActivity(), "登录异常(faceId请求失败:" + "code=" + retCode + ",message=" + retMsg + ")",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(WeReq weReq) {

                    }

                    @Override
                    public void onSuccess(WeReq weReq, GetFaceId.GetFaceIdResponse getFaceIdResponse) {
                        if (getFaceIdResponse != null) {
                            // A code other than "0" is reported with the server's code and msg.
                            if (getFaceIdResponse.code.equals("0")) {
                                if (getFaceIdResponse.result != null) {
                                    String faceId = getFaceIdResponse.result.faceId;
                                    if (!TextUtils.isEmpty(faceId)) {
                                        Log.d(TAG, "faceId请求成功:" + faceId);
                                        openCloudFaceService(mode, appId, order, sign, faceId);
                                    } else {
                                        dismissLoadingDialog();
                                        Log.e(TAG, "faceId为空");
                                        if (getActivity() != null) Toast.makeText(getActivity(), "登录异常(faceId为空)",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    dismissLoadingDialog();
                                    Log.e(TAG, "faceId请求失败:" + "getFaceIdResponse result is null.");
                                    if (getActivity() != null) Toast.makeText(getActivity(), "登录异常(faceId请求失败:" + "getFaceIdResponse result is null)",
                                            Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                dismissLoadingDialog();
                                Log.e(TAG, "faceId请求失败:" + "code=" + getFaceIdResponse.code + "msg=" + getFaceIdResponse.msg);
                                if (getActivity() != null) Toast.makeText(getActivity(), "登录异常(faceId请求失败:" + "code=" + getFaceIdResponse.code + "msg=" + getFaceIdResponse.msg + ")",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            dismissLoadingDialog();
                            Log.e(TAG, "faceId请求失败:" + "getFaceIdResponse is null.");
                            if (getActivity() != null) Toast.makeText(getActivity(), "登录异常(faceId请求失败:" + "getFaceIdResponse is null)",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });


    }

    //拉起人脸识别核身
    public void openCloudFaceService(FaceVerifyStatus.Mode mode, String webankAppId,
                                     String order, String sign, String faceId) {

        // The bundle carries InputData (faceId, order, app ID, version, the stored nonce, user ID,
        // sign, mode and keyLicence) plus the display options under fixed keys.
        Bundle bundle = new Bundle();
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(faceId,
                order, webankAppId, "1.0.0", nonce, MyApp.app.getUserId(), sign, mode,
                keyLicence);
        bundle.putSerializable("inputData", inputData);
        bundle.putBoolean("showSuccessPage", isShowSuccess);
        bundle.putBoolean("showFailPage", isShowFail);
        bundle.putString("colorMode", color);
        bundle.putBoolean("videoUpload", isRecordVideo);
        bundle.putBoolean("enableCloseEyes", isEnableCloseEyes);
        bundle.putBoolean("playVoice", isPlayVoice);
        bundle.putString("compareType", compareType);

        // Login runs first; only onLoginSuccess closes the loading dialog and starts the face
        // scan.
        WbCloudFaceVerifySdk.getInstance().initSdk(getActivity(), bundle, new WbCloudFaceVeirfyLoginListner() {
            @Override
            public void onLoginSuccess() {
                Log.i(TAG, "onLoginSuccess");
                dismissLoadingDialog();
                WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(getActivity(), new WbCloudFaceVeirfyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        // Results that arrive after the activity has closed are ignored, and
                        // nothing is sent to the server.
                        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                            if (result != null) {
                                if (result.isSuccess()) {
                                    Log.d(TAG, "刷脸成功! liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());
                                    // The toast appears only when the same flag passed as
                                    // showSuccessPage is off.
                                    if (!isShowSuccess) {
                                        Toast.makeText(getActivity(), "刷脸成功", Toast.LENGTH_SHORT).show();
                                    }

                                    // A successful scan is reported to the server through
                                    // mHandler, the same handler used for the signature request.
                                    showLoadingDialog();
                                    ApiHelper.authenticationlvface(MyApp.app.getUserId(),mHandler);


                                } else {
                                    WbFaceError error = result.getError();
                                    if (error != null) {
                                        Log.d(TAG, "刷脸失败！domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc="
                                                + error.getDesc() + ";reason=" + error.getReason());
                                        // Compare-server failures also log liveRate and
                                        // similarity.
                                        if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                                            Log.d(TAG, "对比失败，liveRate=" + result.getLiveRate()
                                                    + "; similarity=" + result.getSimilarity());

                                        }
                                        // Mirrors the success case: the toast appears only when
                                        // the flag passed as showFailPage is off.
                                        if (!isShowFail) {
                                            Toast.makeText(getActivity(), "刷脸失败!" + error.getDesc(), Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Log.e(TAG, "sdk返回error为空！");
                                    }
                                }
                            } else {
                                Log.e(TAG, "sdk返回结果为空！");
                            }
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                Log.i(TAG, "onLoginFailed!");
                dismissLoadingDialog();
                if (error != null) {
                    Log.d(TAG, "登录失败！domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc="
                            + error.getDesc() + ";reason=" + error.getReason());
                    // Parameter-domain errors get their own message; every other domain gets the
                    // generic login-failure text.
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        Toast.makeText(getActivity(), "传入参数有误！" + error.getDesc(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "登录刷脸sdk失败！" + error.getDesc(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e(TAG, "sdk返回error为空！");
                }
            }
        });
    }
}
