/*
 * Edits the current user's profile. The avatar runs from the picture selector through
 * onActivityResult to updateInfoByUserId, and the nickname runs from the save button to
 * updatenickname. Both replies come back through mHandler to handlerMessage, which tells them
 * apart by msg.what. The field file carries the uploaded picture's local path from the request to
 * its reply, so the new avatar is drawn from that file.
 */
package com.work.mine.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.UserEbo;
import com.work.mine.home.RealNameAuthActivity;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's avatar and nickname. A picked picture is uploaded at once
 * (updateInfoByUserId); the nickname is saved with the button (updatenickname). Each change is
 * announced with "event_update_user_info", so the screens showing the user reload it. The
 * "实名认证" row opens the real-name status page.
 */
public class MyInfoActivity extends BaseActivity {

    public ImageView ivAvatar;
    public EditText etNickname;
    /**
     * The compressed path of the picture being uploaded. It is set in onActivityResult and read in
     * handlerMessage after a successful reply.
     */
    public String file;
    /**
     * Given to the selector through selectionMedia as the preselected pictures, then replaced by
     * the selector's result.
     */
    public List<LocalMedia> selectList = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyInfoActivity.class));
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_my_info;
    }

    @Override
    public void initTitle() {
        ((TextView) findViewById(R.id.tv_title)).setText("个人信息");
    }

    @Override
    public void initView() {
        ivAvatar = findViewById(R.id.iv_avatar);
        etNickname = findViewById(R.id.et_nickname);
        // The screen starts from the cached user, and initData is empty, so no profile request is
        // made on opening.
        UserEbo user = MyApp.app.getUser();
        etNickname.setText(user.getNickname());
        Utils.loadImage(context, user.getHeadportraitpath(), ivAvatar);
    }

    @Override
    public void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.ll_avatar).setOnClickListener(v -> {
            // A second tap within 500 ms is ignored, so the selector does not open twice.
            if (!Utils.isFastClick()) startImgSelector();
        });
        findViewById(R.id.tv_real_name).setOnClickListener(v -> RealNameAuthActivity.start(context));
        findViewById(R.id.bt_save).setOnClickListener(v -> {
            // The text is trimmed, so a nickname of spaces only counts as empty and is refused.
            String nickname = etNickname.getText().toString().trim();
            if (TextUtils.isEmpty(nickname)) {
                showMsg("请输入昵称");
                return;
            }
            // handlerMessage closes this dialog on any message.
            showLoadingDialog();
            ApiHelper.updatenickname(MyApp.app.getUserId(), nickname, mHandler);
        });
    }

    @Override
    public void initData() {
    }

    private void startImgSelector() {
        // Cleared so the selector, which receives this list, opens with nothing preselected.
        selectList.clear();
        // The selector lets the user pick one image, with the camera offered and compression on.
        // It returns through onActivityResult with CHOOSE_REQUEST.
        PictureSelector.create(MyInfoActivity.this)
                .openGallery(PictureMimeType.ofImage()).theme(R.style.picture_default_style)
                .maxSelectNum(1).minSelectNum(1).imageSpanCount(4).selectionMode(1)
                .previewImage(false).isCamera(true).isZoomAnim(true).enableCrop(false).compress(true)
                .synOrAsy(true).hideBottomControls(false).isGif(false).freeStyleCropEnabled(true)
                .circleDimmedLayer(true).showCropFrame(false).showCropGrid(false).selectionMedia(selectList)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result for another request, leaves everything unchanged.
        if (resultCode != Activity.RESULT_OK || requestCode != PictureConfig.CHOOSE_REQUEST) return;
        selectList = PictureSelector.obtainMultipleResult(data);
        // Only a compressed picture is uploaded; any other result returns here without a message.
        if (selectList.isEmpty() || !selectList.get(0).isCompressed()) return;
        file = selectList.get(0).getCompressPath();
        // updateInfoByUserId sends nothing for a file that is not there.
        if (!new File(file).exists()) return;
        showLoadingDialog();
        ApiHelper.updateInfoByUserId(MyApp.app.getUserId(), file, mHandler);
    }

    @Override
    public void handlerMessage(Message msg) {
        // The loading dialog closes before the what check, so it also closes for other messages.
        dismissLoadingDialog();
        if (msg.what != ApiHelper.UPDATE_INFO_BY_ID && msg.what != ApiHelper.UPDATE_NICKNAME) return; // updateInfoByUserId, updatenickname
        ResultVo resultVo = (ResultVo) msg.obj;
        // A result of 0 means success; any other value shows the server's note and keeps the old
        // avatar or nickname.
        if (resultVo.getResult() != 0) {
            showMsg(resultVo.getResultNote());
            return;
        }
        if (msg.what == ApiHelper.UPDATE_INFO_BY_ID) {
            // The avatar is loaded from the local file that was uploaded.
            Glide.with(context).load(file).into(ivAvatar);
            showMsg("头像修改成功");
        } else {
            showMsg("昵称修改成功");
        }
        BusUtils.post("event_update_user_info", BusUtils.NULL);
    }
}
