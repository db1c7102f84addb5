/*
 * Lets the user add or edit one payment account record, made of an account string and an uploaded
 * image, and delete an existing one. An optional item passed through start pre-fills the form and
 * reveals the delete icon. Picking an image uploads it at once, and the upload reply's detail is
 * kept in picName. Commit requires a non-empty account and picName, then requests an SMS code and
 * opens a bottom dialog where a six-character code is entered and sent with the form. Every server
 * reply reaches handlerMessage through mHandler, keyed on msg.what, and a successful save or
 * delete finishes the screen.
 */
package com.work.mine.home;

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

public class AddWechatPayActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.et_account)
    public EditText etAccount;
    @BindView(R.id.iv_add)
    public ImageView ivAdd;
    @BindView(R.id.bt_commit)
    public Button btCommit;
    @BindView(R.id.iv_del)
    public ImageView ivDel;

    /**
     * Sixty-second resend countdown built in setListener and started only when a code-send reply
     * succeeds; it writes into downTv.
     */
    public CountDownTimer countDownTimer;
    /**
     * Kept so the save reply and the close icon can both dismiss the code dialog after it has been
     * shown.
     */
    public BaseNiceDialog codeDialog;
    /**
     * Resend label inside the code dialog. It is null until that dialog's view is built, which the
     * timer callbacks check.
     */
    public TextView downTv;
    /**
     * Record being edited, read from the intent in initView; null when adding a new one.
     */
    public OtcList.Item item;
    /**
     * Starts empty and changes only on a successful upload reply, so even an edited record needs a
     * newly uploaded image before commit passes.
     */
    public String picName="";

    @Override
    public int layoutRes() {
        return R.layout.activity_add_wechat_pay;
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("添加");
    }
    /**
     * One listener shared by the back, image, commit and delete views, attached in setListener and
     * dispatched on the clicked view's id.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.iv_add:
                    startImgSelector();
                    break;
                case R.id.bt_commit:
                    // Checks run in order, account first and then the uploaded image; either
                    // failure shows a message and returns without requesting a code.
                    if(TextUtils.isEmpty(etAccount.getText().toString())){
                        showMsg("请输入账号");
                        return;
                    }
                    if(TextUtils.isEmpty(picName)){
                        showMsg("请上传图片");
                        return;
                    }
                    inputCodeDialog();
                    break;
                case R.id.iv_del:
                    // item is non-null here because initView hides the delete icon when no item
                    // was passed.
                    confirmDel(item.getId());
                    break;
            }
        }
    };

    /**
     * Asks for confirmation before calling deleteotc with the record id, and the result is handled
     * as message 69. Because setOutCancel is false, tapping outside does not close this dialog.
     */
    private void confirmDel(final String id) {
        new NiceDialog()
                .setLayoutId(R.layout.confirm_layout)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView title=  holder.getView(R.id.title);
                        TextView message=  holder.getView(R.id.message);
                        title.setText("提示");
                        message.setText("确认要删除吗？");
                        holder.getView(R.id.ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // handlerMessage dismisses this loading dialog when the reply
                                // arrives.
                                showLoadingDialog();
                                ApiHelper.deleteotc(id,mHandler);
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
                .show(getSupportFragmentManager());
    }

    /**
     * Requests an SMS code for the country code stored in preferences, a hyphen and the user's
     * phone number, then shows the code-entry dialog sliding in from the bottom.
     */
    private void inputCodeDialog() {
        ApiHelper.sendmas(SPUtils.getInstance().getString("country_code") + "-" + MyApp.app.getUser().getPhonenumber(),"8",mHandler);
        codeDialog=  new NiceDialog()
                .setLayoutId(R.layout.dialog_input_valid_code)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        downTv = holder.getView(R.id.tv2);
                        // Resend stays disabled until the countdown's onFinish enables it.
                        downTv.setClickable(false);
                        TextView tv1 = holder.getView(R.id.tv1);
                        tv1.setText(Html.fromHtml("<font color='#ffffff'>验证码已发送至：</font>"+ MyApp.app.getUser().getPhonenumber()));

                        final VerifyCodeView codeView = holder.getView(R.id.verify);
                        Button button = holder.getView(R.id.bt_commit);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String code = codeView.getEditContent();
                                // An empty code or one shorter than six characters is rejected
                                // without a request; for example "12345" fails.
                                if (TextUtils.isEmpty(code) || code.length() < 6) {
                                    showMsg("请输入有效验证码");
                                    return;
                                }
                                showLoadingDialog();
                                // Sends the record id (empty when adding), the user id, the
                                // account, picName and the code; the save result comes back as
                                // message 71.
                                ApiHelper.insertotc(item!=null?item.getId():"",MyApp.app.getUserId(),"2",etAccount.getText().toString(),"","",picName,code,mHandler);
                            }
                        });
                        downTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Requests a fresh code for the same number; a successful reply
                                // restarts the countdown in handlerMessage.
                                ApiHelper.sendmas(SPUtils.getInstance().getString("country_code") + "-" + MyApp.app.getUser().getPhonenumber(),"8",mHandler);

                            }
                        });
                        // Needed again because setting a click listener on an Android view makes
                        // it clickable, which undoes the earlier call.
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
     * The item travels as a serializable extra that initView reads back; pass null to open an
     * empty form for a new record.
     */
    public static void start(Context context,OtcList.Item item){
        Intent intent=new Intent(context,AddWechatPayActivity.class);
        intent.putExtra("item",item);
        context.startActivity(intent);

    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
        Utils.setOnClickListeners(onClickListener, ivBack, ivAdd,btCommit,ivDel);
        // 60000*1 ms with a 1000 ms interval gives about one tick a second. For example,
        // millisUntilFinished 59000 shows 59s, and onFinish swaps in the resend text and
        // re-enables the label.
        countDownTimer=  new CountDownTimer(60000*1, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
               // The timer can fire while no code dialog view exists, so those updates are
               // skipped.
               if(downTv==null) return;
               downTv.setText(Html.fromHtml("重新发送 (<font color='#2B98D0'>"+millisUntilFinished/1000+"s</font>)"));
            }

            @Override
            public void onFinish() {
                if(downTv==null) return;
                downTv.setText(getString(R.string.str_resend));
                downTv.setClickable(true);
            }
        };
    }

    @Override
    public void onDestroy() {
        // Cancelling stops tick callbacks from writing into views after the activity is gone.
        if(countDownTimer!=null) countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void initView() {
        item= (OtcList.Item) getIntent().getSerializableExtra("item");
        // Delete is offered only for an existing record.
        ivDel.setVisibility(item==null?View.GONE:View.VISIBLE);

        //昵称
        if (MyApp.app.hasLogin()) {
            tvName.setText(MyApp.app.getUser().getName());
        }
        if(item!=null){
            etAccount.setText(item.getOtcno());
            // Shows the record's stored image and falls back to the add drawable.
            Utils.loadImageWithDefault(context, item.getOtcimage(), ivAdd,R.drawable.add3);
        }

    }


    private void startImgSelector(){
        // Cleared so the picker opens with nothing preselected, because this same list is passed
        // to selectionMedia below.
        selectList.clear();
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步false或异步true 压缩 默认同步
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                .selectionMedia(selectList)// 是否传入已选图片
                 .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    public String file="";
    /**
     * Replaced by the picker's result list in onActivityResult.
     */
    public List<LocalMedia> selectList=new ArrayList<>();
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other result codes, such as a cancelled picker, are ignored.
        if (resultCode == RESULT_OK) {
            if(requestCode==PictureConfig.CHOOSE_REQUEST){
                // get(0) below relies on the picker returning at least one image, since its
                // minimum selection is one.
                selectList = PictureSelector.obtainMultipleResult(data);
                // The compressed path, or the original path when not compressed, replaces file.
                // The upload below runs with the current value of file.
                if(selectList.get(0).isCompressed()){
                    file=selectList.get(0).getCompressPath();
                    Glide.with(context).load(file).into(ivAdd);
                }else{
                    file=selectList.get(0).getPath();
                    Glide.with(context).load(file).into(ivAdd);
                }
                // The upload reply arrives as message 74 and sets picName, and commit is refused
                // until then.
                ApiHelper.uploadotcqrcode(file,mHandler);
            }
            else if(requestCode==100){
                // Request code 100 copies a name extra from the result into the name label.
                tvName.setText(data.getStringExtra("name"));
            }
        }
    }


    @Override
    public void handlerMessage(Message msg) {
        // Runs before the switch, so every reply, success or failure, hides the loading dialog.
        dismissLoadingDialog();
        switch (msg.what){
            // Code-send reply: result 0 shows the sent message and starts the countdown, and any
            // other result shows the server note.
            case 6:
                ResultVo resultVo= (ResultVo) msg.obj;
                if(resultVo.getResult()==0){
                    showMsg( getString(R.string.str_code_send));
                    if(countDownTimer!=null) countDownTimer.start();
                }else{
                    showMsg(resultVo.getResultNote());
                }
                break;
            // Image upload reply: on success the detail is cast to String and kept as picName.
            case 74:
                ResultVo resultVo1= (ResultVo) msg.obj;
                if(resultVo1.getResult()==0){
                    picName= (String) resultVo1.getDetail();
                }else {
                    showMsg(resultVo1.getResultNote());
                }
                break;
            // Save reply: success closes the code dialog and the screen, while failure leaves both
            // open for another try.
            case 71:
                ResultVo resultVo2= (ResultVo) msg.obj;
                if(resultVo2.getResult()==0){
                    showMsg("添加成功");
                    if(codeDialog!=null) codeDialog.dismiss();
                    finish();
                }else{
                    showMsg("添加失败");
                }
                break;
            // Delete reply: success closes the screen, and failure shows the server note.
            case 69:
                ResultVo resultVo3= (ResultVo) msg.obj;
                if(resultVo3.getResult()==0){
                    showMsg("删除成功");
                    finish();
                }else{
                    showMsg(resultVo3.getResultNote());
                }
                break;
        }
    }
}
