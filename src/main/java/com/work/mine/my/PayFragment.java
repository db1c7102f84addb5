/*
 * Builds the password dialog. onCreateView reads the amount, connects the number pad to the
 * password boxes and gives the boxes the callback, and onStart docks the window at the bottom at
 * full width. setPaySuccessCallBack must come before the view is created, because onCreateView
 * copies the callback into PayPwdView only once.
 */
package com.work.mine.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.work.mine.R;

/**
 * Bottom dialog asking for the 6-digit payment password: shows the amount from the "arg_money"
 * argument, the password boxes and a number pad; the full password goes to the callback set with
 * setPaySuccessCallBack.
 */
public class PayFragment extends DialogFragment {

    private PayPwdView.InputCallBack paySuccessCallBack;

    public void setPaySuccessCallBack(PayPwdView.InputCallBack paySuccessCallBack) {
        this.paySuccessCallBack = paySuccessCallBack;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the no-title style and
        // MyDialog theme to apply.
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_pwd_dialog, container, false);
        // With no arguments, or no "arg_money" key, the amount shows only "¥".
        String money = getArguments() != null ? getArguments().getString("arg_money") : null;
        ((TextView) view.findViewById(R.id.pay_fragment_money)).setText("¥" + (money == null ? "" : money));
        view.findViewById(R.id.pay_fragment_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        PayPwdView pwdView = view.findViewById(R.id.pay_fragment_pwd);
        // This copies the callback as it is now; a later setPaySuccessCallBack does not reach this
        // view.
        pwdView.setInputCallBack(paySuccessCallBack);
        PwdInputMethodView keys = view.findViewById(R.id.pay_fragment_keys);
        // Each key press goes straight to pwdView.receive.
        keys.setInputReceiver(pwdView);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Full width with bottom gravity makes the dialog sit like a bottom sheet, with
            // BottomAnimation for entering and leaving.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomAnimation);
        }
    }
}
