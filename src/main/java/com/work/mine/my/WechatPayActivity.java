/*
 * Lets the user type an amount on a custom in-screen keypad, add an optional remark and pay the
 * scanned code passed in by the caller. The keypad writes into input, and restrictText keeps the
 * text in amount form. The pay key calls ApiHelper.scancodebalance, and a successful reply calls
 * ApiHelper.sendmas and shows PayFragment. When PayFragment returns the entered password through
 * onInputFinish, paymentbyscanningcode is sent with the amount, code, remark and password; on
 * success AssetDetailActivity opens and this screen closes. Every request reports back through
 * mHandler into handlerMessage.
 */
package com.work.mine.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ResultVo;
import com.work.mine.listener.SimpleTextWatcher;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;
import com.work.mine.wallet.AssetDetailActivity;
import com.work.mine.widgets.wckeyboard.PayMoneyKeyboard;

import java.lang.reflect.Method;

public class WechatPayActivity extends BaseActivity implements PayPwdView.InputCallBack {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img)
    public RoundedImageView img;
    @BindView(R.id.input)
    public EditText input;
    @BindView(R.id.tv0)
    public TextView tv0;
    @BindView(R.id.main_zone)
    public LinearLayout mainZone;
    @BindView(R.id.input_zone)
    public LinearLayout inputZone;

    /**
     * Passes the scanned content in the "qrcodecontent" extra, which initData reads back.
     */
    public static void start(Context context, String qrcodecontent) {
        Intent intent = new Intent(context, WechatPayActivity.class);
        intent.putExtra("qrcodecontent", qrcodecontent);
        context.startActivity(intent);
    }

    /**
     * Custom keypad, looked up in initKeyboard, that takes the place of the system soft keyboard
     * for input.
     */
    public PayMoneyKeyboard keyboard;
    public Animation enterAnim;
    public Animation exitAnim;
    public String qrcodecontent;
    /**
     * Kept so onInputFinish can dismiss the dialog; a new one replaces it each time toInputPwdPage
     * runs.
     */
    public PayFragment payFragment;
    /**
     * Set only by the remark dialog's ok button. It stays null until then and is sent with the
     * payment exactly as it is.
     */
    public String remarks;

    @Override
    public int layoutRes() {
        return R.layout.activity_wechat_pay;
    }

    @Override
    public void initData() {
        qrcodecontent = getIntent().getStringExtra("qrcodecontent");


    }

    @Override
    public void initTitle() {
        Utils.setStatusBarColor(getWindow(), Color.parseColor("#eeeeee"), false);
    }

    @Override
    public void initView() {
        Utils.setEditTextHintSize(input, "输入金额", 25);

        // Needs the bound views, because it reads input and looks up the keypad by id.
        initKeyboard();
    }

    @Override
    public void setListener() {
        Utils.setOnClickListeners(onClickListener, tv0, ivBack);

        input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();

                // The pay key is enabled only for text that is non-empty and is not one of the
                // zero forms "0", "0.", "0.0" or "0.00". For example, "0.5" enables it and "0.0"
                // does not.
                boolean b = false;
                if (!TextUtils.isEmpty(s)) {
                    if (!"0".equals(s)) {
                        if (!"0.".equals(s)) {
                            if (!"0.0".equals(s)) {
                                if (!"0.00".equals(s)) {
                                    b = true;
                                }
                            }
                        }
                    }
                }

                keyboard.enablePayBtn(b);
            }
        });

        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus brings up the keypad the same way a tap on input does. It slides in only
                // while hidden, so the animation does not replay.
                if (hasFocus) {
                    if (keyboard.getVisibility() == View.GONE) {
                        keyboard.setFakeText(getAddCommentText());
                        keyboard.setFocusable(true);
                        keyboard.setFocusableInTouchMode(true);
                        keyboard.startAnimation(enterAnim);
                        keyboard.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void handlerMessage(Message msg) {
        dismissLoadingDialog();
        ResultVo resultVo = null;
        switch (msg.what) {
            case ApiHelper.SEND_MAS:
                resultVo = (ResultVo) msg.obj;
                // In every case here, a result of 0 counts as success; otherwise the server's
                // result note is shown.
                if (resultVo.getResult() == 0) {
                    showMsg(getString(R.string.str_code_send));
                } else {
                    showMsg(resultVo.getResultNote());
                }
                break;
            case ApiHelper.PAYMENT_BY_SCAN_CODE:
                resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() == 0) {
                    showMsg("操作成功");
                    AssetDetailActivity.start(context, null);
                    finish();
                } else {
                    showMsg(resultVo.getResultNote());
                }
                break;
            case ApiHelper.SCAN_CODE_BALANCE:
                resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() == 0) {
                    // Stops here if the screen is closing, so no request is sent and no dialog
                    // fragment is shown on a finishing activity.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    String code = SPUtils.getInstance().getString("country_code");
                    // The receiver is the stored country_code, a dash, then the user's phone
                    // number; for example, "1" and "5550100" give "1-5550100".
                    String receiver = new StringBuilder(code).append("-").append(MyApp.app.getUser().getPhonenumber()).toString();
                    ApiHelper.sendmas(receiver, "7", mHandler);
                    // The password dialog opens as soon as the request is sent, without waiting
                    // for its reply.
                    toInputPwdPage();
                } else {
                    showMsg(resultVo.getResultNote());
                }
                break;

        }
    }

    @Override
    public void onInputFinish(String pwd) {
        if (payFragment != null) {
            payFragment.dismiss();
        }
        showLoadingDialog();
        // The amount is read from input again here, not from the arguments given to PayFragment.
        ApiHelper.paymentbyscanningcode(MyApp.app.getUserId(), input.getText().toString(), "BGY-OTC",
                qrcodecontent, remarks, pwd, mHandler);
    }


    private void toInputPwdPage() {
        Bundle args = new Bundle();

        // The amount goes to PayFragment under "arg_money". This activity is registered as its
        // InputCallBack, so onInputFinish receives the password.
        String money = input.getText().toString();
        args.putString("arg_money", money);

        payFragment = new PayFragment();
        payFragment.setArguments(args);
        payFragment.setPaySuccessCallBack(this);
        payFragment.show(getSupportFragmentManager(), "Pay");
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // A tap on the input area slides the keypad in, unless it is already visible.
                case R.id.input_zone:
                case R.id.input:
                    if (keyboard.getVisibility() == View.GONE) {
                        keyboard.setFakeText(getAddCommentText());
                        keyboard.setFocusable(true);
                        keyboard.setFocusableInTouchMode(true);
                        keyboard.startAnimation(enterAnim);
                        keyboard.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.tv0:
                // tv0 and the keypad's tv_fake view both hide the keypad at once, with no
                // animation, and open the remark dialog.
                case R.id.tv_fake:
                    keyboard.setVisibility(View.GONE);
                    commentDialog();
                    break;
                case R.id.main_zone:
                    // A tap anywhere else on the page slides a visible keypad out.
                    if (keyboard.getVisibility() == View.VISIBLE) {
                        keyboard.startAnimation(exitAnim);
                        keyboard.setVisibility(View.GONE);
                    }
                    break;
                case R.id.iv_back:
                    finish();
                    break;

            }
        }
    };

    private void commentDialog() {
        new NiceDialog()
                .setLayoutId(R.layout.add_comment_dialog)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                        final EditText message = holder.getView(R.id.et_input);
                        // Starts from the current remark, so reopening the dialog edits the
                        // earlier text.
                        message.setText(remarks);
                        message.addTextChangedListener(new SimpleTextWatcher() {

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                // The text is run through Utils.stringFilter with "10", and only a
                                // changed result is written back with the cursor moved to the end.
                                // Because of this check, the watcher's own setText produces equal
                                // text on the next pass and stops.
                                String s1 = message.getText().toString();
                                String s2 = Utils.stringFilter(s1, "10");
                                if (!s1.equals(s2)) {
                                    message.setText(s2);
                                    message.setSelection(s2.length());
                                }

                            }
                        });


                        message.requestFocus();
                        // Focuses the field and raises the soft keyboard so the user can type
                        // straight away.
                        KeyboardUtils.showSoftInput(message);

                        holder.getView(R.id.ok).setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                // Only ok saves the remark and refreshes tv0's label. close_fl,
                                // cancel and an outside tap (setOutCancel) all discard the edit.
                                remarks = message.getText().toString();
                                tv0.setText(getAddCommentText());

                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.close_fl).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.6f)
                .setGravity(Gravity.CENTER)
                .setMargin(36)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Returns a plain prompt when there is no remark. Otherwise it returns HTML-styled text
     * showing the remark in grey, followed by a comma and a fixed label.
     */
    private CharSequence getAddCommentText() {
        if (!TextUtils.isEmpty(remarks)) {
            StringBuilder builder = new StringBuilder("<font color='#aaaaaa'>");
            builder.append(remarks).append("，</font>")
                    .append("修改");

            return Html.fromHtml(builder.toString());
        } else {
            return "添加备注";
        }
    }

    private void initKeyboard() {
        enterAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        exitAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);

        int sdkInt = Build.VERSION.SDK_INT;



        // The window mode and the reflective call together stop the system keyboard from appearing
        // when input gains focus, so PayMoneyKeyboard is the only way to type. If the method
        // cannot be found or called, the exception is printed and only the window mode applies.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(input, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        keyboard = (PayMoneyKeyboard) findViewById(R.id.keyboard);
        keyboard.setInputReceiver(new PwdInputMethodView.InputReceiver() {
            @Override
            public void receive(String c) {
                // Keys arrive as strings: "-1" deletes the last character, "-2" adds a decimal
                // point, "-3" submits, and "0" to "9" append a digit. Any other string is ignored.
                switch (c) {
                    case "-1":
                        // Deletes from the trimmed text, so "12.5" becomes "12."; empty input is
                        // left alone.
                        String originalValue = input.getText().toString().trim();
                        if (originalValue.length() > 0) {
                            String newValue = originalValue.substring(0, originalValue.length() - 1);
                            input.setText(newValue);
                            input.setSelection(input.getText().length());
                        }
                        break;
                    case "-2":
                        String s = input.getText().toString().trim();
                        // A point is added only once, so "12." stays unchanged. restrictText then
                        // turns a lone "." into "0.".
                        if (!s.contains(".")) {
                            s = s + ".";
                            input.setText(s);
                            input.setSelection(input.getText().length());
                        }
                        restrictText();
                        break;
                    case "-3":
                        String inputNum = input.getText().toString();
                        // Empty input shows a prompt and sends nothing. Otherwise the balance
                        // check for the typed amount runs first, and its reply in handlerMessage
                        // moves on to the password step.
                        if (TextUtils.isEmpty(inputNum)) {
                            showMsg("请输入金额");
                            return;
                        }

                        showLoadingDialog();
                        ApiHelper.scancodebalance(MyApp.app.getUserId(), inputNum,
                                "BGY-OTC", mHandler);
                        break;
                    case "0":
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                    case "6":
                    case "7":
                    case "8":
                    case "9":
                        // Digits always go on the end, whatever the cursor position, and
                        // restrictText then trims the result.
                        String s1 = input.getText().toString().trim() + c;
                        input.setText(s1);
                        input.setSelection(input.getText().length());
                        restrictText();
                        break;
                    default:
                        break;
                }
            }
        });
        keyboard.setFakeClickListener(onClickListener);

        Utils.setOnClickListeners(onClickListener, mainZone, input, inputZone);
    }

    /**
     * Normalises input after each keypad entry, working on the string it last wrote back. Each
     * call removes at most one surplus character, which is enough because it runs after every key.
     */
    private void restrictText() {
        String s = input.getText().toString();
        if (TextUtils.isEmpty(s)) return;

        if (s.contains(".")) {
            int startIndex = s.indexOf(".");
            int endIndex = s.length() - 1;
            // Counts the characters after the point. For "12.345" that is 5 − 2 = 3, so the last
            // character is dropped to give "12.34".
            int digitLength = endIndex - startIndex;
            if (digitLength > 2) {
                s = s.substring(0, endIndex);
                input.setText(s);

                input.setSelection(s.length());
            }
        } else {
            if (s.length() >= 2) {
                // With no point, a leading zero is removed once the text has two or more
                // characters, so "05" becomes "5" while a single "0" stays.
                if (s.indexOf("0") == 0) {
                    s = s.substring(1);
                    input.setText(s);

                    input.setSelection(s.length());
                }
            }
        }

        // A lone point, as from pressing "-2" on empty input, becomes "0." with the cursor after
        // it.
        if (s.trim().equals(".")) {
            s = "0" + s;
            input.setText(s);
            input.setSelection(2);
        }


        // Any text that still starts with "00" is replaced by a single "0".
        if (s.trim().startsWith("00")) {
            input.setText("0");
            input.setSelection(1);
        }
    }
}
