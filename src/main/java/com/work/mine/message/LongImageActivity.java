/*
 * Fetches one course by the id placed in the intent and shows its title and long image. initData
 * opens a loading dialog and sends getcoursebyid, and handlerMessage closes the dialog and fills
 * the two views. Nothing is shown until that response arrives.
 */
package com.work.mine.message;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.entity.CourseById;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

/**
 * One notice of the message centre, shown as its long image (imagepath) under its title. The
 * notice is fetched by the id that start puts in the intent.
 */
public class LongImageActivity extends BaseActivity {

    public TextView tvTitle;
    public ImageView ivLong;

    /**
     * The key "id" must match the one initData reads.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, LongImageActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_long_image;
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_title);
        ivLong = findViewById(R.id.iv_long);
    }

    @Override
    public void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        showLoadingDialog();
        ApiHelper.getcoursebyid(getIntent().getStringExtra("id"), mHandler);
    }

    @Override
    public void handlerMessage(Message msg) {
        // Dismissed before the what check, so every delivered message closes the loading dialog.
        dismissLoadingDialog();
        if (msg.what != ApiHelper.COURSE_BY_ID) return; // getcoursebyid
        ResultVo resultVo = (ResultVo) msg.obj;
        // On failure the title and image stay empty and only the server's note is shown.
        if (resultVo.getResult() != 0) {
            showMsg(resultVo.getResultNote());
            return;
        }
        CourseById.Item item = ((CourseById) resultVo.getDetail()).getData();
        // The response can arrive after the screen is destroyed, and then the views are left
        // alone.
        if (item == null || isDestroyed()) return;
        tvTitle.setText(item.getTitle());
        Utils.loadImage(context, item.getImagepath(), ivLong);
    }
}
