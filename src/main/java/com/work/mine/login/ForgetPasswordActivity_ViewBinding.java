/*
 * Connects ForgetPasswordActivity's fields to the views of its layout and routes clicks on back,
 * country, send and commit to its handleClick, using ButterKnife's lookup helpers. Each lookup
 * throws an exception naming the field when the id is absent or the view has the wrong type. Views
 * that carry a listener are also kept here so unbind can detach them. unbind then clears every
 * bound field and may be called only once.
 */
package com.work.mine.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.mine.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    public ForgetPasswordActivity target;
    public View btCommitView;
    public View btSendView;
    public View ivBackView;
    public View tvCountryView;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // Searches from the window's decor view, so every bound id must be somewhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;
        // The description string goes into the exception message when the view is missing, naming
        // both the field and the click method that need it.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'handleClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = view;
        // Each click listener forwards the clicked view to handleClick, which tells the views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'handleClick'");
        target.tvCountry = Utils.castView(view2, R.id.tv_country, "field 'tvCountry'", TextView.class);
        this.tvCountryView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClick(v);
            }
        });
        // The edit fields have no click handler, so each is looked up and cast in one step and is
        // not kept for unbinding.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        View view3 = Utils.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'handleClick'");
        target.btSend = Utils.castView(view3, R.id.bt_send, "field 'btSend'", Button.class);
        this.btSendView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClick(v);
            }
        });
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
        View view4 = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'handleClick'");
        target.btCommit = Utils.castView(view4, R.id.bt_commit, "field 'btCommit'", Button.class);
        this.btCommitView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // target is cleared first, so a second unbind finds null and throws instead of touching
        // views already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After this the activity's view fields are null, which is why its countdown callbacks
        // check btSend before use.
        target.ivBack = null;
        target.tvCountry = null;
        target.etPhone = null;
        target.etCode = null;
        target.btSend = null;
        target.etPwd = null;
        target.etPwdAgain = null;
        target.btCommit = null;
        // Detaching the listeners drops their references to the activity through the captured
        // target.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.tvCountryView.setOnClickListener(null);
        this.tvCountryView = null;
        this.btSendView.setOnClickListener(null);
        this.btSendView = null;
        this.btCommitView.setOnClickListener(null);
        this.btCommitView = null;
    }
}
