/*
 * Shows the user's payment-receiving accounts in a single-column list, reloads them from the
 * server on every resume, and renders each row by its type code "1", "2" or "3". The activity and
 * its adapter share one itemList: handlerMessage replaces that list's contents when the OTC_LIST
 * reply arrives, then tells the adapter to redraw. Tapping a row opens the edit screen for that
 * row's type, and tapping the image opens it full-screen for types "1" and "2". Each row's switch
 * sends an activation update, and the reply comes back through the same handler.
 */
package com.work.mine.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.suke.widget.SwitchButton;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.OtcList;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.okhttp.WeakHandler;
import com.work.mine.utils.TextViewUtils;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PaySettingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private MyAdapter myAdapter;
    /**
     * The adapter is given this same list instance in initView, so clearing and refilling it here
     * changes what the adapter shows. Positions in the click callbacks index straight into it.
     */
    private List<OtcList.Item> itemList = new ArrayList<>();

    @Override
    public int layoutRes() {
        return R.layout.activity_pay_setting;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PaySettingActivity.class));
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("收款设置");

    }

    @Override
    public void initView() {
        // mHandler is passed down so that row switches post their update replies back to this
        // activity's handlerMessage.
        myAdapter = new MyAdapter(R.layout.pay_item_layout, itemList, mHandler);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(myAdapter);
        // This view is shown while itemList is empty, for example before the first OTC_LIST reply
        // arrives.
        View view = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
        myAdapter.setEmptyView(view);
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the image child registered in convert is handled here. A row whose type is
                // neither "1" nor "2" falls through the switch with no action.
                if (view.getId() == R.id.img) {
                    OtcList.Item item = itemList.get(position);
                    switch (item.getType()) {
                        case "1":
                            WatchImageActivity.start(context, "支付宝", item.getOtcimage(), false);
                            break;
                        case "2":
                            WatchImageActivity.start(context, "微信", item.getOtcimage(), false);
                            break;
                    }
                }
            }
        });
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OtcList.Item item = itemList.get(position);
                // A type code other than "1", "2" or "3" matches no case, so tapping such a row
                // does nothing.
                switch (item.getType()) {
                    case "1":
                        AddAlipayActivity.start(context, item);
                        break;
                    case "2":
                        AddWechatPayActivity.start(context, item);
                        break;
                    case "3":
                        AddCardPayActivity.start(context, item);
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching in onResume rather than initData reloads the list after the user returns from
        // the add or edit screens. The result arrives as an OTC_LIST message.
        ApiHelper.getotclist(MyApp.app.getUserId(), mHandler);
    }

    @Override
    public void setListener() {
        Utils.setOnClickListeners(onClickListener, ivBack, ivAdd);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.iv_add:
                    // Caps the number of accounts at 10, counted from the currently loaded list.
                    // With 10 items, the add screen is not opened and a limit message is shown
                    // instead.
                    if (itemList.size() >= 10) {
                        showMsg("收款账户数量已达上限");
                        return;
                    }
                    AddPayMethodActivity.start(context);
                    break;
            }
        }
    };

    @Override
    public void handlerMessage(Message msg) {
        // Runs for every message, including ones that match neither case.
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.OTC_LIST: // payment account list loaded
                ResultVo resultVo = (ResultVo) msg.obj;
                // A result of 0 means success. On any other result, the existing list is left as
                // it is and no message is shown.
                if (resultVo.getResult() == 0) {
                    OtcList otcList = (OtcList) resultVo.getDetail();
                    itemList.clear();
                    itemList.addAll(otcList.getData());
                    myAdapter.notifyDataSetChanged();
                }
                break;
            case ApiHelper.OTC_UPDATE: // activation state updated
                resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() != 0) {
                    showMsg(resultVo.getResultNote());
                }
                break;
        }
    }


    /**
     * As a static nested class it holds no reference to the activity and reaches it only through
     * the handler it is given.
     */
    private static class MyAdapter extends BaseQuickAdapter<OtcList.Item, BaseViewHolder> {
        private WeakHandler mHandler;

        public MyAdapter(int layoutResId, List<OtcList.Item> data, WeakHandler handler) {
            super(layoutResId, data);
            this.mHandler = handler;
        }

        @Override
        public void convert(BaseViewHolder helper, final OtcList.Item item) {
            final TextView tv_type = helper.getView(R.id.tv_type);
            final TextView tv_status = helper.getView(R.id.tv_status);
            final TextView tv_name = helper.getView(R.id.tv_name);
            final TextView tv_account = helper.getView(R.id.tv_account);
            final ImageView img = helper.getView(R.id.img);
            final SwitchButton sb_switch = helper.getView(R.id.sb_switch);


            // Types "1" and "2" show the account holder's name and the image. Type "3" shows the
            // opening bank and hides the image with INVISIBLE, so the row keeps its layout space.
            switch (item.getType()) {
                case "1":
                    img.setVisibility(View.VISIBLE);
                    tv_name.setText(item.getUsername());
                    tv_type.setText("支付宝");
                    TextViewUtils.setLeftImage(tv_type, R.drawable.alipay, 10);
                    break;
                case "2":
                    img.setVisibility(View.VISIBLE);
                    tv_name.setText(item.getUsername());
                    tv_type.setText("微信");
                    TextViewUtils.setLeftImage(tv_type, R.drawable.wechatpay, 10);
                    break;
                case "3":
                    img.setVisibility(View.INVISIBLE);
                    tv_name.setText(item.getOpenbank());
                    tv_type.setText("银行卡");
                    TextViewUtils.setLeftImage(tv_type, R.drawable.card, 10);
                    break;
            }

            // The listener is removed before setChecked because a recycled row view still carries
            // the previous item's listener. Without this, binding a row would fire updateotc for
            // whichever item that view showed last.
            sb_switch.setOnCheckedChangeListener(null);
            // Only the exact string "1" counts as activated; null or any other value is shown as
            // not activated.
            if ("1".equals(item.getActivate())) {//已激活
                tv_status.setText("已激活");
                sb_switch.setChecked(true);
            } else {//未激活
                tv_status.setText("未激活");
                sb_switch.setChecked(false);
            }
            tv_account.setText(item.getOtcno());
            sb_switch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    // Sends "1" when switched on and "2" when switched off. The label and its
                    // colour change at once, before the server replies, and the activity handles
                    // the reply as OTC_UPDATE.
                    if (isChecked) {
                        ApiHelper.updateotc(item.getId(), "1", mHandler);
                        tv_status.setText("已激活");
                        tv_status.setTextColor(Color.parseColor("#2B98D0"));
                    } else {
                        ApiHelper.updateotc(item.getId(), "2", mHandler);
                        tv_status.setText("未激活");
                        tv_status.setTextColor(Color.parseColor("#aaaaaa"));
                    }
                }
            });

            // Registers the image as a clickable child, so taps on it go to the activity's
            // OnItemChildClickListener rather than the row click listener.
            helper.addOnClickListener(R.id.img);
        }
    }
}
