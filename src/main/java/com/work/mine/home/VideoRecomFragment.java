/*
 * Placeholder fragment that only inflates fragment_video_recom; it loads no data, sets no
 * listeners and ignores every handler message.
 */
package com.work.mine.home;

import android.os.Message;
import android.view.View;

import com.work.mine.R;
import com.work.mine.base.BaseFragment;

public class VideoRecomFragment extends BaseFragment {


    @Override
    public void setListener() {

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_video_recom;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void handlerMessage(Message msg) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {

    }
}
