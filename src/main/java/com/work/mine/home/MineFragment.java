/*
 * Shows the signed-in user's profile and mining summary. initView starts the animated images
 * through Glide. initData first fills name, level and invite code from the user cached in MyApp,
 * then asks ApiHelper for the main-show data, passing the fragment's handler. The reply comes back
 * in handlerMessage, which stores it in mainShow and overwrites the avatar, level, invite code and
 * figure views. handleClick reads mainShow, so copy, notices and online service do nothing until a
 * successful reply has arrived.
 */
package com.work.mine.home;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.MainShowEbo;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.UserEbo;
import com.work.mine.h5service.WebViewActivity;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.iv_avatar)
    public RoundedImageView ivAvatar;
    @BindView(R.id.iv_service)
    public RoundedImageView ivService;
    @BindView(R.id.iv_message)
    public RoundedImageView ivMessage;
    @BindView(R.id.ll_right)
    public LinearLayout llRight;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_level)
    public TextView tvLevel;
    @BindView(R.id.tv_invite)
    public TextView tvInvite;
    @BindView(R.id.bt_copy)
    public Button btCopy;
    @BindView(R.id.ll_center)
    public LinearLayout llCenter;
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
    @BindView(R.id.ll1)
    public LinearLayout ll1;
    @BindView(R.id.ll2)
    public LinearLayout ll2;
    @BindView(R.id.gif_top)
    public ImageView gifTop;
    @BindView(R.id.gif_center)
    public ImageView gifCenter;
    @BindView(R.id.gif_left1)
    public ImageView gifLeft1;
    @BindView(R.id.gif_right1)
    public ImageView gifRight1;
    @BindView(R.id.gif_left2)
    public ImageView gifLeft2;
    @BindView(R.id.gif_right2)
    public ImageView gifRight2;

    /**
     * Latest successful main-show reply. It stays null until handlerMessage gets result 0 with a
     * non-null detail, and every click branch checks it before use.
     */
    public MainShowEbo mainShow;

    @Override
    public int layoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initView(View view) {
        // RESOURCE keeps the decoded images in Glide's disk cache, so the seven animations below
        // are not decoded again each time the view is built.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(R.drawable.gif6).apply(options).into(gifTop);
        Glide.with(context).load(R.drawable.gif3).apply(options).into(gifCenter);
        Glide.with(context).load(R.drawable.gif1).apply(options).into(gifLeft1);
        Glide.with(context).load(R.drawable.gif5).apply(options).into(gifRight1);
        Glide.with(context).load(R.drawable.gif4).apply(options).into(gifLeft2);
        Glide.with(context).load(R.drawable.gif2).apply(options).into(gifRight2);
        Glide.with(context).load(R.drawable.gif_bg).apply(options).into(ivBg);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void initData() {
        // A user must already be stored in MyApp when this runs, because its getters are called
        // without a null check.
        UserEbo user = MyApp.app.getUser();
        tvName.setText(user.getNickname());
        tvLevel.setText(user.getLevel());
        // This first invite label uses fixed text; a successful reply replaces it with the
        // string-resource label on the later setText call.
        tvInvite.setText(new StringBuilder("邀请码: ").append(user.getInvitecode()).toString());

        Glide.with(context).load(user.getHeadportraitpath()).into(ivAvatar);
        // The answer is delivered to handlerMessage with what == ApiHelper.MAIN_SHOW; until then
        // the views show only the cached user's values.
        ApiHelper.mainshow(user.getSeq_id(), mHandler);
    }

    @OnClick({R.id.iv_service, R.id.iv_message, R.id.bt_copy, R.id.ll1, R.id.ll2})
    public void handleClick(View v) {
        switch (v.getId()) {
            case R.id.bt_copy:
                if (mainShow != null) {
                    Utils.onClickCopy(context, mainShow.getInvitecode());
                }
                break;
            case R.id.iv_message:
                if (mainShow != null) NoticeListActivity.start(context, mainShow);
                break;
            case R.id.iv_service:
                // TextUtils.isEmpty is true for both null and "", so the web view opens only when
                // an actual service address came back.
                if (mainShow != null && !TextUtils.isEmpty(mainShow.getOnlineservice())) {
                    WebViewActivity.start(context, mainShow.getOnlineservice());
                }
                break;
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        // The loading dialog is dismissed for every message, before the message type is checked.
        dismissLoadingDialog();
        if (msg.what == ApiHelper.MAIN_SHOW) {
            // The cast relies on ApiHelper putting a ResultVo in msg.obj for MAIN_SHOW.
            ResultVo resultVo = (ResultVo) msg.obj;
            // A result of 0 counts as success. Any other value shows the server's note, and
            // mainShow and the views keep their previous values.
            if (resultVo.getResult() == 0) {
                mainShow = (MainShowEbo) resultVo.getDetail();
                if (mainShow != null) {
                    Glide.with(context).load(mainShow.getHeadportraitpath()).into(ivAvatar);
                    tvLevel.setText(mainShow.getViplevel());
                    tvInvite.setText(getString(R.string.str_invite_label) + mainShow.getInvitecode());
                    // The raw price string gets a unit suffix, e.g. a price of "1.2" shows as "1.2
                    // USDT"; tv3 does the same with " CNY".
                    tv2.setText(mainShow.getBgyprice() + " USDT");
                    tv3.setText(mainShow.getBgytocny() + " CNY");
                    tv4.setText(mainShow.getMinemoney());
                    tv5.setText(mainShow.getTodayprofit());
                }
            } else {
                showToast(resultVo.getResultNote());
            }
        }
    }
}
