/*
 * Shows one OTC order. initView uses a ProcessOtc passed in the intent, or else fetches it by id
 * through refresh, and the reply reaches bindData through handlerMessage. bindData chooses a child
 * fragment from the order's frozen status and from whether the user is the buyer, and replaces the
 * container with it. For status "1" it also stores the other party's chat id and name and starts a
 * 30-second timer that queries that chat's recent messages. Each reply switches the service icon
 * between its animated and static forms. onPause stops the timer. The service icon opens a chat
 * when chatId and chatName are set, and otherwise opens a web page.
 */
package com.work.mine.home;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ProcessOtc;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.RoamMsg;
import com.work.mine.h5service.WebViewActivity;
import com.work.mine.im.ImHelper;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_service)
    public ImageView ivService;
    @BindView(R.id.container)
    public FrameLayout container;
    /**
     * Kept across bindData calls, so a repeated bind hands the new data to the existing fragment
     * instead of creating another one.
     */
    public OrderDetailBuyingFragment buyingFragment;
    public OrderDetailSellingFragment sellingFragment;
    public OrderDetailOtherFragment otherFragment;
    /**
     * Created in initTimer and cancelled and set to null in onPause. Its task runs on the Timer's
     * own thread and replies through mHandler.
     */
    public Timer timer;
    /**
     * The other party's id and name, set only for frozen status "1" and empty otherwise; the
     * service click and the poll both read them.
     */
    public String chatId;
    public String chatName;

    @Override
    public int layoutRes() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("订单详情");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // A ProcessOtc passed in the intent wins; the id is fetched only when that extra is
        // absent.
        ProcessOtc processOtc = (ProcessOtc) getIntent().getSerializableExtra("processOtc");
        if (processOtc != null) {
            bindData(processOtc);
        } else {
            String id = getIntent().getStringExtra("id");
            refresh(id);
        }
    }

    /**
     * Either argument may be null; initView uses processOtc if present and falls back to id.
     */
    public static void start(Context context, String id, ProcessOtc processOtc) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("processOtc", processOtc);
        context.startActivity(intent);
    }

    @Override
    public void setListener() {
        Utils.setOnClickListeners(onClickListener, ivBack, ivService);
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.iv_service) {
                // With no other party set, for example when the status is not "1", the user's
                // onlineservice address opens in a web view instead of a chat.
                if (TextUtils.isEmpty(chatId) || TextUtils.isEmpty(chatName)) {
                    WebViewActivity.start(context, MyApp.app.getUser().getOnlineservice());
                    return;
                }
                ImHelper.checkFriend(chatId, chatName);
            }
        }
    };

    @Override
    public void handlerMessage(Message msg) {
        dismissLoadingDialog();
        // Replies can arrive after the screen is closing, so views are left untouched then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        switch (msg.what) {
            case ApiHelper.SELECT_OTC_BY_ID: // selectotcbyid response
                ResultVo resultBody = (ResultVo) msg.obj;
                if (resultBody.getResult() == 0) {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    ProcessOtc processOtc = (ProcessOtc) resultBody.getDetail();
                    bindData(processOtc);
                } else {
                    showMsg(resultBody.getResultNote());
                }
                break;
            case ApiHelper.QUERY_ROAM_MSG: // queryroammsg response
                ResultVo resultBody2 = (ResultVo) msg.obj;
                if (resultBody2.getResult() == 0) {
                    RoamMsg roamMsg = (RoamMsg) resultBody2.getDetail();
                    if (roamMsg != null) {
                        String hasnews = roamMsg.getHasnews();
                        // A non-empty hasnews that does not start with "0" means new messages and
                        // gets the animated icon. For example, "2" gives the gif, while "0" or an
                        // empty value gives the static icon.
                        if (!TextUtils.isEmpty(hasnews) && !hasnews.startsWith("0")) {
                            Glide.with(this).load(Integer.valueOf(R.drawable.chat_bluegif)).into(ivService);
                        } else {
                            ivService.setImageResource(R.mipmap.chat_blue);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void bindData(ProcessOtc processOtc) {
        if (processOtc == null) {
            return;
        }

        // Cleared first, so any status other than "1" leaves both empty and the service icon falls
        // back to the web page.
        chatId = "";
        chatName = "";
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // status "1" shows the buying/selling page and polls chat messages; "2"-"4" show the other page
        switch (processOtc.getData().getFrozen()) {
            case "1":
                // Guarded because bindData can run from a late reply.
                if (ivService != null) {
                    ivService.setImageResource(R.mipmap.chat_blue);
                }
                // A user id equal to the buyer's id gets the buying page and chats with the
                // seller. Any other user is treated as the seller and chats with the buyer.
                if (MyApp.app.getUserId().equals(processOtc.getData().getBuyuserid())) {
                    chatId = processOtc.getData().getSelluserid();
                    chatName = processOtc.getData().getSellusernickname();
                    if (buyingFragment == null) {
                        buyingFragment = OrderDetailBuyingFragment.getInstance(processOtc);
                    } else {
                        buyingFragment.bindData(processOtc);
                    }
                    transaction.replace(R.id.container, buyingFragment);
                } else {
                    chatId = processOtc.getData().getBuyuserid();
                    chatName = processOtc.getData().getBuyusernickname();
                    if (sellingFragment == null) {
                        sellingFragment = OrderDetailSellingFragment.getInstance(processOtc);
                    } else {
                        sellingFragment.bindData(processOtc);
                    }
                    transaction.replace(R.id.container, sellingFragment);
                }
                // commitAllowingStateLoss lets a reply that arrives after the state is saved still
                // swap the fragment.
                transaction.commitAllowingStateLoss();
                // Restarted on every status-"1" bind, after chatId is set, so the poll always uses
                // the current other party.
                initTimer();
                break;
            case "2":
            case "3":
            case "4":
                if (ivService != null) {
                    ivService.setImageResource(R.drawable.service1);
                }
                if (otherFragment == null) {
                    otherFragment = OrderDetailOtherFragment.getInstance(processOtc);
                } else {
                    otherFragment.bindData(processOtc);
                }
                transaction.replace(R.id.container, otherFragment);
                transaction.commitAllowingStateLoss();
                break;
        }
    }

    private void initTimer() {
        try {
            // The old timer is cancelled before a new one is created, so a second bind leaves only
            // one poll running.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Asks for the last 30 000 ms of messages. The period below is also 30 000 ms,
                    // so successive windows follow one another, and a first delay of 0 makes the
                    // first query run at once.
                    ApiHelper.queryroammsg(chatId, MyApp.app.getUserId(), TimeUtils.millis2String(TimeUtils.getNowMills() - 30000L), TimeUtils.getNowString(), mHandler);
                }
            }, 0L, 30000L);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nulled after cancelling, because a cancelled Timer cannot be scheduled again; initTimer
        // creates a fresh one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void refresh(String id) {
        // An empty id sends no request and shows no dialog, so the container stays empty.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // handlerMessage dismisses this dialog when the SELECT_OTC_BY_ID reply arrives.
        showLoadingDialog();
        ApiHelper.selectotcbyid(id, mHandler);
    }

}
