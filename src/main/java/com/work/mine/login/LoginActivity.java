/*
 * Login screen. The user signs in with a country code, phone and password, or slides a
 * verification slider that requests an SMS code and moves on to VerifyCodeActivity. Requests go
 * out through ApiHelper, and every reply is handled in handlerMessage, which either advances to
 * the next screen or restores the controls for another try. A successful sign-in stores the
 * country code, phone and password in SPUtils. Unless the server returns skipvalidation "true", it
 * then saves the user, opens MainActivity, calls ImHelper.imLogin and closes this screen; with
 * "true" it reveals the slider layout instead.
 */
package com.work.mine.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.sahooz.library.Country;
import com.sahooz.library.PickActivity;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.wang.avi.AVLoadingIndicatorView;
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
import com.work.mine.widgets.SlidingVerification;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.bt_commit)
    public Button btCommit;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_pwd)
    public EditText etPwd;
    @BindView(R.id.sb_progress)
    public SlidingVerification sbProgress;
    @BindView(R.id.slide_rl)
    public RelativeLayout slideRl;
    @BindView(R.id.tv_country)
    public TextView tvCountry;
    @BindView(R.id.tv_done)
    public TextView tvDone;
    @BindView(R.id.tv_forget)
    public TextView tvForget;
    @BindView(R.id.tv_init)
    public TextView tvInit;
    @BindView(R.id.tv_protocol)
    public TextView tvProtocol;
    @BindView(R.id.tv_register)
    public TextView tvRegister;

    @Override
    public int layoutRes() {
        return R.layout.activity_login;
    }

    @Override
    public void initTitle() {
    }

    /**
     * The two flags start a fresh task and remove every existing activity from it, so pressing
     * back from login does not return to earlier screens; they also let a non-activity context
     * start it.
     */
    public static void startNew(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        Utils.setStatusBarFullTransparent(this);
    }

    @Override
    public void setListener() {
        initSlideListener();
    }

    private void initSlideListener() {
        // onProgressChanged fires the code request once the thumb reaches the end with a phone
        // entered. onStopTrackingTouch snaps the thumb back when it is released short of the end,
        // or at the end with no phone.
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing before the end always returns to 0, so only a full slide counts.
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    // slid to the end without a phone number: reset the slider
                    if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                        seekBar.setThumb(getResources().getDrawable(R.drawable.auth_btn));
                        seekBar.setThumbOffset(0);
                        seekBar.setProgress(0);
                    }
                } else {
                    seekBar.setProgress(0);
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.i("cyc", "onStopTrackingTouch: " + seekBar.getProgress());
                // Reaching the end with a non-empty trimmed phone disables the slider and shows
                // the done label, so it cannot be slid again until handlerMessage re-enables it
                // after a failed send.
                if (seekBar.getProgress() >= seekBar.getMax() && !TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    seekBar.setThumb(getResources().getDrawable(R.drawable.auth_btn_s));
                    seekBar.setThumbOffset(seekBar.getMax() + 50);
                    seekBar.setProgress(seekBar.getMax());
                    seekBar.setEnabled(false);
                    tvDone.setVisibility(View.VISIBLE);
                    tvInit.setText("");
                    // Same account format as sign-in but built from the trimmed phone, with
                    // request type "1".
                    ApiHelper.sendmas(tvCountry.getText().toString().substring(1) + "-" + etPhone.getText().toString().trim(), "1", mHandler);
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.bt_commit, R.id.tv_country, R.id.tv_register, R.id.tv_forget, R.id.tv_protocol})
    public void handleClick(View v) {
        switch (v.getId()) {
            case R.id.bt_commit:
                // Sign-in checks only that phone and password are non-empty; the device id from
                // DeviceUtils is sent with them.
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showMsg(getString(R.string.str_input_phone));
                    return;
                }
                String pwd = etPwd.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    showMsg(getString(R.string.str_input_pwd));
                    return;
                } else {
                    showLoadingDialog();
                    // With the label "+1" and phone "555", the account sent is "1-555".
                    ApiHelper.signin(tvCountry.getText().toString().substring(1) + "-" + phone, pwd, DeviceUtils.getUniqueDeviceId(), mHandler);
                    return;
                }
            case R.id.tv_country:
                startActivityForResult(new Intent(getApplicationContext(), PickActivity.class), 111);
                return;
            case R.id.tv_forget:
                String phone2 = etPhone.getText().toString();
                // Passes whatever is in the phone field, possibly empty, so the recovery screen
                // starts with it filled in.
                ForgetPasswordActivity.start(context, phone2);
                return;
            case R.id.tv_protocol:
                showAgreeDialog();
                return;
            case R.id.tv_register:
                RegisterActivity.start(context);
                return;
            default:
                return;
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        // Dismissed for every reply, even the slider's code request, which showed no dialog.
        dismissLoadingDialog();
        if (msg.what == ApiHelper.SEND_MAS) {
            ResultVo res = (ResultVo) msg.obj;
            if (res.getResult() == 0) {
                showMsg(getString(R.string.str_code_send));
                VerifyCodeActivity.start(context, tvCountry.getText().toString().substring(1) + "-" + etPhone.getText().toString().trim());
                finish();
            } else if (res.getResult() == 515) {
                VerifyCodeActivity.start(context, tvCountry.getText().toString().substring(1) + "-" + etPhone.getText().toString().trim());
                finish();
                showMsg(res.getResultNote());
            } else {
                // Any other failure puts the slider's thumb, position and hint back to their
                // starting state and re-enables it, undoing what onProgressChanged set.
                sbProgress.setThumb(getResources().getDrawable(R.drawable.auth_btn));
                sbProgress.setThumbOffset(0);
                sbProgress.setProgress(0);
                sbProgress.setEnabled(true);
                tvDone.setVisibility(View.GONE);
                tvInit.setText(getString(R.string.str_slide_hint));
                showMsg(res.getResultNote());
            }
        } else if (msg.what == ApiHelper.SIGNIN) {
            ResultVo res2 = (ResultVo) msg.obj;
            if (res2.getResult() == 0) {
                // getDetail is cast to UserWrapper, so a successful sign-in reply must carry that
                // type.
                UserEbo ebo = ((UserWrapper) res2.getDetail()).getUser();
                // Stores the code without its "+", the phone as typed and the password text, each
                // under its own key.
                SPUtils.getInstance().put("country_code", tvCountry.getText().toString().substring(1));
                SPUtils.getInstance().put("user_name", etPhone.getText().toString());
                SPUtils.getInstance().put("sp_abcd", etPwd.getText().toString());
                // With the literal on the left, a null skipvalidation counts as not "true". When
                // it is "true", sp_user is set to empty, so tryAutoLogin falls back to prefilling
                // the phone instead of logging in.
                if ("true".equals(((UserWrapper) res2.getDetail()).getSkipvalidation())) {
                    slideRl.setVisibility(View.VISIBLE);
                    SPUtils.getInstance().put("sp_user", "");
                } else {
                    // A null user skips saving but still goes on to the main screen.
                    if (ebo != null) {
                        MyApp.app.setUser(ebo);
                        SPUtils.getInstance().put("sp_user", ApiHelper.obj2Json(ebo));
                    }
                    MainActivity.start(context);
                    ImHelper.imLogin();
                    BusUtils.post("event_starter", BusUtils.NULL);
                    finish();
                }
            } else {
                showMsg(res2.getResultNote());
            }
        }
    }

    private void tryAutoLogin() {
        // SPUtils.getString returns an empty string for a missing key, so the empty check covers
        // both a user never saved and one cleared at sign-in.
        String gs = SPUtils.getInstance().getString("sp_user");
        if (gs.isEmpty()) {
            // With no saved user, only the last phone number is prefilled, if there is one.
            String userName = SPUtils.getInstance().getString("user_name");
            if (!TextUtils.isEmpty(userName)) {
                etPhone.setText(userName);
                return;
            }
            return;
        }
        // A saved user that parses to an object restores the session straight into MainActivity.
        // If parsing yields null, control falls through to the phone prefill below.
        UserEbo obj = ApiHelper.fromJson(gs, UserEbo.class);
        if (obj != null) {
            MyApp.app.setUser(obj);
            MainActivity.start(context);
            finish();
            return;
        }
        String userName2 = SPUtils.getInstance().getString("user_name");
        if (!TextUtils.isEmpty(userName2)) {
            etPhone.setText(userName2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; 111 matches the picker request sent from handleClick.
        if (requestCode == 111 && resultCode == -1) {
            // The code is shown with a leading "+", the form every substring(1) in this class
            // relies on.
            tvCountry.setText(new StringBuilder("+").append(Country.fromJson(data.getStringExtra("country")).code).toString());
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    private void showAgreeDialog() {
        // Shows the bundled agreement page in a dialog. setOutCancel(false) stops outside taps
        // from closing it, the close icon dismisses it, and gravity 17 is Gravity.CENTER.
        new NiceDialog().setLayoutId(R.layout.dialog_agree).setTheme(R.style.MyDialog).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder vh, final BaseNiceDialog dialog) {
                final AVLoadingIndicatorView loading = vh.getView(R.id.loading);
                final WebView webView = vh.getView(R.id.webview);
                // The loading indicator shows from page start to page finish, and only
                // onPageFinished makes the web view visible.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        loading.show();
                    }

                    @Override
                    public void onPageFinished(WebView view, String url2) {
                        loading.hide();
                        webView.setVisibility(View.VISIBLE);
                    }
                });
                webView.loadUrl("file:///android_asset/agreement.html");
                vh.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setDimAmount(0.6f).setGravity(17).setMargin(30).setHeight(430).setAnimStyle(R.style.BottomAnimation).setOutCancel(false).show(getSupportFragmentManager());
    }
}
