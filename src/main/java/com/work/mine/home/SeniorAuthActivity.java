/*
 * Lets the user supply three identity images, one per frame, and uploads each one as soon as it is
 * picked if logged in. initView shows images already stored on the user and hides their
 * placeholders. A frame click records its slot in selectType and opens a single-image picker with
 * crop and compression. onActivityResult previews the chosen file in that slot and sends it with
 * the slot number, then handlerMessage reports the result and clears the picker caches. The commit
 * button only returns RESULT_OK.
 */
package com.work.mine.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.UserEbo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SeniorAuthActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ll1)
    public LinearLayout ll1;
    @BindView(R.id.ll2)
    public LinearLayout ll2;
    @BindView(R.id.ll3)
    public LinearLayout ll3;
    @BindView(R.id.bt_commit)
    public Button btCommit;
    @BindView(R.id.img1)
    public RoundedImageView img1;
    @BindView(R.id.img2)
    public RoundedImageView img2;
    @BindView(R.id.img3)
    public RoundedImageView img3;
    @BindView(R.id.fl1)
    public FrameLayout fl1;
    @BindView(R.id.fl2)
    public FrameLayout fl2;
    @BindView(R.id.fl3)
    public FrameLayout fl3;

    /**
     * The slot being picked, 1 to 3. It is set before each picker launch and read in
     * onActivityResult, both for the preview target and for the upload's type argument.
     */
    public int selectType = 1;
    /**
     * Path of the most recent pick; only the latest one is kept.
     */
    public String file = "";

    /**
     * The caller has to match request code 112 in its own onActivityResult.
     */
    public static void start(Activity activity) {
        Intent starter = new Intent(activity, SeniorAuthActivity.class);
        activity.startActivityForResult(starter, 112);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_senior_auth;
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("LV2 \u9ad8\u7ea7\u8ba4\u8bc1");
    }

    @Override
    public void initView() {
        // Each non-empty card path is loaded into its image and its placeholder layout is hidden.
        // An empty path, or no user, leaves the placeholder showing.
        UserEbo user = MyApp.app.getUser();
        if (user != null) {
            if (!TextUtils.isEmpty(user.getAcardpath())) {
                Glide.with(context).load(user.getAcardpath()).into(img1);
                ll1.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(user.getBcardpath())) {
                Glide.with(context).load(user.getBcardpath()).into(img2);
                ll2.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(user.getCcardpath())) {
                Glide.with(context).load(user.getCcardpath()).into(img3);
                ll3.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setListener() {
        Utils.setOnClickListeners(onClickListener, ivBack, btCommit, fl1, fl2, fl3);
    }

    @Override
    public void initData() {

    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.bt_commit:
                    // Returns RESULT_OK with no data Intent. Images were already uploaded one by
                    // one, so nothing is sent here.
                    setResult(Activity.RESULT_OK, null);
                    finish();
                    break;
                case R.id.fl1:
                    selectType = 1;
                    startImgSelector();
                    break;
                case R.id.fl2:
                    selectType = 2;
                    startImgSelector();
                    break;
                case R.id.fl3:
                    selectType = 3;
                    startImgSelector();
                    break;
            }
        }
    };

    /**
     * Cleared before each pick so the picker opens with nothing preselected, then replaced by the
     * picker's result list.
     */
    public List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Opens the gallery for exactly one image, with the camera offered and free-style crop and
     * compression on. The result arrives in onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void startImgSelector() {
        selectList.clear();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)//圈层
                .showCropFrame(true)
                .showCropGrid(true)
                .selectionMedia(selectList)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Handles only UPDATE_IDENTITY_INFO. On success it shows a message and deletes the picture
     * library's internal and external cache files; on failure it shows the server's note.
     */
    @Override
    public void handlerMessage(Message msg) {
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.UPDATE_IDENTITY_INFO:
                ResultVo resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() == 0) {
                    showMsg("\u4e0a\u4f20\u6210\u529f");
                    PictureFileUtils.deleteCacheDirFile(this);
                    PictureFileUtils.deleteExternalCacheDirFile(this);
                } else {
                    showMsg(resultVo.getResultNote());
                }
                break;
        }
    }

    /**
     * Cancelled picks and other request codes are ignored. selectType still holds the slot chosen
     * before the picker launched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The compressed path is used when present, else the original path; that
                    // value updates the preview and is what gets uploaded below.
                    if (selectList.get(0).isCompressed()) {
                        file = selectList.get(0).getCompressPath();
                    } else {
                        file = selectList.get(0).getPath();
                    }
                    // A value of 1 or 2 targets the first or second frame; any other value goes to
                    // the third.
                    if (selectType == 1) {
                        ll1.setVisibility(View.GONE);
                        Glide.with(context).load(file).into(img1);
                    } else if (selectType == 2) {
                        ll2.setVisibility(View.GONE);
                        Glide.with(context).load(file).into(img2);
                    } else {
                        ll3.setVisibility(View.GONE);
                        Glide.with(context).load(file).into(img3);
                    }
                    // Without a login the image is only previewed, not uploaded. The slot goes out
                    // as a string, for example "2" for the second frame.
                    if (MyApp.app.hasLogin()) {
                        showLoadingDialog();
                        ApiHelper.uploadidentityinformation(MyApp.app.getUser().getSeq_id(), selectType + "",
                                file, mHandler);
                    }
                    break;
            }
        }
    }

}
