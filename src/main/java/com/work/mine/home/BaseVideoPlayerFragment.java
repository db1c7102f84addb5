/*
 * Runs a vertically swiped short-video feed in which each page of the VerticalViewPager gets its
 * own TXVodPlayer from the inner adapter, created with auto-play off. The page transformer waits
 * for the page that settles at offset 0, then makes that page's player the shared mTXVodPlayer,
 * resumes it and hooks it to the seek bar and polling timer. All players report to this fragment's
 * onPlayEvent, where the prepared event resumes or pauses the player according to the host
 * activity and visibility. Lifecycle callbacks and setUserVisibleHint pause and resume the shared
 * player together with the circular countdown, whose completion requests a server profit that can
 * show a one-shot reward GIF. Click handlers, bus events and playback all index mTCLiveInfoList
 * through mCurrentPosition.
 */
package com.work.mine.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.ns.yc.ycprogresslib.CircleProgressbar;
import com.ns.yc.ycprogresslib.OnCircleProgressListener;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.qcloud.ugckit.utils.BitmapUtils;
import com.tencent.qcloud.ugckit.utils.LogReport;
import com.tencent.qcloud.ugckit.utils.TelephonyUtil;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.work.mine.MainActivity;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.LikeEbo;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.VideoEbo;
import com.work.mine.entity.VideoProfit;
import com.work.mine.login.LoginActivity;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.play.PlayerInfo;
import com.work.mine.userinfo.UserInfoUtil;
import com.work.mine.videorecord.FollowRecordDownloader;
import com.work.mine.widgets.Like;
import com.work.mine.widgets.MyClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also listens for phone-state changes through TelephonyUtil, so calls can mute the shared player.
 */
public class BaseVideoPlayerFragment extends BaseFragment implements
    ITXVodPlayListener,TelephonyUtil.OnTelephoneListener{
  /**
   * Circular countdown that plays alongside the video, and the reward overlay shown when a profit
   * arrives.
   */
  @BindView(R.id.cpv) public CircleProgressbar cpv;
  @BindView(R.id.gif_zone) public FrameLayout gifZone;
  @BindView(R.id.wallet_gif) public ImageView walletGif;
  @BindView(R.id.tv_reward) public TextView tvReward;
  /**
   * Feed items read by position from the adapter, the click handlers and the play-end reward, so
   * every index used must be inside this list.
   */
  public List<VideoEbo> mTCLiveInfoList = new ArrayList<>();
  /**
   * Page selected in initPlayerSDK, after initViews has attached the adapter.
   */
  public int mInitTCLiveInfoPosition = 0;
  @BindView(R.id.vertical_view_pager) public VerticalViewPager mVerticalViewPager;
  @BindView(R.id.imgBtn_follow_shot) public ImageButton mImgBtnFollowShot;
  public MyPagerAdapter mPagerAdapter;
  /**
   * Repointed by the page transformer to the views of whichever page is settled at offset 0.
   */
  public TXCloudVideoView mTXCloudVideoView;
  public ImageView mIvCover;
  /**
   * Set in onPageSelected and used as the index of the current item by the follow-shot button, the
   * bus callbacks and the play-end reward request.
   */
  public int mCurrentPosition;
  public ImageView ivPlay;
  /**
   * True while the user drags the seek bar, so the polling timer does not overwrite the dragged
   * position.
   */
  public boolean isSeekbarChaning;
  @BindView(R.id.seekbar) public AppCompatSeekBar seekBar;
  @BindView(R.id.ptime) public TextView ptime;
  /**
   * Player of the settled page; the adapter creates and releases all players, and this field only
   * points at one of them.
   */
  public TXVodPlayer mTXVodPlayer;
  /**
   * Single polling timer; intiTimer cancels any earlier one before scheduling a new one.
   */
  public Timer timer;
  /**
   * Holds the follow icon of the page whose avatar was tapped last, so followChange can update
   * that icon on return.
   */
  public ImageView curAtten;//点击头像进入用户主页能改变关注状态
  /**
   * Read by the prepared event in onPlayEvent to choose between resuming and pausing a freshly
   * loaded player.
   */
  public boolean isVisibleToUser = true;
  @Override
  public int layoutId() {
    return R.layout.fragment_video_player;
  }

  @Override
  public void initTitle() {

  }

  @Override
  public void setListener() {

  }

  @Override
  public void initView(View view) {
    initViews(view);
    initPlayerSDK();
    initSeekbar();

    //通知
    TelephonyUtil.instance.setOnTelephoneListener(this);
    TelephonyUtil.instance.initPhoneListener();
    try {
      Thread.sleep(500);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void initData() {

  }

  private void initPlayerSDK() {
    // Requires the adapter to be attached already; otherwise the pager has no pages to move to.
    mVerticalViewPager.setCurrentItem(mInitTCLiveInfoPosition);
  }

  private void initSeekbar() {
    // Seek bar values are in the units returned by getDuration and getCurrentPlaybackTime, since
    // the max comes from getDuration and seek takes the progress; calculateTime formats them as
    // seconds.
    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        //滚动
        if (mTXVodPlayer == null) {
          return;
        }
        // The cast drops any fractional part of the duration.
        int duration = (int) mTXVodPlayer.getDuration();
        int curr = progress;
        // Example: progress 75 and duration 130 give "01:15 / 02:10", with the current time in
        // white; timer updates also fire this callback, so the text follows playback.
        ptime.setText(Html.fromHtml("<font color='#ffffff'>" + calculateTime(curr) + "</font>"
            + " / " + calculateTime(duration)));
      }

      @Override public void onStartTrackingTouch(SeekBar seekBar) {
        //手动拖动
        isSeekbarChaning = true;
        ptime.setVisibility(View.VISIBLE);
      }

      @Override public void onStopTrackingTouch(SeekBar seekBar) {
        //手拖动结束
        isSeekbarChaning = false;
        ptime.setVisibility(View.GONE);
        Log.e("debug", "fuck here!!!!~~~~~~" + seekBar.getProgress() + ",max=" + seekBar.getMax());
        // Jumps the shared player to the position where the drag ended.
        mTXVodPlayer.seek(seekBar.getProgress());
      }
    });
  }

  private void initViews(View view) {
    mTXCloudVideoView = (TXCloudVideoView) view.findViewById(R.id.player_cloud_view);
    mIvCover = (ImageView) view.findViewById(R.id.player_iv_cover);
    mImgBtnFollowShot = (ImageButton) view.findViewById(R.id.imgBtn_follow_shot);
    ivPlay = (ImageView) view.findViewById(R.id.iv_play);
    // Follow-shot passes the current item and the shared player's total duration to
    // FollowRecordDownloader, which performs the download.
    mImgBtnFollowShot.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        LogReport.getInstance().reportChorus();
        VideoEbo liveInfo = mTCLiveInfoList.get(mCurrentPosition);
        FollowRecordDownloader f =
            new FollowRecordDownloader(getActivity());
        f.setDuration(mTXVodPlayer.getDuration());//传递视频总时长
        f.downloadVideo(liveInfo);
      }
    });
    mVerticalViewPager = (VerticalViewPager) view.findViewById(R.id.vertical_view_pager);
    // Keeps two pages on each side instantiated, each with its own player, so neighbouring videos
    // are already loading before the user swipes.
    mVerticalViewPager.setOffscreenPageLimit(2);
    mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Forwarded to customPageScrolled, which is empty here and can be overridden.
        customPageScrolled(position);
      }

      // When this fires, mTXVodPlayer still refers to the page being left, so that video is
      // rewound and paused; the transformer then switches to the new page's player.
      @Override public void onPageSelected(int position) {
        mCurrentPosition = position;
        TXLog.wrietLogMessage(1, "fuck", mTXVodPlayer + "");
        if (mTXVodPlayer != null) {
          //回退到开始
          mTXVodPlayer.seek(0);
          mTXVodPlayer.pause();
        }
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });

    mVerticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
      @Override
      public void transformPage(View page, float position) {
        TXLog.wrietLogMessage(1, "debug", "mVerticalViewPager, transformPage pisition = "
            + position + " mCurrentPosition" + mCurrentPosition);
        // transformPage runs on every scroll frame for every attached page; only the page exactly
        // at offset 0, the settled one, is handled.
        if (position != 0) {
          return;
        }
        mIvCover =
            (ImageView) ((ViewGroup) page).findViewById(R.id.player_iv_cover);
        mTXCloudVideoView =
            (TXCloudVideoView) ((ViewGroup) page).findViewById(R.id.player_cloud_view);

        // Returns null when the current page has no player in the adapter's list, in which case
        // the shared player and seek bar are left unchanged.
        PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(mCurrentPosition);
        if (playerInfo != null) {
          playerInfo.vodPlayer.resume();
          mTXVodPlayer = playerInfo.vodPlayer;
          ivPlay.setVisibility(View.GONE);
          startProgress();
          // The seek bar and its polling timer are used only when the duration exceeds 60; shorter
          // videos hide the bar, and no new timer is started for them.
          if (mTXVodPlayer.getDuration() > 60) {
            seekBar.setVisibility(View.VISIBLE);
            int duration = (int) mTXVodPlayer.getDuration();
            seekBar.setMax(duration);
            intiTimer();
          } else {
            seekBar.setVisibility(View.GONE);
          }
        }
      }
    });
    mPagerAdapter = new MyPagerAdapter();
    mVerticalViewPager.setAdapter(mPagerAdapter);
  }

  /**
   * Cancels the previous timer so only one polls. Every 50 ms, on the timer's own thread, it
   * copies the shared player's position into the seek bar, and that also refreshes ptime through
   * onProgressChanged.
   */
  private void intiTimer() {
    if (timer != null) {
      timer.cancel();
    }
    timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override public void run() {
        if (seekBar != null && mTXVodPlayer != null && !isSeekbarChaning) {
          int currPos = (int) mTXVodPlayer.getCurrentPlaybackTime();
          seekBar.setProgress(currPos);
        }
      }
    }, 0, 50);
  }
  /**
   * Listener registered under id 1 in countDownLogic; when the countdown reaches 100 progress it
   * hides the view and reports completion to the server.
   */
  public OnCircleProgressListener progressListener = new OnCircleProgressListener() {
    @Override public void onProgress(int what, int progress) {
      if (what == 1 && progress >= 100) {
        Log.e("debug","progress=>"+progress);
        cpv.setText("");
        cpv.stop();
        cpv.setVisibility(View.GONE);
        // Sends the profit request with "1" as its second argument, where checkCountDown sends an
        // empty string; the reply comes back through handlerMessage.
        ApiHelper.shortVideoProfit(MyApp.app.getUserId(), "1", mHandler);
      }
    }
  };

  /**
   * i is the countdown length in seconds, and non-positive values are ignored; for example, 15
   * sets a 15000 ms countdown.
   */
  private void countDownLogic(int i) {
    if (i <= 0)return;
    cpv.setVisibility(View.VISIBLE);
    cpv.setText(i+"");
    /*画笔的属性配置(可全部在xml中配置)*/
    cpv.setProgressType(1);
    cpv.setInCircleColor(Color.parseColor("#66000000"));
    cpv.setOutLineColor(Color.parseColor("#FFFFFF"));
    cpv.setProgressColor(Color.parseColor("#F5A623"));
    cpv.setTextColor(Color.parseColor("#FFFFFF"));
    cpv.setTextSize(13.0f);
    /*设置进度监听*/
    cpv.setCountdownProgressListener(1, progressListener);
    cpv.setOutLineWidth(2);
    cpv.setProgressLineWidth(5);
    cpv.setProgress(0);
    cpv.setTimeMillis(i * 1000);
    // Starts after 800 ms; the null check covers views that are no longer bound by then.
    cpv.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (cpv != null)
          cpv.start();
      }
    }, 800);
  }

  /**
   * Only logged-in users query the profit state, and the answer is handled under
   * SHORT_VIDEO_PROFIT in handlerMessage.
   */
  public void checkCountDown(){
    if (MyApp.app.hasLogin()){
      ApiHelper.shortVideoProfit(MyApp.app.getUserId(), "", mHandler);
    }
  }

  @Override
  public void handlerMessage(Message msg) {
    dismissLoadingDialog();
    switch (msg.what) {
      case ApiHelper.USER_FOLLOW://点赞结果
        ResultVo resultV = (ResultVo) msg.obj;
        // Result 0 is the only case that reads the detail; other results show nothing.
        if (resultV.getResult() == 0) {
          LikeEbo detail = (LikeEbo) resultV.getDetail();
          if ("1".equals(detail.getData())) {
            showToast("关注成功");
          } else {
            showToast("取消关注");
          }
        }
        break;
      case ApiHelper.SHORT_VIDEO_PROFIT://视频收益
        ResultVo rv = (ResultVo) msg.obj;
        if (rv.getResult()==0) {
          VideoProfit detail = (VideoProfit) rv.getDetail();
          // showReward ignores an empty profit, so a reply without profit only affects the
          // countdown.
          showReward(detail.getProfit());
          if ("1".equals(detail.getFlag())) {
            String time = detail.getTime();
            // Rejects an empty time and any time starting with "0", which excludes "0" as well as
            // values like "05"; "15" starts a 15-second countdown.
            if (!TextUtils.isEmpty(time) && !time.startsWith("0")) {
              countDownLogic(Integer.valueOf(detail.getTime()));
            }
          }
          else{
            // Any flag other than "1" hides the countdown.
            cpv.setVisibility(View.GONE);
          }
        }
        break;
    }

  }

  //添加评论成功
  @BusUtils.Bus(tag = "event_add_comment") public void addComment() {
    // needRefresh makes getItemPosition return POSITION_NONE, so notifyDataSetChanged destroys and
    // rebuilds the attached pages, players included, and they show the new count. It is reset
    // right afterwards so later notifications keep pages in place.
    needRefresh=true;
    VideoEbo json = mTCLiveInfoList.get(mCurrentPosition);
    // An empty count becomes "1"; otherwise it is parsed and incremented, for example "7" becomes
    // "8".
    if (TextUtils.isEmpty(json.getCommentcount())) {
      json.setCommentcount("1");
    } else {
      json.setCommentcount((Integer.valueOf(json.getCommentcount()) + 1) + "");
    }
    mPagerAdapter.notifyDataSetChanged();
    needRefresh=false;
  }

  public boolean needRefresh=false;
  //关注状态改变
  @BusUtils.Bus(tag = "event_follow_change") public void followChange(String str) {
    // Writes the new follow state into the current item; "1" shows the followed icon on curAtten,
    // and any other value shows the add icon.
    mTCLiveInfoList.get(mCurrentPosition).setCurrentuserisfollow(str);
    if(curAtten!=null){
      if ("1".equals(str)){
        curAtten.setImageResource(R.mipmap.attentioned);
      }
      else{
        curAtten.setImageResource(R.mipmap.attention_add);
      }
    }
  }

  /**
   * Owns one PlayerInfo per instantiated page in playerInfoList, matched to pages through its pos
   * field.
   */
  class MyPagerAdapter extends PagerAdapter {
    public ArrayList<PlayerInfo> playerInfoList = new ArrayList<PlayerInfo>();

    public MyPagerAdapter() {}

    @Override public int getItemPosition(Object object) {
      if (needRefresh){
        return POSITION_NONE;
      }
      else{
        return POSITION_UNCHANGED;
      }
    }

    @Override public int getCount() {
      return mTCLiveInfoList.size();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
      // The object returned by instantiateItem is the page view itself.
      return (view == object);
    }

    //初始化时调用
    @Override public Object instantiateItem(ViewGroup container, int position) {
      VideoEbo itemData = mTCLiveInfoList.get(position);


      View viewPlayer =
          LayoutInflater.from(container.getContext()).inflate(R.layout.view_player_content, null);
      // The view id is set to the page position.
      viewPlayer.setId(position);

      TXCloudVideoView videoView = viewPlayer.findViewById(R.id.player_cloud_view);
      final PlayerInfo playerInfo = instantiatePlayerInfo(position);
      playerInfo.playerView = videoView;
      playerInfo.vodPlayer.setPlayerView(videoView);

      final TextView tx_video_review_status =
          (TextView) viewPlayer.findViewById(R.id.tx_video_review_status);

      final ImageView playerCoverIv = viewPlayer.findViewById(R.id.player_iv_cover);
      final ImageView ivAtten = viewPlayer.findViewById(R.id.iv_attention);
      final TextView tvLike = viewPlayer.findViewById(R.id.likes);
      tvLike.setText(itemData.getLikes() + "");
      TextView commentstv = viewPlayer.findViewById(R.id.comments);
      commentstv.setText(itemData.getCommentcount());

      TextView tvDesc = viewPlayer.findViewById(R.id.tv_desc);
      tvDesc.setText(itemData.getTitle());

      //发布者和播放者是不是同一个人
      String userId = MyApp.app.getUserId();
      // The follow button is hidden when the publisher is the current user; a null publisher id
      // always shows it.
      if (itemData.getUserid() != null && itemData.getUserid().equals(userId)) {
        ivAtten.setVisibility(View.GONE);
      }
      else {
        ivAtten.setVisibility(View.VISIBLE);
        // Logged-out users always see the add icon, whatever the stored follow state.
        if (MyApp.app.hasLogin()){
          if ("1".equals(itemData.getCurrentuserisfollow())){
            ivAtten.setImageResource(R.mipmap.attentioned);
          }
          else{
            ivAtten.setImageResource(R.mipmap.attention_add);
          }
        }
        else{
          ivAtten.setImageResource(R.mipmap.attention_add);
        }

        ivAtten.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            if (!MyApp.app.hasLogin()){
              LoginActivity.start(context);
              return;
            }
            // Sends the follow request and flips the local state between "1" and "2" at once,
            // without waiting; handlerMessage later shows the server's result as a toast.
            ApiHelper.userfollow(MyApp.app.getUserId(), itemData.getUserid(), mHandler);
            if (!"1".equals(itemData.getCurrentuserisfollow())){
              itemData.setCurrentuserisfollow("1");
              ivAtten.setImageResource(R.mipmap.attentioned);
            }
            else{
              itemData.setCurrentuserisfollow("2");
              ivAtten.setImageResource(R.mipmap.attention_add);
            }
          }
        });
      }

      final LikeButton like_button = viewPlayer.findViewById(R.id.heart_button);
      Like likeMask = viewPlayer.findViewById(R.id.like_mask);
      // A single tap acts on mTXVodPlayer, the settled page's player, toggling between pause and
      // resume and stopping or starting the countdown with it.
      likeMask.setOnClickListener(new MyClickListener.MyClickCallBack() {
        @Override public void oneClick() {
          if (mTXVodPlayer != null && mTXVodPlayer.isPlaying()) {
            if (mTXVodPlayer != null) {
              mTXVodPlayer.pause();
            }
            if (ivPlay != null) {
              ivPlay.setVisibility(View.VISIBLE);
              stopProgress();
            }
          }
          else {
            if (mTXVodPlayer != null) {
              mTXVodPlayer.resume();
            }
            if (ivPlay != null) {
              ivPlay.setVisibility(View.GONE);
              startProgress();
            }
          }
        }

        // A double tap only likes, never unlikes, and only for a logged-in user who has not liked
        // yet; a count like "12" becomes "13".
        @Override public void doubleClick() {
          if (MyApp.app.hasLogin() && !"1".equals(itemData.getCurrentuserislike())) {
            try {
              String likesStr = "" + (Integer.valueOf(itemData.getLikes()) + 1);
              tvLike.setText(likesStr);
              itemData.setLikes(likesStr);
            } catch (Exception e) {

            }
            itemData.setCurrentuserislike("1");
            like_button.setLiked(true);
            ApiHelper.likevideo(MyApp.app.getUserId(), itemData.getVideoId(), mHandler);
          }
        }
      });
      /***************************************** 点赞 *****************************************/


      //根据审核状态决定是否播放
      if (itemData.getStatus()!=null) {
        // "1" shows the not-reviewed text over a blurred cover, "2" starts loading the video, and
        // "3" shows the deleted text over the default background. Other values, and a null status,
        // leave the page without playback.
        switch (itemData.getStatus()) {
          case "1":
            tx_video_review_status.setVisibility(View.VISIBLE);
            tx_video_review_status.setText(R.string.video_not_review);
            BitmapUtils.blurBgPic(getActivity(), playerCoverIv, itemData.getCoverurl(), R.drawable.bg);
            break;
          case "2":
            playerInfo.vodPlayer.startPlay(playerInfo.playURL);
            tx_video_review_status.setVisibility(View.GONE);
            BitmapUtils.blurBgPic(getActivity(), playerCoverIv, itemData.getCoverurl(), R.drawable.bg);
            break;
          case "3":
            tx_video_review_status.setVisibility(View.VISIBLE);
            tx_video_review_status.setText("该视频已被删除");
            playerCoverIv.setImageResource(R.drawable.bg);
            break;
        }
      }

      // The avatar loads through Glide, with the logo shown while loading and on error.
      ImageView avatar = (CircleImageView) viewPlayer.findViewById(R.id.player_civ_avatar);
      Glide.with(getActivity()).load(itemData.getHeadportraitpath()).placeholder(R.drawable.logo)
          .error(R.drawable.logo).into(avatar);


      avatar.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Remembers this page's follow icon before opening the author page, so followChange can
          // update it.
          curAtten = ivAtten;
          AuthorHomeActivity.start(context, itemData.getUserid());
        }
      });

      TextView publishTv = viewPlayer.findViewById(R.id.player_tv_publisher_name);
      // A missing nickname, including the literal text "null", falls back to the user id passed
      // through UserInfoUtil.getLimitString with 10.
      if (TextUtils.isEmpty(itemData.getNickname()) || "null".equals(itemData.getNickname())) {
        publishTv.setText(new StringBuilder().append("@")
            .append(UserInfoUtil.getLimitString(itemData.getUserid(), 10))
            .toString());
      } else {
        publishTv.setText(new StringBuilder().append("@").append(itemData.getNickname()).toString());
      }
      publishTv.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          AuthorHomeActivity.start(context, itemData.getUserid());
        }
      });

      // For logged-out users the interceptor opens login and blocks the toggle, so the login
      // checks in liked and unLiked are a second guard.
      like_button.setInterceptorListener(new LikeButton.InterceptorListener() {
        @Override public boolean isIntercept() {
          if (!MyApp.app.hasLogin()){
            LoginActivity.start(context);
            return true;
          }
          return false;
        }
      });
      // Initial heart state comes from the item; only "1" counts as liked.
      like_button.setLiked("1".equals(itemData.getCurrentuserislike()));
      like_button.setOnLikeListener(new OnLikeListener() {
        @Override public void liked(LikeButton likeButton) {
          if (!MyApp.app.hasLogin()){
            LoginActivity.start(context);
            return;
          }
          try {
            String likesStr = "" + (Integer.valueOf(itemData.getLikes()) + 1);
            tvLike.setText(likesStr);
            itemData.setLikes(likesStr);
          } catch (Exception e) {
          }
          itemData.setCurrentuserislike("1");
          likeButton.setLiked(true);
          ApiHelper.likevideo(MyApp.app.getUserId(), itemData.getVideoId(), mHandler);
        }

        // Decrements the count, stores "2" and sends the same likevideo request that liking uses.
        @Override public void unLiked(LikeButton likeButton) {
          if (!MyApp.app.hasLogin()){
            LoginActivity.start(context);
            return;
          }
          try {
            String likesStr = "" + (Integer.valueOf(itemData.getLikes()) - 1);
            tvLike.setText(likesStr);
            itemData.setLikes(likesStr);
          } catch (Exception e) {
          }
          itemData.setCurrentuserislike("2");
          likeButton.setLiked(false);
          ApiHelper.likevideo(MyApp.app.getUserId(), itemData.getVideoId(), mHandler);
        }
      });

      commentstv.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          MainCommentActivity.start(context, itemData);
        }
      });

      ImageView forward= (ImageView) viewPlayer.findViewById(R.id.forward);
      forward.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Forwarding shows a toast and does nothing else.
          showToast("暂无权限转发");
        }
      });

      container.addView(viewPlayer);
      return viewPlayer;
    }

    //删除时调用
    @Override public void destroyItem(ViewGroup container, int position, Object object) {
      // Releases the page's players before its view is removed from the container.
      destroyPlayerInfo(position);
      container.removeView((View) object);
    }

    public void destroyPlayerInfo(int pos) {
      // Keeps looping until no PlayerInfo with this position is left, so several entries for one
      // position are all stopped and removed.
      while (true) {
        PlayerInfo playerInfo = findPlayerInfo(pos);
        if (playerInfo == null) break;
        playerInfo.vodPlayer.stopPlay(true);
        playerInfoList.remove(playerInfo);
        TXCLog.log(1, "debug", "destroyPlayerInfo " + pos);
      }
    }

    /**
     * Linear search that returns the first entry with a matching position, or null.
     */
    public PlayerInfo findPlayerInfo(int pos) {
      for (int i = 0; i < playerInfoList.size(); ++i) {
        PlayerInfo playerInfo = playerInfoList.get(i);
        if (playerInfo.pos == pos) {
          return playerInfo;
        }
      }
      return null;
    }

    /**
     * Builds a page player and records it in playerInfoList under pos.
     */
    public PlayerInfo instantiatePlayerInfo(int pos) {
      TXCLog.log(1, "debug", "instantiatePlayerInfo " + pos);
      PlayerInfo playerInfo = new PlayerInfo();

      TXVodPlayer myVodPlayer = new TXVodPlayer(getActivity());
      myVodPlayer.setRenderRotation(0);
      myVodPlayer.setRenderMode(1);
      // Every player reports to this fragment, so onPlayEvent compares the reporting player with
      // mTXVodPlayer to tell the settled page from the others.
      myVodPlayer.setVodListener(BaseVideoPlayerFragment.this);

      TXVodPlayConfig config = new TXVodPlayConfig();
      File sdcardDir = getActivity().getExternalFilesDir(null);
      // Caching is set up only when the external files directory is available, under its txcache
      // subfolder, and holds at most 5 items.
      if (sdcardDir != null) {
        String cachePath = sdcardDir.getAbsolutePath() + "/txcache";
        config.setCacheFolderPath(cachePath);
      }
      config.setMaxCacheItems(5);
      myVodPlayer.setConfig(config);

      // Auto-play off means startPlay only loads the video; it starts running when resume is
      // called.
      myVodPlayer.setAutoPlay(false);
      VideoEbo liveInfo = mTCLiveInfoList.get(pos);
      playerInfo.playURL = liveInfo.getVideourl();
      playerInfo.vodPlayer = myVodPlayer;
      playerInfo.reviewstatus=liveInfo.getStatus();
      playerInfo.pos = pos;
      playerInfoList.add(playerInfo);
      return playerInfo;
    }

    /**
     * Stops and drops every player; the fragment's onDestroy calls this.
     */
    public void onDestroy() {
      for (PlayerInfo playerInfo : playerInfoList) {
        playerInfo.vodPlayer.stopPlay(true);
      }
      playerInfoList.clear();
    }

    /**
     * Matches by object identity, so onPlayEvent can find the entry of the player that sent an
     * event.
     */
    public PlayerInfo findPlayerInfo(TXVodPlayer player) {
      for (int i = 0; i < playerInfoList.size(); ++i) {
        PlayerInfo playerInfo = playerInfoList.get(i);
        if (playerInfo.vodPlayer == player) {
          return playerInfo;
        }
      }
      return null;
    }
  }

  /**
   * Empty here and called on every scroll frame; an override can act on scrolling.
   */
  public void customPageScrolled(int position){}

  @Override public void onStart() {
    super.onStart();
    // Registers for the BusUtils tags used by addComment and followChange; onDestroy unregisters.
    BusUtils.register(BaseVideoPlayerFragment.this);//注册
  }

  @Override public void onResume() {
    super.onResume();
    if (getActivity() == null) return;
    isVisibleToUser = true;
    // Inside VideoPlayerActivity playback always resumes. Any other host is cast to MainActivity,
    // and playback and the countdown resume only when that activity's current position is 0.
    if (getActivity() instanceof VideoPlayerActivity) {
      if (mTXCloudVideoView != null) {
        mTXCloudVideoView.onResume();
      }
      if (mTXVodPlayer != null) {
        mTXVodPlayer.resume();
      }
      if (ivPlay != null) {
        ivPlay.setVisibility(View.GONE);
      }
    } else {
      if (((MainActivity) getActivity()).getCurrentPosition() == 0) {
        if (mTXCloudVideoView != null) {
          mTXCloudVideoView.onResume();
        }
        if (mTXVodPlayer != null) {
          mTXVodPlayer.resume();
        }
        if (ivPlay != null) {
          ivPlay.setVisibility(View.GONE);
        }
        startProgress();
      }
    }
  }

  @Override public void onPause() {
    super.onPause();
    // Clearing the flag makes a player that finishes loading in the background stay paused.
    isVisibleToUser = false;
    if (mTXCloudVideoView != null) {
      mTXCloudVideoView.onPause();
    }
    if (mTXVodPlayer != null) {
      mTXVodPlayer.pause();
    }
    stopProgress();
  }

  private void startProgress(){
    // Restarts the countdown only while it is shown and not already running, so a hidden countdown
    // stays stopped.
    if (cpv != null && cpv.getVisibility() == View.VISIBLE && !cpv.isRunning()) {
      cpv.start();
    }
  }

  private void stopProgress(){
    if (cpv != null && cpv.getVisibility() == View.VISIBLE) {
      cpv.stop();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The adapter stops all page players before the shared reference is stopped and cleared; the
    // timer, phone listener and bus registration are released after that.
    if (mTXCloudVideoView != null) {
      mTXCloudVideoView.onDestroy();
      mTXCloudVideoView = null;
    }
    mPagerAdapter.onDestroy();
    stopPlay(true);
    mTXVodPlayer = null;
    if (timer != null) {
      timer.cancel();
    }
    TelephonyUtil.instance.uninitPhoneListener();
    BusUtils.unregister(BaseVideoPlayerFragment.this);
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Mirrors onPause and onResume for paged fragments, and also updates isVisibleToUser for
    // onPlayEvent.
    if (isVisibleToUser == false) {// 相当于Fragment的onPause
      this.isVisibleToUser = isVisibleToUser;
      if (mTXCloudVideoView != null) {
        mTXCloudVideoView.onPause();
      }
      if (mTXVodPlayer != null) {
        mTXVodPlayer.pause();
      }
      stopProgress();
    } else {// 相当于Fragment的onResume
      this.isVisibleToUser = isVisibleToUser;
      if (mTXCloudVideoView != null) {
        mTXCloudVideoView.onResume();
      }
      if (mTXVodPlayer != null) {
        mTXVodPlayer.resume();
        ivPlay.setVisibility(View.GONE);
      }
      startProgress();
    }
  }

  public interface GifListener {
    void gifPlayComplete();
  }

  /**
   * Formats seconds as mm:ss; 75 gives "01:15", 5 gives "00:05", and 605 gives "10:05", with no
   * further minute padding from 10 minutes up. A negative value falls to the last return, so -3
   * gives "00:-3".
   */
  public String calculateTime(int curr) {
    if (curr >= 60) {
      int minute = curr / 60;
      int second = curr % 60;
      if (minute >= 0 && minute < 10) {
        if (second >= 0 && second < 10) {
          return "0" + minute + ":0" + second;
        }
        return "0" + minute + ":" + second;
      }
      if (second >= 0 && second < 10) {
        return minute + ":0" + second;
      }
      return minute + ":" + second;
    }
    if (curr >= 0 && curr < 10) {
      return "00:0" + curr;
    }
    return "00:" + curr;
  }

  public void stopPlay(boolean clearLastFrame) {
    if (mTXVodPlayer != null) {
      mTXVodPlayer.stopPlay(clearLastFrame);
    }
  }

  /**
   * The phone becoming idle unmutes the shared player; off-hook and ringing mute it, and only the
   * shared player is affected.
   */
  @Override public void onIdle() {
    if (mTXVodPlayer != null) {
      mTXVodPlayer.setMute(false);
    }
  }

  @Override public void onOffhook() {
    if (mTXVodPlayer != null) {
      mTXVodPlayer.setMute(true);
    }
  }

  /**
   * Called when playback ends; resumes the shared player and hides the play icon.
   */
  private void restartPlay() {
    if (mTXVodPlayer != null) {
      mTXVodPlayer.resume();
      ivPlay.setVisibility(View.GONE);
    }
  }

  @Override public void onRinging() {
    if (mTXVodPlayer != null) {
      mTXVodPlayer.setMute(true);
    }
  }

  @Override public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
    if (event == 2009) {// 分辨率改变
      int width = bundle.getInt("EVT_PARAM1");
      int height = bundle.getInt("EVT_PARAM2");
    } else if (event == 2006) {// 播放结束
      // After the end event, a logged-in user's reward request is sent for the current item,
      // whichever player reported the end.
      restartPlay();
      if (MyApp.app.hasLogin()) {
        VideoEbo live = mTCLiveInfoList.get(mCurrentPosition);
        if (live != null) {
          ApiHelper.watchvideoreward(MyApp.app.getUserId(), live.getVideoId(), mHandler);
        }
      }
    } else if (event == 2003) {// 首个关键帧
      // Records that this player has rendered its first frame; the settled page's cover is hidden
      // only when the event comes from the shared player.
      PlayerInfo info = mPagerAdapter.findPlayerInfo(txVodPlayer);
      if (info != null) {
        info.isBegin = true;
      }
      if (mTXVodPlayer == txVodPlayer) {
        TXLog.wrietLogMessage(Log.VERBOSE, "debug", "onPlayEvent, event I FRAME, player = " + txVodPlayer);
        mIvCover.setVisibility(View.GONE);
        LogReport.getInstance().reportVodPlaySucc(event);
      }
    } else if (event == 2013) {// 准备完成
      // Only the shared player is resumed or paused here. Under MainActivity it also requires
      // current position 0 and visibility; under any other host, visibility alone decides.
      if (mTXVodPlayer == txVodPlayer) {
        TXLog.wrietLogMessage(Log.VERBOSE, "debug", "onPlayEvent, event prepared, player = " + txVodPlayer);
        if (getActivity() instanceof MainActivity) {
          if (((MainActivity) getActivity()).getCurrentPosition() == 0 && isVisibleToUser) {
            txVodPlayer.resume();
            ivPlay.setVisibility(View.GONE);
          } else {
            txVodPlayer.pause();
            ivPlay.setVisibility(View.VISIBLE);
          }
        } else {
          if (isVisibleToUser) {
            txVodPlayer.resume();
            ivPlay.setVisibility(View.GONE);
          } else {
            txVodPlayer.pause();
            ivPlay.setVisibility(View.VISIBLE);
          }
        }
      }
    } else if (event == 2004) {// 开始播放
      PlayerInfo info = mPagerAdapter.findPlayerInfo(txVodPlayer);
      // Hides the current cover only when this player has already reported its first frame.
      if (info != null && info.isBegin) {
        mIvCover.setVisibility(View.GONE);
        TXCLog.log(Log.VERBOSE, "debug", "onPlayEvent, event begin, cover remove");
      }
    } else if (event < 0) {
      if (mTXVodPlayer == txVodPlayer) {
        TXLog.wrietLogMessage(Log.VERBOSE, "debug", "onPlayEvent, event prepared, player = " + txVodPlayer);
        LogReport.getInstance().reportVodPlayFail(event);
      }
      ToastUtil.toastShortMessage("event:" + event);
    }
  }

  @Override public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
  }

  /**
   * The parameter holds the profit text shown as "+" followed by that text. The text animates in,
   * becomes visible after 800 ms, and the GIF callback hides the whole zone when it ends.
   */
  private void showReward(String color) {
    if (TextUtils.isEmpty(color) || gifZone == null)return;
    Log.e("debug","showReward");
    gifZone.setVisibility(View.VISIBLE);
    tvReward.setText("+" + color);
    Animation anim = AnimationUtils.loadAnimation(context, R.anim.wallet_show);
    tvReward.startAnimation(anim);
    tvReward.postDelayed(new Runnable() {
      @Override public void run() {
        if (tvReward != null)tvReward.setVisibility(View.VISIBLE);
      }
    }, 800);

    loadOneTimeGif(context, R.drawable.wallet_gif, walletGif, new GifListener() {
      @Override public void gifPlayComplete() {
        if (gifZone != null) gifZone.setVisibility(View.GONE);
      }
    });
  }

  /**
   * 加载只需要播放一次的Gif动画，播放完成后需要隐藏Gif。
   */
  public static void loadOneTimeGif(final Context context, Object resource, ImageView gifView,
      final GifListener gifListener) {
    // Loads a GIF, reads its per-frame delays through reflection into Glide's GifDrawable
    // internals, and posts gifPlayComplete after their total. For example, 20 frames at 50 ms each
    // give 1000 ms.
    Glide.with(context).asGif().load(resource).listener(new RequestListener<GifDrawable>() {
      @Override
      public boolean onResourceReady(GifDrawable resourcde, Object model, Target<GifDrawable> target,
          DataSource dataSource, boolean b) {
        //计算Gif播放一遍的时间
        try {
          Field state = GifDrawable.class.getDeclaredField("state");
          state.setAccessible(true);
          Field frameLoader =
              Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState")
                  .getDeclaredField("frameLoader");
          frameLoader.setAccessible(true);
          Field gifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader")
              .getDeclaredField("gifDecoder");
          gifDecoder.setAccessible(true);
          Method getDelay =
              Class.forName("com.bumptech.glide.gifdecoder.GifDecoder").getDeclaredMethod("getDelay",
                  int.class);
          getDelay.setAccessible(true);

          Object stateObj = state.get(resourcde);
          Object frameLoaderObj = frameLoader.get(stateObj);
          Object gifDecoderObj = gifDecoder.get(frameLoaderObj);

          // Playing the GIF once makes the visible animation last as long as the computed delay.
          resourcde.setLoopCount(1);
          int duration = 0;
          int frameCount = resourcde.getFrameCount();
          for (int i = 0; i < frameCount; i++) {
            int delay = (int) getDelay.invoke(gifDecoderObj, i);
            duration += delay;
          }

          gifView.postDelayed(new Runnable() {
            @Override public void run() {
              if (gifListener != null) {
                gifListener.gifPlayComplete();
              }
            }
          }, duration);
        } catch (NoSuchFieldException e) {
          e.printStackTrace();
        } catch (ClassNotFoundException e) {
          e.printStackTrace();
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        } catch (NoSuchMethodException e) {
          e.printStackTrace();
        } catch (InvocationTargetException e) {
          e.printStackTrace();
        }
        // Returning false lets Glide still place the drawable into the target.
        return false;
      }

      @Override
      public boolean onLoadFailed(@Nullable GlideException e, Object model,
          Target<GifDrawable> target, boolean isFirstResource) {
        // On a failed load the listener is not called.
        return false;
      }
    }).into(gifView);
  }
}
