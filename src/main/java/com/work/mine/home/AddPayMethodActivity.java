/*
 * Menu screen offering three ways to add a payment method. Tapping a row opens the Alipay, WeChat
 * or bank card add screen with a null item, which the card screen treats as add mode. The back
 * icon closes this screen. It makes no network calls, so handlerMessage, initData and initView do
 * nothing.
 */
package com.work.mine.home;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.utils.Utils;

public class AddPayMethodActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ll1)
    public RelativeLayout ll1;
    @BindView(R.id.ll2)
    public RelativeLayout ll2;
    @BindView(R.id.ll3)
    public RelativeLayout ll3;

    /**
     * Needs no extras, since the screen takes no input.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context, AddPayMethodActivity.class));
    }

    @Override
    public void handlerMessage(Message msg) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("添加");
    }

    @Override
    public void initView() {

    }

    /**
     * One shared listener dispatches on view id. setListener attaches it only to the back icon and
     * the three rows, so no other id reaches it.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_back:
                    finish();
                    break;

                case R.id.ll1:
                    // Passing null starts each target screen without an existing entry.
                    AddAlipayActivity.start(context,null);
                    break;

                case R.id.ll2:
                    AddWechatPayActivity.start(context,null);
                    break;

                case R.id.ll3:
                    AddCardPayActivity.start(context,null);
                    break;
            }
        }
    };


    @Override
    public void setListener() {
        Utils.setOnClickListeners(onClickListener,
                ivBack,ll1,ll2,ll3);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_add_pay_method;
    }
}
