/*
 * Plays a fixed list of videos handed over in the arguments, starting at the given index, and
 * fetches nothing more while scrolling.
 */
package com.work.mine.home;

import android.os.Message;
import android.view.View;

import com.work.mine.entity.VideoEbo;

import java.util.List;

public class VideoPlayerFragment2 extends BaseVideoPlayerFragment {

    public boolean showComment = false;

    @Override
    public void initData() {

        // After 600 ms, opens the comment screen when requested, always for the first item in the
        // list rather than the start index.
        mVerticalViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (showComment) {
                    MainCommentActivity.start(context, mTCLiveInfoList.get(0));
                }
            }
        }, 600);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {

    }


    @Override
    public void handlerMessage(Message msg) {
        super.handlerMessage(msg);

    }

    @Override
    public void initView(View view) {
        // Set before super.initView, so the list and start index are in place when the base setup
        // runs.
        mTCLiveInfoList = (List<VideoEbo>) getArguments().getSerializable("data");
        mInitTCLiveInfoPosition = getArguments().getInt("pos", 0);

        showComment = getArguments().getBoolean("showComment");

        super.initView(view);

    }

    @Override
    public void customPageScrolled(int position) {

    }


}
