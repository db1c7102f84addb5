/*
 * Resets a forgotten password. The user enters a phone number, an SMS code and the new password
 * twice, and can pick a country code; the screen then calls ApiHelper, whose replies come back
 * through handlerMessage. The send button is disabled while a code request is pending. After a
 * successful send, a 60-second countdown relabels the button until it can be pressed again. The
 * countdown built in setListener is started or cancelled by handlerMessage and cancelled by
 * onDestroy; while it is null those calls are skipped.
 */
package com.work.mine.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sahooz.library.Country;
import com.sahooz.library.PickActivity;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.bt_commit)
    public Button btCommit;
    /**
     * Shared by setListener, which builds it, handlerMessage, which starts or cancels it, and
     * onDestroy, which cancels it; it is null until setListener has run.
     */
    public CountDownTimer countDownTimer;
    @BindView(R.id.bt_send)
    public Button btSend;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_pwd)
    public EditText etPwd;
    @BindView(R.id.et_pwd_again)
    public EditText etPwdAgain;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_country)
    public TextView tvCountry;

    /**
     * Opens this screen with the given phone text, which initView copies into the phone field.
     */
    public static void start(Context context, String phone) {
        final Intent starter = new Intent(context, ForgetPasswordActivity.class);
        starter.putExtra("phone", phone);
        context.startActivity(starter);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
    }

    @Override
    public void initView() {
        String phone = getIntent().getStringExtra("phone");
        etPhone.setText(phone);
    }

    @OnClick({R.id.bt_commit, R.id.bt_send, R.id.iv_back, R.id.tv_country})
    public void handleClick(View v) {
        switch (v.getId()) {
            case R.id.bt_commit:
                // Checks run in order and stop at the first failure: phone, code, a password of at
                // least 6 characters, then an exact match with the repeated password.
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showMsg(getString(R.string.str_input_phone));
                    return;
                }
                String code = etCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showMsg(getString(R.string.str_input_code));
                    return;
                }
                String pwd = etPwd.getText().toString();
                if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
                    showMsg("请输入6-20位字母、数字");
                    return;
                }
                String pwd2 = etPwdAgain.getText().toString();
                if (!pwd2.equals(pwd)) {
                    showMsg(getString(R.string.str_pwd_not));
                    return;
                }
                showLoadingDialog();
                // The country label holds "+" followed by the code, so substring(1) drops the
                // plus: label "+86" with phone "12345" gives the account "86-12345".
                ApiHelper.retrievepwd(tvCountry.getText().toString().substring(1) + "-" + phone, pwd, pwd2, code, mHandler);
                break;
            case R.id.bt_send:
                String phone2 = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone2)) {
                    showMsg(getString(R.string.str_input_phone));
                    return;
                }
                // Disabled here so repeated taps do not send several requests; it becomes
                // clickable again when the send fails or when the countdown finishes.
                btSend.setClickable(false);
                // Uses the same "code-phone" account format as the reset request, with request
                // type "3".
                ApiHelper.sendmas(tvCountry.getText().toString().substring(1) + "-" + phone2, "3", mHandler);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_country:
                Intent i = new Intent(getApplicationContext(), PickActivity.class);
                startActivityForResult(i, 111);
                break;
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        // Runs for every reply, including the send-code reply, which never showed a dialog.
        dismissLoadingDialog();
        if (msg.what == ApiHelper.SEND_MAS) {
            ResultVo res = (ResultVo) msg.obj;
            if (res.getResult() == 0) {
                showMsg(getString(R.string.str_code_send));
                // The countdown starts only after the server confirms the send, so a failed send
                // leaves the button free instead of counting down.
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
            } else {
                // sending failed, allow another attempt
                if (btSend != null) {
                    btSend.setClickable(true);
                }
                showMsg(res.getResultNote());
            }
        } else if (msg.what == ApiHelper.RETRIEVE_PWD) {
            ResultVo res = (ResultVo) msg.obj;
            if (res.getResult() == 0) {
                // Stops the countdown before finishing so it no longer updates the button of a
                // closing screen.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                showMsg(getString(R.string.str_retrieve_suc));
                finish();
            } else {
                showMsg(res.getResultNote());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 matches the request code used when the country picker is opened from handleClick; a
        // cancelled pick leaves the label unchanged.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            Country country = Country.fromJson(data.getStringExtra("country"));
            tvCountry.setText(new StringBuilder("+").append(country.code).toString());
        }
    }

    @Override
    public void onDestroy() {
        // The timer runs independently of the activity and its callbacks touch btSend, so it is
        // stopped before the screen goes away.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void setListener() {
        // A 60-second countdown with one-second ticks, built once here and restarted by each
        // successful send.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (btSend != null) {
                    // Integer division truncates, so 42500 ms remaining shows "42s". The null
                    // check covers btSend after the view binding's unbind has cleared it.
                    btSend.setText((millisUntilFinished / 1000) + "s");
                }
            }

            @Override
            public void onFinish() {
                if (btSend != null) {
                    // Restores the resend label and re-enables the button that handleClick
                    // disabled.
                    btSend.setText(getString(R.string.str_resend));
                    btSend.setClickable(true);
                }
            }
        };
    }
}
