/*
 * Shows a random background during a three-second countdown and, for a logged-in user, signs in
 * again with saved credentials; when the countdown ends it picks the next screen from the reply.
 * handlerMessage only stores the reply in userRet, and the timer's onFinish reads it. No saved
 * login, or no reply yet, leads to MainActivity. Result 0 stores the user and starts IM login;
 * result 324 clears the saved user and opens a new login; any other result opens the login screen.
 */
package com.work.mine.login;

import android.os.CountDownTimer;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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

import java.util.Random;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.bg)
    public ImageView bg;
    public CountDownTimer countDownTimer;
    @BindView(R.id.tv1)
    public TextView tv1;
    /**
     * Five background images; initView picks one at random.
     */
    public int[] pics = {R.mipmap.adv_jd, R.mipmap.adv_meituan, R.mipmap.adv_pdd, R.mipmap.adv_tmall,R.mipmap.alipay_s};
    /**
     * Set only by handlerMessage and read only when the countdown finishes.
     */
    public ResultVo<UserWrapper> userRet;

    @Override
    public void handlerMessage(Message msg) {
        dismissLoadingDialog();
        switch (msg.what) {
            // SIGNIN falls through to QUERY_USER, so both replies are stored the same way.
            case ApiHelper.SIGNIN:

            case ApiHelper.QUERY_USER:
                userRet = (ResultVo<UserWrapper>) msg.obj;
                break;
        }
    }

    @Override
    public void initData() {
        if (MyApp.app.hasLogin()) {
            // Signs in with the stored country code and user name joined by "-", the same account
            // format used at registration, plus this device's id.
            String device = DeviceUtils.getUniqueDeviceId();
            ApiHelper.signin(SPUtils.getInstance().getString("country_code") + "-" + SPUtils.getInstance().getString("user_name"), SPUtils.getInstance().getString("sp_abcd"),
                    device, mHandler);
        }
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
    }

    @Override
    public void initView() {
        // nextInt(pics.length) returns 0 to 4 for the five images, so the index is always valid.
        int i = new Random().nextInt(pics.length);
        bg.setImageResource(pics[i]);
    }

    @Override
    public int layoutRes() {
        return R.layout.acitvity_splash;
    }

    @Override
    public void onDestroy() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void setListener() {
        // Counts 3,000 ms in 1,000 ms steps. Adding 1 rounds the seconds up, so 2,400 ms left
        // shows "3s".
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // tv1 is null after unbind, so these callbacks do nothing once the views are
                // released.
                if (null != tv1) {
                    tv1.setText(millisUntilFinished / 1000 + 1 + "s");
                }
            }

            @Override
            public void onFinish() {
                if (null != tv1) {
                    tv1.setVisibility(View.INVISIBLE);
                    // userRet is still null when no login was saved or no reply arrived in time;
                    // both cases go to MainActivity.
                    if (null != userRet) {
                        if (userRet.getResult() == 0) {
                            UserEbo user = userRet.getDetail().getUser();
                            if (null != user) {
                                MyApp.app.setUser(user);
                                ImHelper.imLogin();
                            }
                            MainActivity.start(context);
                            finish();
                        } else if (userRet.getResult() == 324) {
                            showMsg(userRet.getResultNote());
                            MyApp.app.setUser(null);
                            SPUtils.getInstance().put("sp_user", "");
                            LoginActivity.startNew(context);
                            finish();
                        } else {
                            LoginActivity.start(context);
                            finish();
                        }
                    } else {
                        MainActivity.start(context);
                        finish();
                    }
                }
            }
        };
        countDownTimer.start();
    }
}
