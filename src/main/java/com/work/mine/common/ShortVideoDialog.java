/*
 * Lets the user submit a short video for review: they type a title, the video address and
 * optionally a cover address, and publish() sends them with addvideobyuserid. The reply comes back
 * through mHandler into handlerMessage. That method re-enables the button, then closes the dialog
 * on result 0, shows the server's note on any other result, or shows a network toast when the
 * message is not ADD_VIDEO.
 */
package com.work.mine.common;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.work.mine.R;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.okhttp.WeakHandler;

/**
 * Publishes a short video (MainActivity's "+", once getuservideostatus allows it): a title and
 * the address of the uploaded video, optionally of its cover, go to addvideobyuserid. The new
 * video then waits for review.
 */
public class ShortVideoDialog extends DialogFragment implements WeakHandler.Target {

    /**
     * The dialog is this handler's Target, so the reply to publish() arrives in handlerMessage.
     */
    public WeakHandler mHandler = new WeakHandler(this);
    public EditText etTitle, etUrl, etCover;
    public Button btPublish;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_short_video, container, false);
        etTitle = view.findViewById(R.id.et_video_title);
        etUrl = view.findViewById(R.id.et_video_url);
        etCover = view.findViewById(R.id.et_cover_url);
        btPublish = view.findViewById(R.id.bt_publish);
        view.findViewById(R.id.bt_cancel).setOnClickListener(v -> dismiss());
        btPublish.setOnClickListener(v -> publish());
        return view;
    }

    public void publish() {
        String title = etTitle.getText().toString().trim();
        String url = etUrl.getText().toString().trim();
        // Title and video address are both required, and the values are trimmed first. For
        // example, a title of only spaces with a filled address still stops here. The cover may
        // stay empty.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
            toast("请填写标题和视频地址");
            return;
        }
        // Stays disabled until the reply arrives, so a second tap cannot send the same video
        // twice.
        btPublish.setEnabled(false);
        ApiHelper.addvideobyuserid(MyApp.app.getUserId(), title, url, "", "0", "",
                etCover.getText().toString().trim(), mHandler);
    }

    @Override
    public void handlerMessage(Message msg) {
        // The reply can arrive after the dialog was dismissed; once the dialog is no longer added,
        // its views and context are left untouched.
        if (!isAdded()) return;
        btPublish.setEnabled(true);
        if (msg.what != ApiHelper.ADD_VIDEO) { // network / server error
            toast("网络异常，请稍后重试");
            return;
        }
        ResultVo resultVo = (ResultVo) msg.obj;
        if (resultVo.getResult() == 0) {
            toast("发布成功，请等待审核");
            // The reply may come after the host has saved its state, which
            // dismissAllowingStateLoss tolerates.
            dismissAllowingStateLoss();
        } else {
            toast(resultVo.getResultNote());
        }
    }

    public void toast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
