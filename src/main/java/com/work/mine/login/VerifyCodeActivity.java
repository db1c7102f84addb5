/*
 * Lets a user finish signing in by entering a verification code for the phone number passed in the
 * "phone" extra. A 60-second countdown on the resend label starts when listeners are set up and
 * again after each successful resend, and the label is not clickable while it runs. When the code
 * view reports complete input, the timer is cancelled and the phone, code and device id go to
 * ApiHelper.signintwo. Replies to both requests are handled in handlerMessage, which on success
 * stores the user, starts the main screen and closes this one.
 */
package com.work.mine.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.work.mine.MainActivity;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.UserEbo;
import com.work.mine.entity.UserWrapper;
import com.work.mine.im.ImHelper;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;
import com.work.mine.widgets.VerifyCodeView;

public class VerifyCodeActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    public TextView tvBack;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.vcv_view)
    public VerifyCodeView vcvView;
    @BindView(R.id.tv_send)
    public TextView tvSend;

    /**
     * Used by setListener, the input listener, the send reply and onDestroy; each use null-checks
     * it because only setListener creates it.
     */
    public CountDownTimer countDownTimer;

    /**
     * Puts the number under the "phone" key that initView reads back.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public int layoutRes() {
        return R.layout.activity_verify_code;
    }

    @Override
    public void initView() {
        //设置状态栏透明
        Utils.setStatusBarFullTransparent(this);
        String phone = getIntent().getStringExtra("phone");
        tvPhone.setText(phone);
        vcvView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Stops the countdown once a full code is entered, so the resend label stops
                // updating during sign-in; a failed sign-in restores the label in handlerMessage.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                showLoadingDialog();
                // The code is read from the view at completion time, and the reply comes back as
                // SIGNIN_TWO through mHandler.
                ApiHelper.signintwo(phone, vcvView.getEditContent(), DeviceUtils.getUniqueDeviceId(), mHandler);
            }

            @Override
            public void invalidContent() {

            }
        });

    }

    @Override
    public void initData() {
        // Clears any current user while this screen is shown; a user is set again only after a
        // successful sign-in reply.
        MyApp.app.setUser(null);
    }

    @Override
    public void setListener() {
        Utils.setOnClickListeners(onClickListener, tvBack, tvSend);

        // Counts down 60 s in 1 s steps.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division floors the remaining milliseconds, e.g. 59400 ms shows "59s".
                tvSend.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvSend.setText(getString(R.string.str_resend));
                tvSend.setClickable(true);
            }
        };
        // Starts the first countdown immediately and blocks resend until it finishes.
        if (countDownTimer != null) {
            countDownTimer.start();
            tvSend.setClickable(false);
        }

    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_back:
                    finish();
                    break;
                case R.id.tv_send:
                    // Resends to the number shown in tvPhone, which initView filled from the
                    // extra; the reply comes back as SEND_MAS.
                    ApiHelper.sendmas(tvPhone.getText().toString(), "1", mHandler);
                    break;
            }
        }
    };

    @Override
    public void handlerMessage(Message msg) {
        // Dismissed for every reply type before branching, so a failed sign-in also clears the
        // loading dialog.
        dismissLoadingDialog();
        switch (msg.what) {
            // verification code sent
            case ApiHelper.SEND_MAS:
                ResultVo result1 = (ResultVo) msg.obj;
                // A result of 0 means success; any other value shows the server's note instead.
                if (result1.getResult() == 0) {
                    showMsg(getString(R.string.str_code_send));
                    if (countDownTimer != null) {
                        // Restarting begins a fresh 60 s count.
                        countDownTimer.start();
                        tvSend.setClickable(false);
                    }
                } else {
                    showMsg(result1.getResultNote());
                }
                break;
            // sign-in with verification code
            case ApiHelper.SIGNIN_TWO:
                ResultVo result2 = (ResultVo) msg.obj;
                if (result2.getResult() == 0) {
                    UserWrapper wrapper = (UserWrapper) result2.getDetail();
                    UserEbo user = wrapper.getUser();
                    // Saves the user as JSON under "sp_user" and then sets the same object on
                    // MyApp, so the stored copy and the in-memory user match.
                    SPUtils.getInstance().put("sp_user", ApiHelper.obj2Json(user));
                    MyApp.app.setUser(user);
                    MainActivity.start(context);
                    ImHelper.imLogin();
                    BusUtils.post("event_starter", BusUtils.NULL);
                    finish();
                } else {
                    showMsg(result2.getResultNote());
                    // The countdown was cancelled when input completed, so the label and click
                    // state must be reset here to allow a resend.
                    tvSend.setText(getString(R.string.str_resend));
                    tvSend.setClickable(true);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onTick and onFinish from touching tvSend after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
