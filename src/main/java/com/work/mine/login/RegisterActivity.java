/*
 * Collects registration details, requests a verification code and submits the registration through
 * ApiHelper; replies come back to handlerMessage through mHandler. handleClick checks the fields
 * in a fixed order and stops at the first problem. Both network actions build the account string
 * from the country code shown in tvCountry plus the phone number. setListener creates a 60-second
 * countdown that handlerMessage starts once a code is sent; the countdown unlocks the send button
 * when it ends, and onDestroy cancels it. The country is chosen in a separate picker activity, and
 * onActivityResult writes its code back.
 */
package com.work.mine.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.sahooz.library.Country;
import com.sahooz.library.PickActivity;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.wang.avi.AVLoadingIndicatorView;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.entity.ResultVo;
import com.work.mine.listener.SimpleTextWatcher;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.tv_country)
    public TextView tvCountry;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.et_pwd)
    public EditText etPwd;
    @BindView(R.id.et_invite)
    public EditText etInvite;
    @BindView(R.id.cb_agree)
    public CheckBox cbAgree;
    @BindView(R.id.bt_commit)
    public Button btCommit;
    @BindView(R.id.tv_tip)
    public TextView tvTip;
    @BindView(R.id.bt_send)
    public Button btSend;
    @BindView(R.id.tv_agree)
    public TextView tvAgree;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_id)
    public EditText etId;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @OnClick({R.id.bt_commit, R.id.tv_country, R.id.tv_tip, R.id.bt_send, R.id.tv_agree})
    public void handleClick(View v) {
        // Each case matches one of the ids listed in @OnClick; RegisterActivity_ViewBinding routes
        // the clicks of these same views here.
        switch (v.getId()) {
            // The checks run in this order: phone, code, name, ID number, password, invite code,
            // agreement. The first failure shows a message and returns before any request is made,
            // so one tap reports only one problem.
            case R.id.bt_commit: {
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
                String name = etName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showMsg("请输入姓名");
                    return;
                }
                String idNo = etId.getText().toString();
                if (TextUtils.isEmpty(idNo)) {
                    showMsg("请输入身份证号");
                    return;
                }
                // Accepts a 15-character ID number, or an 18-character one that passes RegexUtils'
                // exact check; any other entry, such as 17 characters, is rejected.
                if (!RegexUtils.isIDCard15(idNo) && !RegexUtils.isIDCard18Exact(idNo)) {
                    showMsg("请输入有效身份证号");
                    return;
                }
                String pwd = etPwd.getText().toString();
                // Only the minimum length is checked here: "12345" (5 characters) fails and
                // "123456" passes.
                if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
                    showMsg("请输入6-20位字母、数字");
                    return;
                }
                // The invite code is required; registration stops while it is empty.
                String invite = etInvite.getText().toString();
                if (TextUtils.isEmpty(invite)) {
                    showMsg(getString(R.string.str_input_invite));
                    return;
                }
                if (!cbAgree.isChecked()) {
                    showMsg(getString(R.string.str_need_agree));
                    return;
                }
                // handlerMessage dismisses this dialog when the reply arrives.
                showLoadingDialog();
                // tvCountry holds text such as "+44". substring(1) drops the plus, so with phone
                // 7700 the account string is "44-7700". The label must therefore be non-empty.
                String email = tvCountry.getText().toString().substring(1) + "-" + phone;
                ApiHelper.register(email, pwd, invite, code,name,idNo, mHandler);
                break;
            }

            case R.id.bt_send: {
                String phone1 = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone1)) {
                    showMsg(getString(R.string.str_input_phone));
                    return;
                }
                // Locked until the reply: handlerMessage unlocks it on failure, and the
                // countdown's onFinish unlocks it after a successful send.
                btSend.setClickable(false);
                // Built the same way as at registration, so the code is requested for the same
                // account string that register later sends.
                String email = tvCountry.getText().toString().substring(1) + "-" + phone1;
                ApiHelper.sendmas(email, "2", mHandler);
                break;
            }

            case R.id.tv_country:
                // Request code 111 is matched in onActivityResult.
                startActivityForResult(new Intent(getApplicationContext(), PickActivity.class), 111);
                break;
            case R.id.tv_tip:
                LoginActivity.start(context);
                break;
            case R.id.tv_agree:
                showAgreeDialog();
                break;
        }
    }

    /**
     * Shows the agreement page bundled in assets inside a centred dialog; setOutCancel(false)
     * keeps an outside tap from closing it, so the close icon dismisses it.
     */
    private void showAgreeDialog() {
        NiceDialog dialog = new NiceDialog();
        dialog.setLayoutId(R.layout.dialog_agree).setTheme(R.style.MyDialog).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                final WebView webView = holder.getView(R.id.webview);
                final AVLoadingIndicatorView loading = holder.getView(R.id.loading);
                // The indicator shows while the page loads, and the WebView is made visible only
                // in onPageFinished.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        loading.show();
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        loading.hide();
                        webView.setVisibility(View.VISIBLE);
                    }
                });
                webView.loadUrl("file:///android_asset/agreement.html");
                holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        })
                .setDimAmount(0.6f)
                .setGravity(Gravity.CENTER)
                .setMargin(30)
                .setHeight(430)
                .setAnimStyle(R.style.BottomAnimation)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    public void initView() {
        Utils.setStatusBarFullTransparent(this);
        // Filters the name through Utils.onlyChinese as it is typed. When filtering changes the
        // text, the result is written back and the caret moved to the end. Writing back fires this
        // watcher again, and the equality check stops the rewriting once the filter leaves the
        // text unchanged.
        etName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = etName.getText().toString();
                String filter = Utils.onlyChinese(text, "10");
                if (!text.equals(filter)) {
                    etName.setText(filter);
                    etName.setSelection(filter.length());
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_register;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from request 111 is handled; a cancelled pick keeps the previous
        // code.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            final Country country = Country.fromJson(data.getStringExtra("country"));
            // Adds the "+" prefix that the click handler's substring(1) strips again.
            tvCountry.setText(new StringBuilder("+").append(country.code).toString());
        }
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void handlerMessage(Message msg) {
        // Runs for every reply, including the send-code reply, for which no dialog was shown.
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.REGISTER:
                ResultVo vo2 = (ResultVo) msg.obj;
                // A result of 0 is success; any other value shows the server's note.
                if (vo2.getResult() == 0) {
                    showMsg(getString(R.string.str_reg_success));
                    // Stops the resend countdown so its ticks end before this screen closes.
                    if (null != countDownTimer) {
                        countDownTimer.cancel();
                    }
                    LoginActivity.start(context);
                    finish();
                } else {
                    showMsg(vo2.getResultNote());
                }
                break;
            case ApiHelper.SEND_MAS:
                ResultVo vo = (ResultVo) msg.obj;
                if (vo.getResult() == 0) {
                    showMsg(getString(R.string.str_code_send));
                    // Starts the 60-second lock on the send button. The null check covers a reply
                    // that arrives before setListener has created the timer.
                    if (null != countDownTimer) {
                        countDownTimer.start();
                    }
                } else {
                    // On failure the button is unlocked at once so the user can retry.
                    btSend.setClickable(true);
                    showMsg(vo.getResultNote());
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Clears the static country list on the picker library's Country class before the activity
        // goes away.
        Country.countries = null;
        // Cancelling stops the timer from updating btSend after the activity is destroyed.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public CountDownTimer countDownTimer;

    @Override
    public void setListener() {
        // Counts 60,000 ms in 1,000 ms steps. onTick shows whole seconds left, so 59,400 ms
        // remaining shows "59s". onFinish restores the resend label and unlocks the button.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btSend.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btSend.setText(getString(R.string.str_resend));
                btSend.setClickable(true);
            }
        };
    }
}
