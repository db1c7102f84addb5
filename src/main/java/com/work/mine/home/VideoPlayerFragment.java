/*
 * Plays an open-ended feed of random videos. It requests a batch on creation, on refresh and after
 * login, and requests another batch as the user nears the end of the pager. Each successful reply
 * is appended to mTCLiveInfoList, and the pager adapter is told to redraw. userid stays empty
 * until someone logs in, and checkCountDown runs only on the logged-in paths.
 */
package com.work.mine.home;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.work.mine.base.MyApp;
import com.work.mine.entity.RandomVideo;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.VideoEbo;
import com.work.mine.okhttp.ApiHelper;

import java.util.List;

public class VideoPlayerFragment extends BaseVideoPlayerFragment {

    public String userid = "";

    @Override
    public void customPageScrolled(int position) {
        // More videos are fetched when the second-to-last page is reached: with 10 videos,
        // arriving at position 8 triggers the request.
        if (position == mTCLiveInfoList.size() - 2) {
            ApiHelper.randomplayvideo(userid, mHandler);
        }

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

        if (msg.what == ApiHelper.RANDOM_PLAY_VIDEO) {
            dismissVideoDialog();
            ResultVo data = (ResultVo) msg.obj;

            if (data.getResult() == 0) {
                RandomVideo rd = (RandomVideo) data.getDetail();
                List<VideoEbo> list = rd.getData();

                if (list != null && !list.isEmpty()) {

                    // Appends rather than replaces, so pages the user has already swiped through
                    // keep their positions.
                    mTCLiveInfoList.addAll(list);

                    mPagerAdapter.notifyDataSetChanged();

                }

            } else {
                showToast(data.getResultNote());

            }


        }


    }

    @Override
    public void initView(View view) {
        super.initView(view);

        showVideoDialog();

        if (MyApp.app.hasLogin()) {
            userid = MyApp.app.getUserId();


            ApiHelper.randomplayvideo(userid, mHandler);

            checkCountDown();
        } else
            ApiHelper.randomplayvideo(userid, mHandler);

    }

    /**
     * As a sticky bus event, a login posted before this fragment registered still reaches it, and
     * the feed switches to the new user id.
     */
    @BusUtils.Bus(tag = "event_starter", sticky = true)
    public void loginDone() {
        Log.e("wocao", "asdjflkdsljf========");
        userid = MyApp.app.getUserId();
        ApiHelper.randomplayvideo(userid, mHandler);


        if (MyApp.app.hasLogin()) {

            checkCountDown();
        }
    }

    public void refresh() {
        showLoadingDialog();

        if (!TextUtils.isEmpty(userid)) {

            checkCountDown();

        }
        ApiHelper.randomplayvideo(userid, mHandler);
    }

}
