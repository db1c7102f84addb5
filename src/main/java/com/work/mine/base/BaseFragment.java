package com.work.mine.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.work.mine.okhttp.WeakHandler;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's pages. The view is inflated from layoutId() and bound with ButterKnife; once
 * it exists, initView, initTitle, setListener and initData run in that order, again each time a
 * pager recreates the view (initTitle may read what initView set, as MyTeamInfoFragment does).
 * mHandler exists from construction, so hosts may call initData early; replies come to
 * handlerMessage on the main thread while the fragment has its views. A reply that comes while it
 * has none (before they are made, or after they are unbound) is held and handed on once they exist.
 */
public abstract class BaseFragment extends Fragment {

    public Context context;
    private final List<Message> held = new ArrayList<>();
    private final WeakHandler.Target delivery = msg -> {
        if (getView() == null) held.add(Message.obtain(msg));
        else handlerMessage(msg);
    };
    public WeakHandler mHandler = new WeakHandler(delivery);
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    private ProgressDialog videoDialog;

    public abstract int layoutId();

    public abstract void initTitle();

    public abstract void initView(View view);

    public abstract void setListener();

    public abstract void initData();

    public abstract void handlerMessage(Message msg);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initTitle();
        setListener();
        initData();
        List<Message> replies = new ArrayList<>(held);
        held.clear();
        for (Message m : replies) handlerMessage(m);
    }

    @Override
    public void onDestroyView() {
        dismissLoadingDialog();
        dismissVideoDialog();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    public void showToast(String msg) {
        Toast.makeText(context != null ? context : MyApp.context, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        loadingDialog = show(loadingDialog, "加载中...");
    }

    public void dismissLoadingDialog() {
        dismiss(loadingDialog);
    }

    /** The dialog shown while the video feed loads. */
    public void showVideoDialog() {
        videoDialog = show(videoDialog, "视频加载中...");
    }

    public void dismissVideoDialog() {
        dismiss(videoDialog);
    }

    // Shows (creating it on first use) a non-cancelable progress dialog over the host activity.
    private ProgressDialog show(ProgressDialog dialog, String text) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return dialog;
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage(text);
            dialog.setCancelable(false);
        }
        if (!dialog.isShowing()) dialog.show();
        return dialog;
    }

    private static void dismiss(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
