/*
 * Screen for posting or editing a buy or sell entrust for one coin, with the mode chosen by the
 * Fragment arguments. It requests the coin's current price and, when an id is given, the existing
 * entrust. Every reply, and the results of submit and cancel, arrive through handlerMessage on the
 * shared mHandler. The quantity in et1 times the fetched price fills et2; typing is debounced
 * through rightTw, myHandler and mRunnable. The validity window picked in a bottom dialog is kept
 * in timePos and sent as the scope with the order.
 */
package com.work.mine.home;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.MyEntrustList;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.SelectCoinPrice;
import com.work.mine.entity.SelectEntrustById;
import com.work.mine.listener.SimpleTextWatcher;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.Arrays;
import java.util.List;

public class ProxyBuyFragment extends BaseFragment {
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.et1)
    public EditText et1;
    @BindView(R.id.et2)
    public EditText et2;
    @BindView(R.id.tv4)
    public TextView tv4;
    @BindView(R.id.ll1)
    public LinearLayout ll1;
    @BindView(R.id.tv5)
    public TextView tv5;
    @BindView(R.id.tv6)
    public TextView tv6;
    @BindView(R.id.tv7)
    public TextView tv7;
    @BindView(R.id.tv8)
    public TextView tv8;
    @BindView(R.id.edit_zone)
    public LinearLayout editZone;

    /**
     * Entrust id from the arguments; empty means a new order. It is sent unchanged with both the
     * submit and the cancel request.
     */
    public String id;
    /**
     * Overwritten in initView from the arguments; any value other than "buy", including null,
     * takes the sell path everywhere below.
     */
    public String type = "buy";
    public String selectCoin = "BGY";
    /**
     * When true, editZone replaces tv6 as the visible action area.
     */
    public boolean isEdit = false;
    /**
     * Stays null until a SELECT_COINS_PRICE reply succeeds; every amount calculation is skipped
     * while it is null.
     */
    public SelectCoinPrice coinPrice;

    @Override
    public int layoutId() {
        return R.layout.fragment_proxy_buy;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView(View view) {

        // The caller must supply arguments. id defaults to empty and isEdit to false, but type and
        // selectCoin have no default here.
        id = getArguments().getString("id", "");
        type = getArguments().getString("type");
        selectCoin = getArguments().getString("selectCoin");
        isEdit = getArguments().getBoolean("isEdit", false);

        if ("buy".equals(type)) {
            et1.setHint("请输入要购买的总数量");
            et2.setHint("需花费的总金额");
            tv5.setVisibility(View.GONE);
        } else {
            et1.setHint("请输入要卖出的总数量");
            et2.setHint("可获得的总金额");
            tv5.setVisibility(View.VISIBLE);
        }

        tv2.setText(selectCoin);

        // Only an existing entrust is loaded; its reply is handled in the SELECT_ENTRUST_BY_ID
        // branch.
        if (!TextUtils.isEmpty(id)) {
            ApiHelper.selectentrustbyid(id, mHandler);
        }

        if (isEdit) {
            tv6.setVisibility(View.GONE);
            editZone.setVisibility(View.VISIBLE);
        } else {
            tv6.setVisibility(View.VISIBLE);
            editZone.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // The reply fills tv1 and tv5 and, if a quantity is already typed, also et2.
        ApiHelper.selectcoinsprice(MyApp.app.getUserId(), selectCoin, mHandler);
    }

    @Override
    public void handlerMessage(Message msg) {
        // Runs for every message, because each one ends a request that may have shown the loading
        // dialog.
        dismissLoadingDialog();
        ResultVo result;
        switch (msg.what) {
            case ApiHelper.ENTRUST_OTC:
                result = (ResultVo) msg.obj;
                if (result.getResult() == 0) {
                    showToast("发布成功");
                    // The tab index follows the mode: buy opens tab 1 ("在线购买"), sell opens tab 0
                    // ("在线出售").
                    PublishListActivity.start(context, "buy".equals(type) ? 1 : 0);
                    getActivity().finish();
                } else {
                    showToast(result.getResultNote());
                }
                break;
            case ApiHelper.CANCEL_ENTRUST_OTC:
                result = (ResultVo) msg.obj;
                if (result.getResult() == 0) {
                    showToast("下架成功");
                    getActivity().finish();
                } else {
                    showToast(result.getResultNote());
                }
                break;
            case ApiHelper.SELECT_COINS_PRICE:
                result = (ResultVo) msg.obj;
                if (result.getResult() == 0) {
                    coinPrice = (SelectCoinPrice) result.getDetail();
                    if (coinPrice != null) {
                        tv1.setText("当前价格: " + coinPrice.getPrice() + " CNY");
                        tv5.setText("手续费: " + coinPrice.getCost());
                        String s1 = et1.getText().toString();
                        if (!TextUtils.isEmpty(s1)) {
                            // Example: et1 "3" with price "1.25" gives 3 × 1.25 = 3.75, shown as
                            // "3.75".
                            et2.setText(String.format("%.2f", Double.valueOf(s1) * Double.valueOf(coinPrice.getPrice())));
                        }
                    }
                }
                break;
            // Messages 84 and 89 are requested independently. If 89 arrives first, coinPrice is
            // null and et2 is filled when 84 arrives. Both branches compute et2 from the current
            // coin price, not from the entrust's own price.
            case ApiHelper.SELECT_ENTRUST_BY_ID:
                result = (ResultVo) msg.obj;
                if (result.getResult() == 0) {
                    SelectEntrustById detail = (SelectEntrustById) result.getDetail();
                    MyEntrustList.Item data = detail.getData();
                    if (data != null) {
                        // While et1 has no focus, rightTw is detached, so this setText does not
                        // schedule a debounced recalculation.
                        et1.setText(data.getNumber());
                        String s1 = et1.getText().toString();
                        if (TextUtils.isEmpty(data.getPrice())) {
                            // Leaves et2 empty rather than stale when no price has loaded yet.
                            et2.setText("");
                            if (coinPrice != null) {
                                String format = String.format("%.2f", Double.valueOf(s1) * Double.valueOf(coinPrice.getPrice()));
                                et2.setText(format);
                            }
                        } else {
                            if (coinPrice != null) {
                                String format = String.format("%.2f", Double.valueOf(s1) * Double.valueOf(coinPrice.getPrice()));
                                et2.setText(format);
                            }
                        }

                        // Maps scope to the same labels as times. For example, "0" gives "不限", "1"
                        // gives "1Hour" and "3" gives "3Hours". timePos then holds the matching
                        // index into times.
                        String s = "0".equals(data.getScope()) ? "不限" : ("1".equals(data.getScope()) ? "1Hour" : data.getScope() + "Hours");
                        tv4.setText(s);
                        timePos = Integer.parseInt(data.getScope());
                    }
                } else {
                    showToast(result.getResultNote());
                }
                break;
        }
    }

    @Override
    public void setListener() {
        // The watcher is attached only while et1 has focus. User typing therefore recalculates
        // et2, while programmatic text set on et1 does not.
        et1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The views can already be unbound when focus changes during teardown.
                if (et1 == null) return;
                if (hasFocus) {
                    et1.addTextChangedListener(rightTw);
                } else {
                    et1.removeTextChangedListener(rightTw);
                }
            }
        });

        Utils.setOnClickListeners(onClickListener, ll1, tv6, tv7, tv8);
    }

    /**
     * Debounces quantity typing so that et2 is recalculated 800 ms after the last change and not
     * on every keystroke.
     */
    public SimpleTextWatcher rightTw = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            if (".".equals(s.toString())) {
                // This setText re-enters onTextChanged with "0.", which the next check ignores, so
                // a bare dot never reaches the calculation.
                et1.setText("0.");
                et1.setSelection(2);
                return;
            }
            if ("0.".equals(s.toString())) return;
            // Example: typing "1", "2" and "3" within 800 ms cancels the first two posts, so et2
            // is computed once, for "123".
            myHandler.removeCallbacks(mRunnable);
            myHandler.postDelayed(mRunnable, 800);
        }
    };

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds the fragment.
     */
    public Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (1 == msg.what) {
                // A delayed message can arrive after the views have been unbound.
                if (et1 == null || et2 == null) return;
                String s1 = et1.getText().toString();
                // Clearing the quantity also clears the amount, even when no price is loaded.
                if (TextUtils.isEmpty(s1)) {
                    et2.setText("");
                    return;
                }
                if (coinPrice != null) {
                    String format = String.format("%.2f", Double.valueOf(s1) * Double.valueOf(coinPrice.getPrice()));
                    et2.setText(format);
                }
            }
        }
    };
    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            myHandler.sendEmptyMessage(1);
        }
    };

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll1:
                    showTimeDialog();
                    break;
                case R.id.tv6:
                case R.id.tv8:
                    String s1 = et1.getText().toString();
                    // Rejects an empty quantity and the partial inputs "." and "0.", which rightTw
                    // also leaves without an amount.
                    if (TextUtils.isEmpty(s1) || ".".equals(s1.trim()) || "0.".equals(s1.trim())) {
                        if ("buy".equals(type)) {
                            showToast("请输入要购买的总数量");
                        } else {
                            showToast("请输入要卖出的总数量");
                        }
                        return;
                    }
                    showLoadingDialog();
                    // For a new order id is empty. The side is "1" for buy and "2" for sell, and
                    // scope is timePos as text, for example 2 becomes "2".
                    ApiHelper.entrustotc(MyApp.app.getUserId(), id, "buy".equals(type) ? "1" : "2", selectCoin, s1, timePos + "", mHandler);
                    break;
                case R.id.tv7:
                    confirmCancelDialog();
                    break;
            }
        }
    };

    /**
     * Only the OK button sends the cancel request; its result comes back in the CANCEL_ENTRUST_OTC
     * branch, which closes the activity on success.
     */
    private void confirmCancelDialog() {
        new NiceDialog().setLayoutId(R.layout.confirm_layout)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView title = holder.getView(R.id.title);
                        TextView message = holder.getView(R.id.message);
                        title.setText("提示");
                        message.setText("确认下架该订单吗？");
                        holder.getView(R.id.ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoadingDialog();
                                ApiHelper.cancelentrustotc(id, mHandler);
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.6f)
                .setGravity(Gravity.CENTER)
                .setMargin(36)
                .setHeight(130)
                .setOutCancel(false)
                .show(getChildFragmentManager());
    }

    /**
     * Held in a field so that the close button and the item click can dismiss the dialog. Each
     * call to showTimeDialog replaces it.
     */
    public BaseNiceDialog timeDialog;

    private void showTimeDialog() {
        timeDialog = new NiceDialog().setLayoutId(R.layout.dialog_select_time)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView recyclerView = holder.getView(R.id.recyclerview);
                        BaseQuickAdapter<String, BaseViewHolder> adapter = new MyAdapter(R.layout.item_select_time_valid, Arrays.asList(times));
                        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setAdapter(adapter);

                        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timeDialog.dismiss();
                            }
                        });
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // position indexes times directly, so picking "3Hours" stores 3
                                // and the order is later sent with scope "3".
                                tv4.setText(times[position]);
                                timePos = position;
                                timeDialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.6f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimation)
                .setOutCancel(true)
                .show(getChildFragmentManager());
    }

    /**
     * Static, so it holds no reference to the fragment; each row shows one label from times.
     */
    private static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.time, item);
        }
    }

    /**
     * Index into times and, at the same time, the scope value sent with an order; 0 ("不限") is the
     * default.
     */
    public int timePos = 0;
    public String[] times = new String[]{"不限", "1Hour", "2Hours", "3Hours", "4Hours", "5Hours", "6Hours", "7Hours", "8Hours", "9Hours", "10Hours"};

    /**
     * Clears only the two inputs. timePos is unchanged, and a pending debounce can still fire;
     * with et1 empty it just clears et2 again.
     */
    public void clearInput() {
        et1.setText("");
        et2.setText("");
    }
}
