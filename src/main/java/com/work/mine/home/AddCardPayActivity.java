/*
 * Screen for adding or editing one bank card payment entry. initView reads an optional item from
 * the launching intent; when present, its card number, bank and branch prefill the form and the
 * delete icon shows. Submitting checks the three inputs, requests an SMS code and opens a code
 * dialog, and the entered code goes with the form to ApiHelper.insertotc. Every network reply
 * comes back through handlerMessage on mHandler, which stores the bank list, starts the resend
 * countdown, or closes the screen after a successful insert or delete.
 */
package com.work.mine.home;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.OtcBanks;
import com.work.mine.entity.OtcList;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;
import com.work.mine.widgets.VerifyCodeView;

import java.util.ArrayList;
import java.util.List;

public class AddCardPayActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.et_account)
    public EditText etAccount;
    @BindView(R.id.tv_bank)
    public TextView tvBank;
    @BindView(R.id.bank_ll)
    public LinearLayout bankLl;
    @BindView(R.id.et_bank)
    public EditText etBank;
    @BindView(R.id.bt_commit)
    public Button btCommit;
    @BindView(R.id.iv_del)
    public ImageView ivDel;


    /**
     * Entry being edited, read from the "item" extra. Null means a new entry is being added, and
     * then "" is sent as the id in the insert request.
     */
    public OtcList.Item item;
    /**
     * Resend label inside the code dialog. It stays null until that dialog's view is built, which
     * is why both countdown callbacks check it.
     */
    public TextView downTv;


    /**
     * Asks for confirmation before deleting the entry with this id. Only OK shows the loading
     * dialog and sends the delete request; its reply arrives as OTC_DELETE and closes the screen
     * on success. Tapping outside can't dismiss this dialog.
     */
    private void confirmDel(String id) {
        //弹出一个确认对话框
        new NiceDialog()
                .setLayoutId(R.layout.confirm_layout)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView title = holder.getView(R.id.title);
                        TextView message = holder.getView(R.id.message);

                        title.setText("提示");
                        message.setText("确认要删除吗？");

                        View ok = holder.getView(R.id.ok);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoadingDialog();
                                ApiHelper.deleteotc(id, mHandler);
                                dialog.dismiss();
                            }

                        });
                        View cancel = holder.getView(R.id.cancel);
                        cancel.setOnClickListener(new View.OnClickListener() {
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
                .show(getSupportFragmentManager());

    }


    /**
     * Sends the verification SMS right away, then shows the bottom code dialog. The SMS target is
     * the stored country code, a dash and the user's phone number; for example, "86" and "1234"
     * give "86-1234".
     */
    private void inputCodeDialog() {
        //发送验证码
        ApiHelper.sendmas(SPUtils.getInstance().getString("country_code") + "-" + MyApp.app.getUser().getPhonenumber(), "8", mHandler);


        codeDialog = new NiceDialog()
                .setLayoutId(R.layout.dialog_input_valid_code)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        downTv = holder.getView(R.id.tv2);

                        // The resend label starts disabled. The countdown's onFinish makes it
                        // clickable once the timer started by a successful SEND_MAS reply runs
                        // out.
                        downTv.setClickable(false);

                        TextView msg = holder.getView(R.id.tv1);

                        // Html.fromHtml lets the fixed prefix carry its own font colour, with the
                        // phone number appended after it.
                        msg.setText(Html.fromHtml(new StringBuilder()
                                .append("<font color='#ffffff'>验证码已发送至：</font>")
                                .append(MyApp.app.getUser().getPhonenumber()).toString())
                        );


                        VerifyCodeView codeView = holder.getView(R.id.verify);

                        Button button = holder.getView(R.id.bt_commit);


                        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                codeDialog.dismiss();
                            }
                        });

                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                String code = codeView.getEditContent();

                                // A code passes when it is non-empty and has at least six
                                // characters. For example, "12345" is rejected with a message and
                                // the dialog stays open, while "123456" closes the dialog and
                                // submits.
                                if (!TextUtils.isEmpty(code) && code.length() >= 6) {

                                    codeDialog.dismiss();
                                    showLoadingDialog();
                                    // The form values are read here at submit time, not when
                                    // validation ran. A new entry sends "" as its id, so adding
                                    // and editing share this one request.
                                    ApiHelper.insertotc(item != null ? item.getId() : "", MyApp.app.getUserId(), "3",
                                            etAccount.getText().toString(), tvBank.getText().toString(), etBank.getText().toString(),
                                            "", code, mHandler);


                                } else {
                                    showMsg("请输入有效验证码");
                                }
                            }
                        });

                        downTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Requests another SMS; a successful reply restarts the countdown
                                // through the SEND_MAS branch.
                                ApiHelper.sendmas(SPUtils.getInstance().getString("country_code") + "-" + MyApp.app.getUser().getPhonenumber(), "8", mHandler);
                            }
                        });
                        downTv.setClickable(false);


                        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                codeDialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.6f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimation)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }


    /**
     * Bank picker dialog, kept in a field so the row click and the close icon can dismiss it.
     */
    public BaseNiceDialog bankDialog;
    private void selectTypeDialog() {

        bankDialog = new NiceDialog()
                .setLayoutId(R.layout.dialog_card_type)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                        RecyclerView recyclerView = holder.getView(R.id.recyclerview);


                        // The adapter wraps whatever list itemList holds when this dialog view is
                        // built. It shows the banks only if the OTC_BANKS reply has already
                        // arrived; otherwise the empty view appears.
                        myAdapter = new MyAdapter(R.layout.select_coin_item_view,itemList);


                        recyclerView.setLayoutManager(new GridLayoutManager(context,1));
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setAdapter(myAdapter);

                        // The adapter shows this view in place of rows while its list is empty.
                        View footView = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
                        myAdapter.setEmptyView(footView);

                        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Only the bank name is copied into tvBank, and that text is what
                                // the commit check and the insert request read.
                                tvBank.setText(itemList.get(position).getBankname());

                                bankDialog.dismiss();
                            }
                        });





                        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bankDialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.6f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimation)
                .setOutCancel(true)
                .show(getSupportFragmentManager());


    }

    public MyAdapter myAdapter;

    /**
     * Binds one bank per row: its name into name_tv and its bank number into desc_tv.
     */
    private static class MyAdapter extends BaseQuickAdapter<OtcBanks.Item,BaseViewHolder>{

        public MyAdapter(int layoutResId, List<OtcBanks.Item> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, OtcBanks.Item item) {
            helper.setText(R.id.name_tv,item.getBankname());
            helper.setText(R.id.desc_tv,item.getBankno());

        }
    }


    /**
     * Bank choices. The list starts empty and the OTC_BANKS reply replaces it wholesale.
     */
    public List<OtcBanks.Item> itemList = new ArrayList<>();

    /**
     * 启动本Activity
     *
     * @param context    上下文
     * @param item 数据
     */
    public static void start(Context context, OtcList.Item item) {
        // A null item gives an extra that reads back as null in initView, which opens the screen
        // in add mode.
        Intent starter = new Intent(context, AddCardPayActivity.class);
        starter.putExtra("item", item);
        context.startActivity(starter);
    }


    /**
     * Dismisses the loading dialog first for every message, including ones no case handles. Each
     * case casts msg.obj to ResultVo, where result 0 means success and resultNote holds the text
     * shown on failure.
     */
    @Override
    public void handlerMessage(Message msg) {
        dismissLoadingDialog();

        switch (msg.what) {

            case ApiHelper.OTC_BANKS:
                ResultVo resultVo = (ResultVo) msg.obj;

                if (resultVo.getResult() == 0) {
                    OtcBanks otcBanks = (OtcBanks) resultVo.getDetail();
                    // A failed bank-list reply leaves the earlier list in place, so the picker can
                    // stay empty.
                    itemList = otcBanks.getData();

                }
                break;

            case ApiHelper.SEND_MAS:
                ResultVo resultVo2 = (ResultVo) msg.obj;
                if (resultVo2.getResult() == 0) {
                    showMsg(getString(R.string.str_code_send));

                    // The timer exists only after setListener has run. Starting it begins the
                    // 60-second wait before resend is allowed.
                    if (countDownTimer != null)
                        countDownTimer.start();

                } else {
                    showMsg(resultVo2.getResultNote());
                }
                break;


            case ApiHelper.OTC_DELETE: {

                ResultVo resultVo3 = (ResultVo) msg.obj;
                if (resultVo3.getResult() == 0) {
                    showMsg("删除成功");
                    finish();
                } else {
                    showMsg(resultVo3.getResultNote());
                }

                break;
            }

            case ApiHelper.OTC_INSERT:{

                ResultVo resultVo3 = (ResultVo) msg.obj;
                if (resultVo3.getResult() == 0) {
                    showMsg("添加成功");
                    // Dismisses the code dialog, if one was created, before the screen finishes.
                    if (codeDialog!=null){
                        codeDialog.dismiss();
                    }
                    finish();
                } else {
                    showMsg(resultVo3.getResultNote());
                }


                break;
            }

        }
    }

    @Override
    public void initData() {
        // Fetches the bank choices once when the screen loads; the reply fills itemList through
        // the OTC_BANKS case.
        ApiHelper.getotcbanks(mHandler);
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("添加");
    }

    @Override
    public void initView() {
        // Read back with getSerializableExtra under the same "item" key that start writes.
        item = (OtcList.Item) getIntent().getSerializableExtra("item");

        // The delete icon is GONE for a new entry, so the iv_del branch that calls item.getId() is
        // only reachable when an item exists.
        ivDel.setVisibility(item != null ? View.VISIBLE : View.GONE);

        // The holder name comes from the logged-in user. With no login, the label keeps its layout
        // text.
        if (MyApp.app.hasLogin()) {
            tvName.setText(MyApp.app.getUser().getName());
        }

        if (item != null) {
            etAccount.setText(item.getOtcno());
            tvBank.setText(item.getOpenbank());
            etBank.setText(item.getBankaddress());
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the timer so no tick writes to the dialog label after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public BaseNiceDialog codeDialog;
    public CountDownTimer countDownTimer;
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.iv_back:
                    finish();
                    break;

                case R.id.bank_ll:
                    selectTypeDialog();
                    break;

                case R.id.bt_commit:


                    // The checks run in order and stop at the first failure, so each tap shows at
                    // most one message. The SMS is requested only after all three pass.
                    if (etAccount.getText().toString().isEmpty()) {
                        showMsg("请输入卡号");
                        return;
                    }

                    // The bank counts as unchosen while its label still starts with "选择"; picking
                    // a bank from the dialog replaces that text.
                    if (tvBank.getText().toString().startsWith("选择")) {
                        showMsg("请选择开户行");
                        return;
                    }

                    if (etBank.getText().toString().isEmpty()) {
                        showMsg("请输入开户支行");
                        return;
                    }


                    inputCodeDialog();
                    break;

                case R.id.iv_del:
                    confirmDel(item.getId());
                    break;
            }
        }

    };

    @Override
    public void setListener() {
        Utils.setOnClickListeners(onClickListener,
                ivBack,bankLl,btCommit,ivDel);

        // A 60-second countdown ticking every second. It is built once here and started by each
        // successful SEND_MAS reply. For example, with 59999 ms left, integer division gives 59,
        // so the label reads 重新发送 (59s) with the number coloured.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                if (downTv == null)
                    return;

                downTv.setText(Html.fromHtml(new StringBuilder()
                        .append("重新发送 (<font color='#2B98D0'>")
                        .append(millisUntilFinished / 1000)
                        .append("s</font>)")
                        .toString()));
            }

            @Override
            public void onFinish() {

                if (downTv == null)
                    return;

                // Restores the resend text and enables the label so another SMS can be requested.
                downTv.setText(getString(R.string.str_resend));
                downTv.setClickable(true);
            }
        };
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_add_card_pay;
    }
}
