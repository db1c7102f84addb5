/*
 * Opens a message-centre course and first shows it from the SmNotice passed in the intent.
 * getcoursebyid then refreshes the title, counts and image through the same show method. initTitle
 * reads the notice, and initView and initData use it, so initTitle must run first and the "item"
 * extra must be present. The content text comes only from the intent's notice.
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
import com.work.mine.entity.MainMessage;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

/**
 * A course of the message centre: the notice passed in is shown at once (title, text, image);
 * getcoursebyid then brings its current title, image and read / share counts.
 */
public class CourseExplainActivity extends BaseActivity {

    public TextView tvCourseTitle;
    public TextView tvCourseInfo;
    public TextView tvCourseContent;
    public ImageView ivCourse;
    public MainMessage.SmNotice notice;

    public static void start(Context context, MainMessage.SmNotice item) {
        Intent starter = new Intent(context, CourseExplainActivity.class);
        starter.putExtra("item", item);
        context.startActivity(starter);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_course_explain;
    }

    @Override
    public void initTitle() {
        ((TextView) findViewById(R.id.tv_title)).setText("教程");
        // Read here because initView and initData both use notice.
        notice = (MainMessage.SmNotice) getIntent().getSerializableExtra("item");
    }

    @Override
    public void initView() {
        tvCourseTitle = findViewById(R.id.tv_course_title);
        tvCourseInfo = findViewById(R.id.tv_course_info);
        tvCourseContent = findViewById(R.id.tv_course_content);
        ivCourse = findViewById(R.id.iv_course);
        show(notice.getTitle(), notice.getReads(), notice.getRelays(), notice.getImagepath());
        tvCourseContent.setText(notice.getContent());
    }

    public void show(String title, String reads, String relays, String image) {
        tvCourseTitle.setText(title);
        // Missing counts show as 0. Example: reads "12" and relays null give "阅读 12    转发 0".
        tvCourseInfo.setText("阅读 " + (reads == null ? "0" : reads) + "    转发 " + (relays == null ? "0" : relays));
        Utils.loadImage(context, image, ivCourse);
    }

    @Override
    public void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        // The notice's id selects the course to fetch.
        ApiHelper.getcoursebyid(notice.getId(), mHandler);
    }

    @Override
    public void handlerMessage(Message msg) {
        if (msg.what != ApiHelper.COURSE_BY_ID) return; // getcoursebyid
        ResultVo resultVo = (ResultVo) msg.obj;
        // On failure the values from the intent stay on screen.
        if (resultVo.getResult() != 0) {
            showMsg(resultVo.getResultNote());
            return;
        }
        CourseById.Item item = ((CourseById) resultVo.getDetail()).getData();
        // The response arrives asynchronously and may come after the screen is gone, so it is
        // dropped then.
        if (item != null && !isDestroyed()) {
            show(item.getTitle(), item.getReads(), item.getRelays(), item.getImagepath());
        }
    }
}
