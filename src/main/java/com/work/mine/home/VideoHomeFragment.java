/*
 * Builds the user's video profile page: a header with avatar, name, account code, member level,
 * signature and like, fan and follow counts, above three tabs for works, likes and comments.
 * initView creates the tab fragments and wires them to the ViewPager. initData requests the
 * profile through ApiHelper.getvideoinfo, and handlerMessage fills the header from the reply,
 * keeping the UserEbo in videoInfo for the copy and sign buttons. Becoming visible, or an
 * "event_update_user_info" bus event, reloads the profile, and becoming visible while logged in
 * also reloads each tab. A scan result passed to onActivityResult goes on to
 * ApiHelper.judgecollectioncode.
 */
package com.work.mine.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.work.mine.MainActivity;
import com.work.mine.R;
import com.work.mine.adapter.CommonBaseFragmentViewPagerAdapter;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.UserEbo;
import com.work.mine.entity.VideoInfo;
import com.work.mine.h5service.WebViewActivity;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.List;

public class VideoHomeFragment extends BaseFragment {
    @BindView(R.id.tablayout)
    public SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.iv_copy)
    public ImageView ivCopy;
    @BindView(R.id.tv_level)
    public TextView tvLevel;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.iv_menu)
    public ImageView ivMenu;
    @BindView(R.id.iv_service)
    public ImageView ivService;
    @BindView(R.id.iv_avatar)
    public RoundedImageView ivAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.iv_sign)
    public TextView ivSign;
    /**
     * Tab titles, in the same order as mFragments.
     */
    public List<String> mStrList = new ArrayList<>();
    public CommonBaseFragmentViewPagerAdapter mTabAdapter;
    public List<BaseFragment> mFragments = new ArrayList<>();
    public VideoWorkFragment fragment1;
    public VideoLikeFragment fragment2;
    public VideoCommentFragment fragment3;
    /**
     * Profile from the last successful VIDEO_INFO reply; null until then, which clickEvt checks
     * before reading it.
     */
    public UserEbo videoInfo;
    public String qrcodecontent;

    public VideoHomeFragment() {
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_video_my;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void setListener() {
    }

    @Override
    public void initData() {
        // Nothing is requested while logged out, so the header keeps its layout defaults.
        if (MyApp.app.hasLogin()) {
            //获取视频相关用户信息
            ApiHelper.getvideoinfo(MyApp.app.getUserId(), "", mHandler);
        }
    }

    @Override
    public void initView(View rootView) {
        mTabAdapter = new CommonBaseFragmentViewPagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(mTabAdapter);
        // Clearing before adding keeps exactly three titles even if initView runs again on this
        // instance; mFragments is cleared for the same reason.
        if (mStrList != null && mStrList.size() > 0) {
            mStrList.clear();
        }
        mStrList.add("作品");
        mStrList.add("喜欢");
        mStrList.add("评论");

        fragment1 = new VideoWorkFragment();
        Bundle bundle1 = new Bundle();
        // The work and like tabs receive the logged-in user's id as the "userid" argument; the
        // comment tab gets none and reads the id from MyApp itself.
        bundle1.putString("userid", MyApp.app.getUserId());
        fragment1.setArguments(bundle1);

        fragment2 = new VideoLikeFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("userid", MyApp.app.getUserId());
        fragment2.setArguments(bundle2);
        fragment3 = new VideoCommentFragment();
        mFragments.clear();
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);
        mTabAdapter.setAdd(mFragments, mStrList);
        mTabAdapter.notifyDataSetChanged();
        tablayout.setViewPager(viewpager);
        // A limit equal to the tab count keeps every tab page alive once created, so none is
        // rebuilt when swiping between them.
        viewpager.setOffscreenPageLimit(mFragments.size());
    }

    /**
     * Opens the QR scanner with a green frame colour and its bottom bar hidden, under request code
     * 110.
     */
    private void toScanPage() {
        ZxingConfig config = new ZxingConfig();
        config.setReactColor(R.color.status_green);
        config.setShowbottomLayout(false);
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, 110);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Acts on any request that returns RESULT_OK with data, reading the scanned text from the
        // "codedContent" extra.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                qrcodecontent = data.getStringExtra("codedContent");
                ApiHelper.judgecollectioncode(qrcodecontent, mHandler);
            }
        }
    }

    @OnClick({R.id.follow_ll, R.id.fan_ll, R.id.iv_copy, R.id.iv_menu, R.id.iv_service, R.id.iv_sign})
    public void clickEvt(View v) {
        switch (v.getId()) {
            case R.id.follow_ll://跳转关注的人列表
                FollowFanActivity.start(context, 0, MyApp.app.getUserId());
                break;
            case R.id.fan_ll://跳转粉丝列表
                FollowFanActivity.start(context, 1, MyApp.app.getUserId());
                break;
            case R.id.iv_copy:
                if (videoInfo != null) {
                    Utils.onClickCopy(context, videoInfo.getInvitecode());
                }
                break;
            // The cast requires the host activity to be MainActivity.
            case R.id.iv_menu:
                ((MainActivity) getActivity()).toggleMenu();
                break;
            case R.id.iv_service:
                // The service URL comes from the app's cached user, not from videoInfo.
                String url = MyApp.app.getUser().getOnlineservice();
                WebViewActivity.start(context, url);
                break;
            case R.id.iv_sign:
                // Before the profile has loaded, the edit screen opens with an empty signature.
                String s = "";
                if (videoInfo != null) {
                    s = videoInfo.getVideosign();
                }
                ModifySignActivity.start(context, s);
                break;
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.VIDEO_INFO:
                ResultVo result = (ResultVo) msg.obj;
                if (result.getResult() == 0) {
                    // This local shadows the field; only the UserEbo unwrapped from it is kept in
                    // this.videoInfo.
                    VideoInfo videoInfo = (VideoInfo) result.getDetail();
                    this.videoInfo = videoInfo.getData();
                    if (this.videoInfo != null) {
                        Utils.loadImage(context, this.videoInfo.getHeadportraitpath(), ivAvatar);
                        // An empty nickname falls back to a fixed default display name.
                        if (TextUtils.isEmpty(this.videoInfo.getNickname())) {
                            tvName.setText("星矿用户");
                        } else {
                            tvName.setText(this.videoInfo.getNickname());
                        }
                        tvAccount.setText("星矿号: " + this.videoInfo.getInvitecode());

                        String memberLevel = this.videoInfo.getViplevel();
                        // Levels "0" to "4" map to a member label; any other value leaves tvLevel
                        // showing its previous text.
                        switch (memberLevel) {
                            case "0"://非会员
                                tvLevel.setText("普通会员");
                                break;
                            case "1":
                                tvLevel.setText("V1会员");
                                break;
                            case "2":
                                tvLevel.setText("V2会员");
                                break;
                            case "3":
                                tvLevel.setText("V3会员");
                                break;
                            case "4":
                                tvLevel.setText("V4会员");
                                break;
                        }
                        // An empty signature leaves the current text in place instead of clearing
                        // it.
                        if (!TextUtils.isEmpty(this.videoInfo.getVideosign())) {
                            ivSign.setText(this.videoInfo.getVideosign());
                        }
                        tv1.setText(this.videoInfo.getAlllike());//总获赞
                        tv2.setText(this.videoInfo.getFans());//粉丝总数
                        tv3.setText(this.videoInfo.getFollows());//关注总数
                    }
                } else {
                    // On a non-zero result the server's note is shown as a toast and the header is
                    // left as it was.
                    showToast(result.getResultNote());
                }
                break;
        }
    }

    /**
     * A user-info change announced elsewhere refetches the profile.
     */
    @BusUtils.Bus(tag = "event_update_user_info")
    public void updateUserInfo() {
        initData();
    }

    @BusUtils.Bus(tag = "event_modify_sign")
    public void updateSign(String data) {
        // The null check covers events that arrive after the view bindings were cleared.
        if (ivSign != null) {
            ivSign.setText(data);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onDestroy, so bus events still reach this
        // fragment while it is stopped.
        BusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before initView has created the tab fragments, hence the null checks; the
        // header's own initData checks login separately.
        if (isVisibleToUser) {
            initData();
            if (MyApp.app.hasLogin()) {
                if (fragment1 != null) {
                    fragment1.initData();
                }
                if (fragment2 != null) {
                    fragment2.initData();
                }
                if (fragment3 != null) {
                    fragment3.initData();
                }
            }
        }
    }
}
