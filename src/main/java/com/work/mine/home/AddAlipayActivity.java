/*
 * Screen for entering a payment account number and a QR code image and saving them, or for
 * deleting an existing entry. It works through ApiHelper calls whose replies arrive in
 * handlerMessage through mHandler. When started with an OtcList.Item, it fills in the account and
 * image and shows the delete button; otherwise it creates a new entry. Picking an image uploads it
 * at once, and the name the server returns is kept for the save. Commit first requests an SMS code
 * and opens a dialog; a code of at least six characters then sends insertotc, while a 60-second
 * timer decides when resending becomes possible.
 */
package com.work.mine.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.OtcList;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;
import com.work.mine.widgets.VerifyCodeView;

import java.util.ArrayList;
import java.util.List;

public class AddAlipayActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_del)
    public ImageView ivDel;

    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.bt_commit)
    public Button btCommit;
    @BindView(R.id.iv_add)
    public ImageView ivAdd;
    @BindView(R.id.et_account)
    public EditText etAccount;

    /**
     * Entry being edited, read from the intent in initView. Null means a new entry: the delete
     * button is hidden and insertotc receives an empty id.
     */
    public OtcList.Item item;
    /**
     * Created in setListener, started only after the server confirms that a code was sent, and
     * cancelled in onDestroy.
     */
    public CountDownTimer countDownTimer;
    /**
     * Server-side name of the uploaded image, set by a successful UPDATE_OTC_QRCODE reply;
     * insertotc sends whatever it holds at the moment of submitting.
     */
    public String picName = "";
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks that Utils.isFastClick reports are dropped before any case runs.
            if (Utils.isFastClick()) return;
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.bt_commit:
                    if (TextUtils.isEmpty(etAccount.getText().toString())) {
                        showMsg("");
                        return;
                    }
                    // file is set only by a pick in onActivityResult, so commit needs an image
                    // chosen in this session, even when editing an entry whose image was loaded
                    // from the server.
                    if (TextUtils.isEmpty(file)) {
                        showMsg("");
                        return;
                    }
                    inputCodeDialog();
                    break;
                case R.id.iv_add:
                    startImgSelector();
                    break;
                case R.id.iv_del:
                    // item is non-null here because initView hides iv_del when no item was passed.
                    confirmDel(item.getId());
                    break;
            }
        }
    };
    /**
     * Local path of the chosen image, the compressed copy when there is one; empty until a pick
     * returns.
     */
    public String file = "";

    /**
     * Shows a centered confirmation dialog that ignores outside taps. Confirming shows the loading
     * dialog and calls deleteotc, and a successful OTC_DELETE reply closes the screen.
     */
    private void confirmDel(String id) {
        NiceDialog dialog = new NiceDialog();
        dialog.setLayoutId(R.layout.confirm_layout).setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView title = holder.getView(R.id.title);
                        TextView message = holder.getView(R.id.message);
                        title.setText("");
                        message.setText("确认要删除吗？");
                        holder.getView(R.id.ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoadingDialog();
                                ApiHelper.deleteotc(id, mHandler);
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
                }).setDimAmount(0.6f).setGravity(Gravity.CENTER)
                .setMargin(36).setHeight(130).setOutCancel(false).show(getSupportFragmentManager());
    }

    /**
     * Launches this screen. Pass null to add an entry, or an item to edit it; initView reads the
     * item back with getSerializableExtra.
     */
    public static void start(Context context, OtcList.Item item) {
        Intent starter = new Intent(context, AddAlipayActivity.class);
        starter.putExtra("item", item);
        context.startActivity(starter);
    }

    /**
     * Handles every ApiHelper reply for this screen. It dismisses the loading dialog first for all
     * of them, even for code sends and uploads that did not show one. A result of 0 means success;
     * otherwise the server's result note is shown.
     */
    @Override
    public void handlerMessage(Message msg) {
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.SEND_MAS:
                ResultVo<String> resultVo6 = (ResultVo<String>) msg.obj;
                if (resultVo6.getResult() == 0) {
                    showMsg(getString(R.string.str_code_send));
                    // The resend countdown begins only when the server confirms the send.
                    if (countDownTimer != null)
                        countDownTimer.start();
                } else {
                    showMsg(resultVo6.getResultNote());
                }
                break;
            case ApiHelper.UPDATE_OTC_QRCODE:
                ResultVo<String> resultVo74 = (ResultVo<String>) msg.obj;
                if (resultVo74.getResult() == 0) {
                    // Kept for the later insertotc call.
                    picName = resultVo74.getDetail();
                } else {
                    showMsg(resultVo74.getResultNote());
                }
                break;
            case ApiHelper.OTC_INSERT:
                ResultVo<String> resultVo71 = (ResultVo<String>) msg.obj;
                if (resultVo71.getResult() == 0) {
                    // The success message depends on whether an existing entry was edited or a new
                    // one added.
                    if (item != null)
                        showMsg("");
                    else
                        showMsg("");
                    // Closes the code dialog, then leaves the screen.
                    if (codeDialog != null)
                        codeDialog.dismiss();
                    finish();
                } else {
                    showMsg(resultVo71.getResultNote());
                }
                break;
            case ApiHelper.OTC_DELETE:
                ResultVo<String> resultVo69 = (ResultVo<String>) msg.obj;
                if (resultVo69.getResult() == 0) {
                    showMsg("");
                    finish();
                } else {
                    showMsg(resultVo69.getResultNote());
                }
                break;

        }
    }

    /**
     * The code-entry dialog, kept so that a successful save and the close icon can dismiss it.
     */
    public BaseNiceDialog codeDialog;
    /**
     * Resend label in the code dialog, assigned when the dialog view is built; the timer callbacks
     * skip updates while it is still null.
     */
    public TextView downTv;

    /**
     * Requests a code for the stored country code joined to the user's phone number with a hyphen,
     * so 86 and 5551234 give 86-5551234, and then builds the entry dialog.
     */
    private void inputCodeDialog() {
        //获取验证码
        ApiHelper.sendmas(SPUtils.getInstance().getString("country_code") + "-" + MyApp.app.getUser().getPhonenumber(), "8", mHandler);

        codeDialog = new NiceDialog().setLayoutId(R.layout.dialog_input_valid_code).setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        downTv = holder.getView(R.id.tv2);
                        // Resend stays unclickable until the countdown's onFinish enables it.
                        downTv.setClickable(false);
                        TextView tv1 = holder.getView(R.id.tv1);
                        tv1.setText(Html.fromHtml("<font color='#ffffff'>验证码已发送至：</font>" + MyApp.app.getUser().getPhonenumber()));
                        VerifyCodeView codeView = holder.getView(R.id.verify);
                        holder.getView(R.id.bt_commit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String code = codeView.getEditContent();
                                // The code must be non-empty and at least six characters long;
                                // shorter input only shows a prompt.
                                if (!TextUtils.isEmpty(code) && code.length() >= 6) {
                                    showLoadingDialog();
                                    // An empty id is sent when adding. The account text is read at
                                    // submit time, and picName carries the uploaded image name.
                                    ApiHelper.insertotc(item != null ? item.getId() : "", MyApp.app.getUserId(), "1", etAccount.getText().toString(), "", "", picName, code, mHandler);
                                } else {
                                    showMsg("请输入有效验证码");
                                }
                            }
                        });
                        // A resend goes through the same SEND_MAS reply, which starts the
                        // countdown again on success.
                        downTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //重新获取验证码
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
                }).setDimAmount(0.6f).setGravity(Gravity.BOTTOM).setAnimStyle(R.style.BottomAnimation).setOutCancel(true).show(getSupportFragmentManager());
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("");
        // The name is shown only for a logged-in user; a result for request code 100 can replace
        // it later.
        if (MyApp.app.hasLogin())
            tvName.setText(MyApp.app.getUser().getName());
    }

    @Override
    public void initView() {
        item = (OtcList.Item) getIntent().getSerializableExtra("item");
        // The delete button appears only for an existing entry.
        ivDel.setVisibility(item != null ? View.VISIBLE : View.GONE);
        if (item != null) {
            etAccount.setText(item.getOtcno());
            // Shows the stored image, with add3 passed as the default drawable.
            Utils.loadImageWithDefault(context, item.getOtcimage(), ivAdd, R.drawable.add3);

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves file and the image unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    tvName.setText(data.getStringExtra("name"));
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The selector allows one image, so only the first entry is read; the
                    // compressed path is used when the picker compressed the file.
                    if (selectList.get(0).isCompressed()) {
                        file = selectList.get(0).getCompressPath();
                        Glide.with(context).load(file).into(ivAdd);
                    } else {
                        file = selectList.get(0).getPath();
                        Glide.with(context).load(file).into(ivAdd);
                    }
                    // Uploads at once; the UPDATE_OTC_QRCODE reply stores the server name in
                    // picName.
                    ApiHelper.uploadotcqrcode(file, mHandler);
                    break;
            }
        }
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_add_alipay;
    }


    @Override
    public void initData() {

    }

    /**
     * 上传图片
     */
    public List<LocalMedia> selectList = new ArrayList<>();

    private void startImgSelector() {
        // selectList is passed to selectionMedia, so clearing it opens the picker with nothing
        // preselected.
        selectList.clear();
        // Opens the gallery for one image, with the camera available, compression on and cropping
        // off.
        PictureSelector.create(AddAlipayActivity.this)
                .openGallery(PictureMimeType.ofImage()).theme(R.style.picture_default_style)
                .maxSelectNum(1).minSelectNum(1).imageSpanCount(4).selectionMode(1)
                .previewImage(false).isCamera(true).isZoomAnim(true).enableCrop(false).compress(true)
                .synOrAsy(true).hideBottomControls(false).isGif(false).freeStyleCropEnabled(true)
                .circleDimmedLayer(true).showCropFrame(false).showCropGrid(false).selectionMedia(selectList)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void setListener() {
        // All four clickable views share one listener that switches on the view id.
        Utils.setOnClickListeners(onClickListener, ivBack, ivAdd, btCommit, ivDel);
        // Runs for 60 seconds and ticks every second; at 42500 ms left, integer division makes the
        // label show 42s.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (downTv == null) return;
                downTv.setText(Html.fromHtml("重新发送 (<font color='##2B98D0'>" + millisUntilFinished / 1000 + "s</font>)"));
            }

            @Override
            public void onFinish() {
                if (downTv == null) return;
                downTv.setText(getString(R.string.str_resend));
                // Once the countdown ends, the label turns into a clickable resend link.
                downTv.setClickable(true);
            }
        };
    }

    @Override
    public void onDestroy() {
        // Cancelling stops ticks from reaching the dialog views after the Activity is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }
}
