package com.work.mine.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.work.mine.okhttp.WeakHandler;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens. onCreate sets layoutRes() as the content view, binds the views with
 * ButterKnife, then calls initTitle, initView, setListener and initData in that order. Server
 * replies come to handlerMessage on the main thread through mHandler, also after onDestroy has
 * unbound the views.
 */
public abstract class BaseActivity extends AppCompatActivity implements WeakHandler.Target {

    public Context context;
    public WeakHandler mHandler = new WeakHandler(this);
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    public abstract int layoutRes();

    public abstract void initTitle();

    public abstract void initView();

    public abstract void setListener();

    public abstract void initData();

    @Override
    public abstract void handlerMessage(Message msg);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(layoutRes());
        unbinder = ButterKnife.bind(this);
        initTitle();
        initView();
        setListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        if (isFinishing() || isDestroyed()) return;
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
