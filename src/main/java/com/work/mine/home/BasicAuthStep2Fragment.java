/*
 * Drives the payment step of a verification flow: on load it fetches server switches saying which
 * payment channels are enabled, lets the user tick one of three channel images, and on the pay
 * button asks the server to create an order for the chosen channel. Server replies arrive in
 * handlerMessage, which launches a WeChat PayReq, the Alipay SDK, or the manual-payment screen.
 * Alipay results come back from a worker thread through mPayHandler and trigger a transaction
 * query. WeChat results are checked through the static checkWechatPayResult, which relies on
 * staticHandler having been set when the pay button was pressed. A query reply with status "1"
 * moves the host BasicAuthActivity to page 4.
 */
package com.work.mine.home;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ArtifPassage;
import com.work.mine.entity.OnoffInfo;
import com.work.mine.entity.OrderInfo;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.TransactionStatus;
import com.work.mine.entity.UnifyOrder;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.okhttp.WeakHandler;
import com.work.mine.utils.Utils;
import com.work.mine.utils.WechatShareManager;

import java.util.Map;

public class BasicAuthStep2Fragment extends BaseFragment {

    @BindView(R.id.cb1)
    public ImageView cb1;
    @BindView(R.id.cb2)
    public ImageView cb2;
    @BindView(R.id.cb3)
    public ImageView cb3;
    @BindView(R.id.btn_pay)
    public Button btnPay;
    /**
     * Selected channel: 0 means none yet, 1 Alipay, 2 WeChat, 3 manual; set only by the tick
     * handlers and read when the pay button is clicked.
     */
    public int payType = 0;

    /**
     * The what code that tags the Alipay result posted from the worker thread; only mPayHandler
     * checks for it.
     */
    public static final int SDK_PAY_FLAG = 1;
    /**
     * Static so checkWechatPayResult, which has no fragment instance, can send the order-query
     * reply to this fragment's handler; it is assigned when WeChat pay starts and cleared in
     * onDestroy.
     */
    public static WeakHandler staticHandler;

    /**
     * Channel switches from the server; stays null until the ON_OFF_INFO reply succeeds, and while
     * null every channel tick is refused with the not-supported toast.
     */
    public OnoffInfo onoffInfo;

    @Override
    public int layoutId() {
        return R.layout.fragment_basic_auth_step2;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        // The loading dialog opened here is dismissed at the top of handlerMessage, whichever
        // reply arrives.
        showLoadingDialog();
        ApiHelper.onoffinfo(mHandler);
    }

    @Override
    public void handlerMessage(Message msg) {
        dismissLoadingDialog();
        // Replies can arrive after the user has left the screen; returning here skips UI work on a
        // finishing activity, after the loading dialog has already been dismissed.
        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        switch (msg.what) {
            // Copies each field of the server-made unified order into a WeChat PayReq and hands it
            // to the share manager; the payment outcome is not read here but checked later through
            // checkWechatPayResult.
            case ApiHelper.UNIFYED_ORDER:
                ResultVo resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() == 0) {
                    UnifyOrder unifyOrder = (UnifyOrder) resultVo.getDetail();
                    PayReq request = new PayReq();
                    request.appId = unifyOrder.getAppid();
                    request.partnerId = unifyOrder.getPartnerid();
                    request.prepayId = unifyOrder.getPrepayid();
                    request.packageValue = unifyOrder.getPackage_();
                    request.nonceStr = unifyOrder.getNoncestr();
                    request.timeStamp = unifyOrder.getTimestamp();
                    request.sign = unifyOrder.getSign();
                    WechatShareManager.getInstance(context).wechatPay(request);
                } else {
                    showToast(resultVo.getResultNote());
                }
                break;
            // Both the post-Alipay transaction query and the post-WeChat order query carry a
            // TransactionStatus; only status "1" advances to page 4, while any other status or a
            // non-zero result shows the server's note.
            case ApiHelper.TRANSACTION_INQUERY:
            case ApiHelper.ORDER_QUERY:
                ResultVo transactionResultVo = (ResultVo) msg.obj;
                if (transactionResultVo.getResult() == 0) {
                    TransactionStatus transactionStatus = (TransactionStatus) transactionResultVo.getDetail();
                    if ("1".equals(transactionStatus.getStatus())) {
                        if (null != getActivity() && getActivity() instanceof BasicAuthActivity) {
                            ((BasicAuthActivity) getActivity()).showPage(4);
                        }
                    } else {
                        showToast(transactionResultVo.getResultNote());
                    }
                } else {
                    showToast(transactionResultVo.getResultNote());
                }
                break;
            // The server returns a signed order string, which payV2 passes to the Alipay SDK; an
            // empty string makes payV2 return without paying.
            case ApiHelper.ORDER_INFO:
                ResultVo aliPayOrderResultVo = (ResultVo) msg.obj;
                if (aliPayOrderResultVo.getResult() == 0) {
                    OrderInfo orderInfo = (OrderInfo) aliPayOrderResultVo.getDetail();
                    payV2(orderInfo.getOrderinfo());
                } else {
                    showToast(aliPayOrderResultVo.getResultNote());
                }
                break;
            // Stores the channel switches read by the tick handlers; on failure onoffInfo keeps
            // its previous value.
            case ApiHelper.ON_OFF_INFO:
                ResultVo resultVo1 = (ResultVo) msg.obj;
                if (resultVo1.getResult() == 0) {
                    onoffInfo = (OnoffInfo) resultVo1.getDetail();
                } else {
                    showToast(resultVo1.getResultNote());
                }
                break;
            // Manual channel: opens ManualPayActivity with the data the server returned instead of
            // calling a payment SDK.
            case ApiHelper.ARTIFICAL_PASSAGE:
                ResultVo passageResultVo = (ResultVo) msg.obj;
                if (passageResultVo.getResult() == 0) {
                    ArtifPassage passage = (ArtifPassage) passageResultVo.getDetail();
                    ManualPayActivity.start(context, passage.getData());
                } else {
                    showToast(passageResultVo.getResultNote());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setListener() {
        // One listener serves the three channel images and the pay button, dispatching on view id.
        Utils.setOnClickListeners(onClickListener, cb1, cb2, cb3, btnPay);
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cb1:
                    // A channel can be picked only when its server switch reads exactly "ON";
                    // picking it shows it checked and the other two unchecked, so the images track
                    // payType.
                    if (null != onoffInfo && "ON".equals(onoffInfo.getAndroidalipay())) {
                        payType = 1;
                        cb1.setImageResource(R.mipmap.checked);
                        cb2.setImageResource(R.mipmap.checkbox);
                        cb3.setImageResource(R.mipmap.checkbox);
                    } else {
                        showToast("暂不支持");
                    }
                    break;
                case R.id.cb2:
                    if (null != onoffInfo && "ON".equals(onoffInfo.getAndroidwechat())) {
                        payType = 2;
                        cb1.setImageResource(R.mipmap.checkbox);
                        cb2.setImageResource(R.mipmap.checked);
                        cb3.setImageResource(R.mipmap.checkbox);
                    } else {
                        showToast("暂不支持");
                    }
                    break;
                case R.id.cb3:
                    if (null != onoffInfo && "ON".equals(onoffInfo.getAndroidartificial())) {
                        payType = 3;
                        cb1.setImageResource(R.mipmap.checkbox);
                        cb2.setImageResource(R.mipmap.checkbox);
                        cb3.setImageResource(R.mipmap.checked);
                    } else {
                        showToast("暂不支持");
                    }
                    break;
                case R.id.btn_pay:
                    // Each channel first asks the server for an order, and the SDK or screen opens
                    // only when the matching reply reaches handlerMessage; for WeChat the handler
                    // is also published in staticHandler first so the later result check reaches
                    // this fragment. With payType 0 nothing is requested.
                    if (payType == 2) {
                        //微信支付
                        staticHandler = mHandler;
                        showLoadingDialog();
                        ApiHelper.unifiedorder(MyApp.app.getUserId(),mHandler);
                    } else if (payType == 1) {
                        showLoadingDialog();
                        //支付宝

                        ApiHelper.orderinfo(MyApp.app.getUserId(),mHandler);
                    } else if (payType == 3) {
                        showLoadingDialog();
                        //人工
                        ApiHelper.artificialpassage(MyApp.app.getUserId(), mHandler);
                    } else {
                        showToast("请选择支付方式");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sends the order query for the current user to the handler of the fragment that last started
     * a WeChat payment; the reply is handled in handlerMessage under ORDER_QUERY.
     */
    public static void checkWechatPayResult(){
        ApiHelper.orderquery(MyApp.app.getUserId(), staticHandler);
    }

    @Override
    public void onDestroy() {
        // Cleared before the superclass teardown so the static field stops holding this fragment's
        // handler.
        staticHandler = null;
        super.onDestroy();
    }

    /**
     * 支付宝支付业务
     */
    public void payV2(final String orderInfo) {
        // A null or empty order string means there is nothing to pay, so no thread is started.
        if (TextUtils.isEmpty(orderInfo)) {
            return;
        }

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow finishes, which is why this runs on its own
                // thread; the result map is posted to mPayHandler rather than handled here, since
                // views must be touched on the handler's thread.
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mPayHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


    /**
     * Handler() with no looper binds to the looper of the thread that constructs the fragment, so
     * the Alipay result is processed there rather than on the worker thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler mPayHandler = new Handler() {

        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> rawResult = (Map<String, String>) msg.obj;
                    String resultStatus = null;
                    String resultInfo = null; // 同步返回需要验证的信息
                    String memo = null;
                    // Picks the three known keys out of the SDK result; a null map leaves them all
                    // null, which falls through to the failure toast.
                    if (rawResult != null) {
                        for (String key : rawResult.keySet()) {
                            if (TextUtils.equals(key, "resultStatus")) {
                                resultStatus = rawResult.get(key);
                            } else if (TextUtils.equals(key, "result")) {
                                resultInfo = rawResult.get(key);
                            } else if (TextUtils.equals(key, "memo")) {
                                memo = rawResult.get(key);
                            }
                        }
                    }
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtils.d("支付成功");
                        //支付成功之后，去查询转账状态
                        ApiHelper.transactioninquiry(MyApp.app.getUserId(),mHandler);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showShort("认证支付已取消");
                    } else {
                        ToastUtils.showShort("认证支付失败");
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

}
