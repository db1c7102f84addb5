/*
 * Shows store figures and shortcuts for the current user. initData requests MY_STORE_DATA for
 * MyApp.app's user id, and handlerMessage writes the wallet, profit and settlement strings into
 * tv3 to tv6, sets three count badges and loads the avatar with Glide. onViewClicked is wired to
 * thirteen views by MyBusinessActivity_ViewBinding and routes taps to order lists, address entry,
 * a web page or a fixed notice. The same binding class nulls the view fields on unbind, hence the
 * tv3 check before a reply is applied.
 */
package com.work.mine.ecology;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.MyStoreData;
import com.work.mine.entity.ResultVo;
import com.work.mine.h5service.WebViewActivity;
import com.work.mine.okhttp.ApiHelper;

public class MyBusinessActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public FrameLayout ivBack;
    @BindView(R.id.avatar)
    public RoundedImageView avatar;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.tv4)
    public TextView tv4;
    @BindView(R.id.tv5)
    public TextView tv5;
    @BindView(R.id.tv6)
    public TextView tv6;
    @BindView(R.id.tv7)
    public TextView tv7;
    @BindView(R.id.tv8)
    public TextView tv8;
    @BindView(R.id.tv9)
    public TextView tv9;
    @BindView(R.id.tv10)
    public TextView tv10;
    @BindView(R.id.ll1)
    public LinearLayout ll1;
    @BindView(R.id.ll2)
    public LinearLayout ll2;
    @BindView(R.id.ll3)
    public LinearLayout ll3;
    @BindView(R.id.ll4)
    public LinearLayout ll4;
    @BindView(R.id.ll5)
    public LinearLayout ll5;
    @BindView(R.id.ll6)
    public LinearLayout ll6;
    @BindView(R.id.ll7)
    public LinearLayout ll7;
    @BindView(R.id.n1)
    public TextView n1;
    @BindView(R.id.n2)
    public TextView n2;
    @BindView(R.id.n3)
    public TextView n3;

    public static void start(final Context context) {
        context.startActivity(new Intent(context, MyBusinessActivity.class));
    }

    @Override
    public void handlerMessage(Message msg) {
        // The loading dialog is dismissed for every message, whatever its what code holds.
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.MY_STORE_DATA: {
                // msg.obj is cast to ResultVo and its detail to MyStoreData, so the MY_STORE_DATA
                // reply must carry those types.
                ResultVo message = (ResultVo) msg.obj;
                if (message.getResult() == 0) {
                    // Returns if unbind already cleared the views; only tv3 is tested because
                    // unbind clears all the fields together.
                    if (tv3 == null) {
                        return;
                    }
                    MyStoreData vo = (MyStoreData) message.getDetail();
                    if (vo == null) {
                        return;
                    }
                    // The four figures are shown exactly as the server sends them, with no
                    // formatting.
                    tv3.setText(vo.getWallet());
                    tv4.setText(vo.getTodayprofit());
                    tv5.setText(vo.getThismonthprofit());
                    tv6.setText(vo.getTobesettled());
                    String tobedeliverednumber = vo.getTobedeliverednumber();
                    // Badge rule, repeated for n2 and n3: hidden when the count is null, empty or
                    // exactly "0", otherwise shown with the count text; for example "3" shows a
                    // badge reading 3, while "0" hides it.
                    if (TextUtils.isEmpty(tobedeliverednumber) || "0".equals(tobedeliverednumber)) {
                        n1.setVisibility(View.GONE);
                    } else {
                        n1.setText(tobedeliverednumber);
                        n1.setVisibility(View.VISIBLE);
                    }
                    String goodstobereceivednumber = vo.getGoodstobereceivednumber();
                    if (TextUtils.isEmpty(goodstobereceivednumber) || "0".equals(goodstobereceivednumber)) {
                        n2.setVisibility(View.GONE);
                    } else {
                        n2.setText(goodstobereceivednumber);
                        n2.setVisibility(View.VISIBLE);
                    }
                    String evaluatenumber = vo.getEvaluatenumber();
                    if (TextUtils.isEmpty(evaluatenumber) || "0".equals(evaluatenumber)) {
                        n3.setVisibility(View.GONE);
                    } else {
                        n3.setText(evaluatenumber);
                        n3.setVisibility(View.VISIBLE);
                    }
                    // context is the inherited field; the avatar path from the reply is loaded
                    // into the rounded image view.
                    Glide.with(context).load(vo.getHeadportraitpath()).into(avatar);
                } else {
                    // Any non-zero result only shows the server's resultNote, and the views keep
                    // their previous content.
                    showMsg(message.getResultNote());
                }
                break;
            }
        }
    }

    @Override
    public void initData() {
        // The user id comes from the app-wide MyApp.app, and the reply reaches handlerMessage
        // through mHandler.
        ApiHelper.mystoredata(MyApp.app.getUserId(), mHandler);
    }

    @Override
    public void initTitle() {
        // Light mode is turned off, so status bar icons stay light, and the bar is then made
        // transparent so the layout draws beneath it.
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.transparentStatusBar(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public int layoutRes() {
        return R.layout.activity_my_business;
    }


    /**
     * Each id listed here has its listener set in MyBusinessActivity_ViewBinding, which forwards
     * every click to this one method; the switch tells them apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv7, R.id.tv8, R.id.tv9, R.id.tv10, R.id.tv2, R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5, R.id.ll6, R.id.ll7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv7:
                // tv7, tv8, tv9 and tv10 open MyOrderActivity with indices 0, 1, 2 and 3 in that
                // order.
                MyOrderActivity.start(context, 0);
                break;
            case R.id.tv8:
                MyOrderActivity.start(context, 1);
                break;
            case R.id.tv9:
                MyOrderActivity.start(context, 2);
                break;
            case R.id.tv10:
                MyOrderActivity.start(context, 3);
                break;
            case R.id.tv2:
                // tv2 and ll1 to ll5 show the same fixed notice, tv2 through showMsg and ll1 to
                // ll5 through ToastUtils.showShort.
                showMsg("暂未开放");
                break;
            case R.id.ll1:
            case R.id.ll2:
            case R.id.ll3:
            case R.id.ll4:
            case R.id.ll5:
                ToastUtils.showShort("暂未开放");
                break;
            case R.id.ll6:
                // Opens AddAddressActivity with null as its second argument, passing this activity
                // instead of the context field.
                AddAddressActivity.start(this, null);
                break;
            case R.id.ll7:
                // The page address is the current user's onlineservice value, so
                // MyApp.app.getUser() must return a user by the time ll7 is tapped.
                WebViewActivity.start(context, MyApp.app.getUser().getOnlineservice());
                break;
        }
    }

}
