package com.work.mine.base;

import android.os.Message;
import android.view.View;

import com.work.mine.R;

/**
 * The empty page under MainActivity's centre tab, whose button opens the video creation instead.
 */
public class BlankFragment extends BaseFragment {

    @Override
    public int layoutId() {
        return R.layout.base_blank_fragment;
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void setListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void handlerMessage(Message msg) {
    }
}
