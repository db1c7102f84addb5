/*
 * Shows the user's two identity-verification levels and what can be done next. Each time the
 * screen resumes, and after a result with request code 112 and RESULT_OK, it asks ApiHelper for
 * the current user. The reply comes back through handlerMessage. A successful reply is stored in
 * userEbo and drawn by sync. The click handler reads that same userEbo, so it either opens the
 * basic or senior verification screen or shows a message instead.
 */
package com.work.mine.home;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import butterknife.BindView;

import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.UserEbo;
import com.work.mine.entity.UserWrapper;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.TextViewUtils;
import com.work.mine.utils.Utils;

public class RealNameAuthActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.no_base)
    public TextView noBase;
    @BindView(R.id.to_base)
    public TextView toBase;
    @BindView(R.id.no_auth)
    public TextView noAuth;
    @BindView(R.id.to_auth)
    public TextView toAuth;

    /**
     * Null until the first successful user query; the auth click cases do nothing while it is
     * null.
     */
    public UserEbo userEbo;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RealNameAuthActivity.class));
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("实名认证");
    }


    @Override
    public int layoutRes() {
        return R.layout.activity_real_name_auth;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void handlerMessage(Message msg) {
        // The loading dialog is dismissed for every message, before the message type is checked.
        dismissLoadingDialog();
        // 11: user query result
        if (msg.what == ApiHelper.QUERY_USER) {
            ResultVo result = (ResultVo) msg.obj;
            // Only a result code of 0 updates userEbo and the display; any other code leaves the
            // previous state on screen.
            if (result.getResult() == 0) {
                UserWrapper wrapper = (UserWrapper) result.getDetail();
                userEbo = wrapper.getUser();
                sync(userEbo);
            }
        }
    }

    /**
     * The basic level depends only on whether the papers number is empty, and the senior level
     * only on the certification mark. A null user leaves every view unchanged.
     */
    private void sync(UserEbo userEbo) {
        if (userEbo != null) {
            // Exactly one of noBase and toBase is visible: an empty number shows toBase with an
            // uncertified status, and a non-empty number shows noBase with a certified status.
            if (userEbo.getPapersnumber().isEmpty()) {
                tvStatus.setText("未认证");
                noBase.setVisibility(View.GONE);
                toBase.setVisibility(View.VISIBLE);
            } else {
                tvStatus.setText("已认证");
                noBase.setVisibility(View.VISIBLE);
                toBase.setVisibility(View.GONE);
            }
            // Marks "1" and "2" show noAuth. Mark "3" shows toAuth with a failure label. Any other
            // mark shows toAuth with the label it already has.
            switch (userEbo.getCertificationmark()) {
                case "1":
                    noAuth.setVisibility(View.VISIBLE);
                    toAuth.setVisibility(View.GONE);
                    noAuth.setText("人工审核");
                    // Clears the right-side image from noAuth, so an image set for mark "2" does
                    // not stay after the mark changes to "1".
                    TextViewUtils.setRightImage(noAuth, null, 0);
                    break;
                case "2":
                    TextViewUtils.setRightImage(noAuth, R.drawable.complete, 2);
                    noAuth.setVisibility(View.VISIBLE);
                    toAuth.setVisibility(View.GONE);
                    break;
                case "3":
                    noAuth.setVisibility(View.GONE);
                    toAuth.setVisibility(View.VISIBLE);
                    toAuth.setText("认证失败");
                    break;
                default:
                    noAuth.setVisibility(View.GONE);
                    toAuth.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-queries the user so the status reflects what the returning screen changed.
        if (requestCode == 112 && resultCode == RESULT_OK) {
            ApiHelper.queryuser(MyApp.app.getUserId(), mHandler);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the display is filled only once the query
        // reply arrives.
        ApiHelper.queryuser(MyApp.app.getUserId(), mHandler);
    }

    @Override
    public void setListener() {
        // One listener serves all five views and tells them apart by view id.
        Utils.setOnClickListeners(onClickListener, ivBack, noBase, toBase, toAuth, noAuth);
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.no_base:
                case R.id.to_base:
                    BasicAuthActivity.start(context);
                    break;
                case R.id.no_auth:
                case R.id.to_auth:
                    // A tap that arrives before the user has loaded is ignored.
                    if (userEbo == null) return;
                    switch (userEbo.getCertificationmark()) {
                        case "1":
                            showMsg("人工审核中，请耐心等待");
                            break;
                        case "2":
                            showMsg("高级认证已通过");
                            break;
                        // Every mark other than "1" and "2" leads here, including the failed mark
                        // "3", so a failed user may try again. For example, mark "3" with an empty
                        // papers number only shows the basic-verification message.
                        default:
                            if (userEbo.getPapersnumber().isEmpty()) {
                                showMsg("请先进行LV1基本认证");
                                return;
                            }
                            SeniorAuthActivity.start(RealNameAuthActivity.this);
                            break;
                    }
                    break;

            }
        }
    };
}
