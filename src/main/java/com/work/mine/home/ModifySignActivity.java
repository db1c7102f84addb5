/*
 * Edits the user's signature text. start passes the current text in the "sign" extra, initView
 * pre-fills the input with it, and the commit button sends the text through
 * ApiHelper.updatevideosign with the activity's handler. On a result of 0, handlerMessage posts
 * the new text under the BusUtils tag "event_modify_sign", shows a message and closes the screen.
 * Otherwise it shows the server's note and keeps the screen open.
 */
package com.work.mine.home;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BusUtils;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

public class ModifySignActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.bt_commit)
    public Button btCommit;

    public static void start(Context context, String sign) {
        Intent intent = new Intent(context, ModifySignActivity.class);
        // The key "sign" must match the getStringExtra call in initView.
        intent.putExtra("sign", sign);
        context.startActivity(intent);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_modify_sign;
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("签名修改");
    }

    @Override
    public void initView() {
        etInput.setText(getIntent().getStringExtra("sign"));
        Utils.setEditTextInhibitInputSpeChat(etInput,80);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                // A hardware Enter key event is consumed, so Enter does nothing in this field.
                // When event is null, as with an IME action, false is returned and default
                // handling applies.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void setListener() {
        Utils.setOnClickListeners(onClickListener,ivBack,btCommit);
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.bt_commit:
                    // The text is sent as typed, with no length or empty check here.
                    String sign = etInput.getText().toString();
                    // The dialog stays up until handlerMessage dismisses it when the reply
                    // arrives.
                    showLoadingDialog();
                    ApiHelper.updatevideosign(MyApp.app.getUserId(), sign, mHandler);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void initData() {

    }

    @Override
    public void handlerMessage(Message msg) {
        dismissLoadingDialog();
        if (msg.what == ApiHelper.UPDATE_VIDEO_SIGN) {
            ResultVo result = (ResultVo) msg.obj;
            if (result.getResult() == 0) {
                // The input is read again when the reply arrives, so any edit made while the
                // request was pending is what gets posted.
                BusUtils.post("event_modify_sign", etInput.getText().toString());
                showMsg("修改成功");
                finish();
            } else {
                showMsg(result.getResultNote());
            }
        }
    }
}
