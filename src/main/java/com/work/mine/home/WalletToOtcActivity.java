/*
 * Lets the user move an amount between the BGY and BGY-OTC balances. initData asks the server for
 * the wallet balances and the transfer fee. handlerMessage receives the replies, caches the two
 * balances in bgy and bgyotc, and fills the available and fee labels. Clicks go to onViewClicked,
 * which can swap the source and destination labels, fill in the source's whole balance, or submit.
 * A submit toward BGY-OTC first passes through a yes/no dialog, and the transfer reply closes the
 * screen on success.
 */
package com.work.mine.home;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.OnClick;

import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.SmWallet;
import com.work.mine.entity.WalletOutCost;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

public class WalletToOtcActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * et1 is used as the source currency label and et2 as the destination; the click handlers
     * compare their text against "BGY-OTC".
     */
    @BindView(R.id.et1)
    public TextView et1;
    @BindView(R.id.et2)
    public TextView et2;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.et3)
    public EditText et3;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.tv4)
    public TextView tv4;
    @BindView(R.id.tv5)
    public TextView tv5;
    @BindView(R.id.btn_commit)
    public Button btnCommit;
    @BindView(R.id.change_fl)
    public FrameLayout changeFl;

    /**
     * Cached balances kept as strings, "0" until the SM_WALLET reply sets them; the tv2 and
     * change_fl clicks read them.
     */
    public String bgy="0";
    public String bgyotc="0";
    /**
     * Starts the screen with no extras; everything it shows is fetched in initData.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, WalletToOtcActivity.class));
    }


    @Override
    public int layoutRes() {
        return R.layout.activity_wallet_to_otc;
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("转OTC");
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {

    }

    @Override
    public void handlerMessage(Message msg) {
        // Runs for every reply, including the two from initData, so the spinner opened before a
        // transfer closes whatever the outcome.
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.SM_WALLET: {
                // Unchecked cast: the what code decides the payload type, so ApiHelper must post a
                // ResultVo<SmWallet> under SM_WALLET.
                ResultVo<SmWallet> resultVo = (ResultVo<SmWallet>) msg.obj;
                if (resultVo.getResult() == 0) {
                    SmWallet wallet = resultVo.getDetail();
                    // tv3 becomes null once the view binding is unbound, so a reply that arrives
                    // after the screen is torn down is dropped here.
                    if (wallet != null&&tv3!=null) {
                        // Each matching item overwrites the cached value, so with duplicate names
                        // the last one in the list wins; a currency missing from the list keeps
                        // its earlier value.
                        for(SmWallet.Item item:wallet.getWalletbalancelist()){
                            if("BGY".equals(item.getCurrencyname())){
                                bgy=item.getBalance();
                            }
                            if("BGY-OTC".equals(item.getCurrencyname())){
                                 bgyotc=item.getBalance();
                            }
                        }
                        // Writes the BGY balance here, whichever label is currently the source.
                        tv3.setText(new StringBuilder("可用: ").append(bgy).toString());
                    }
                } else {
                    // Any result code other than 0 shows the server's note instead.
                    showMsg(resultVo.getResultNote());
                }
                break;
            }
            case ApiHelper.WALLET_OUT_COST:{
                ResultVo<WalletOutCost> resultVo = (ResultVo<WalletOutCost>) msg.obj;
                // A failed fee request is ignored, and tv5 keeps its layout text.
                if (resultVo.getResult() == 0) {
                    WalletOutCost wallet = resultVo.getDetail();
                    if (wallet != null&&tv5!=null) {
                        tv5.setText(new StringBuilder("手续费：").append(wallet.getCost()).toString());
                    }
                }
                break;
            }
            case ApiHelper.TURN_OTC:{
                ResultVo<String> resultVo = (ResultVo<String>) msg.obj;
                if (resultVo.getResult() == 0) {
                    showMsg("转换成功");
                    // Closes the screen only on success; on failure the user stays on it and can
                    // retry.
                    finish();
                } else {
                    showMsg(resultVo.getResultNote());
                }
                break;
            }
        }

    }

    @Override
    public void initData() {
        // Both requests go out at once and may answer in either order; each reply is handled by
        // its own case.
        ApiHelper.smwallet(MyApp.app.getUserId(), mHandler);
        ApiHelper.walletoutcost(MyApp.app.getUserId(), mHandler);
    }
    @OnClick({R.id.iv_back,R.id.tv2,R.id.btn_commit,R.id.change_fl})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            // Fills the amount with the whole balance of the current source: if et1 contains
            // "BGY-OTC" it uses bgyotc, otherwise bgy.
            case R.id.tv2:
                if(et1.getText().toString().contains("BGY-OTC")){
                    et3.setText(bgyotc);
                }else {
                    et3.setText(bgy);
                }
                break;
            // Swaps the two labels and shows the balance of the new source. The test is on the old
            // source t1, so if t1 was BGY-OTC the new source is BGY and tv3 shows bgy.
            case R.id.change_fl: {
                String t1=et1.getText().toString();
                String t2=et2.getText().toString();

                et1.setText(t2);
                et2.setText(t1);
                if(t1.contains("BGY-OTC")){
                    tv3.setText(new StringBuilder("可用: ").append(bgy).toString());
                }else{
                    tv3.setText(new StringBuilder("可用: ").append(bgyotc).toString());
                }
                break;
            }
            case R.id.btn_commit:
                // Only emptiness is checked here; the amount text is sent exactly as typed.
                String amount=et3.getText().toString();
                if(TextUtils.isEmpty(amount)){
                    showMsg("请输入转入数量");
                }else{
                    // Moving into BGY-OTC needs the yes/no confirmation first; the other direction
                    // submits at once.
                    if(et2.getText().toString().contains("BGY-OTC")){
                        confirmOut();
                    }else{
                        String t1=et1.getText().toString();
                        showLoadingDialog();
                        // The currency sent is et1's text without its last two characters, so a
                        // five-character label sends its first three. The reply arrives as
                        // TURN_OTC.
                        ApiHelper.turnotc(MyApp.app.getUserId(), amount,t1.substring(0,t1.length()-2), mHandler);
                    }

                }
                break;
        }
    }

    /**
     * Shows a centred modal dialog that a tap outside cannot dismiss. "是" (yes) reads the amount
     * and source again at the moment of the tap and sends the same request as the direct path. "否"
     * (no) only closes the dialog.
     */
    private void confirmOut(){
        NiceDialog.init()
                .setLayoutId(R.layout.confirm_layout)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView title=holder.getView(R.id.title);
                        TextView message=holder.getView(R.id.message);
                        TextView cancel=holder.getView(R.id.cancel);
                        TextView ok=holder.getView(R.id.ok);
                        cancel.setText("否");
                        ok.setText("是");
                        title.setVisibility(View.GONE);
                        message.setText("转入BGY-OTC钱包需要扣除矿机电费，是否继续？");
                        holder.getView(R.id.ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String t1=et1.getText().toString();
                                String amount=et3.getText().toString();
                                showLoadingDialog();
                                ApiHelper.turnotc(MyApp.app.getUserId(), amount,t1.substring(0,t1.length()-2), mHandler);
                                // The dialog closes once the request is queued; handlerMessage
                                // reports the result.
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
                .setDimAmount(0.6f)    //调节灰色背景透明度
                .setGravity(Gravity.CENTER)     //对话框显示位置
                .setMargin(36)
                .setOutCancel(false)    //点击外部是否可取消
                .show(getSupportFragmentManager());
    }
}
