/*
 * Binds eight view fields of BaseVideoPlayerFragment from a given view tree: the progress circle,
 * the reward overlay, the vertical pager, the follow-shot button, the seek bar and the time label.
 * It has no click listeners, so unbind only clears the target and the fields. Unlike the activity
 * bindings, it has no constructor that finds its own root: the caller must pass the view tree to
 * search. Every id must be present there with the expected class, or construction fails.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** View binding for BaseVideoPlayerFragment, in the form of the committed *_ViewBinding classes. */
public class BaseVideoPlayerFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It becomes null once unbind runs, and a later unbind then throws.
     */
    public BaseVideoPlayerFragment target;

    /**
     * source is the view tree searched for every id, so it must be the tree that contains these
     * views.
     */
    @UiThread
    public BaseVideoPlayerFragment_ViewBinding(final BaseVideoPlayerFragment target, View source) {
        this.target = target;

        // Each lookup checks both that the id exists under source and that the view is of the
        // stated class, failing with the field name in the message otherwise.
        target.cpv = Utils.findRequiredViewAsType(source, R.id.cpv, "field 'cpv'", CircleProgressbar.class);
        target.gifZone = Utils.findRequiredViewAsType(source, R.id.gif_zone, "field 'gifZone'", FrameLayout.class);
        target.walletGif = Utils.findRequiredViewAsType(source, R.id.wallet_gif, "field 'walletGif'", ImageView.class);
        target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
        // The view must be this VerticalViewPager class, not a plain ViewPager, or the type check
        // fails.
        target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'mVerticalViewPager'", VerticalViewPager.class);
        target.mImgBtnFollowShot = Utils.findRequiredViewAsType(source, R.id.imgBtn_follow_shot, "field 'mImgBtnFollowShot'", ImageButton.class);
        // The field holds an AppCompatSeekBar, so the layout has to declare that class or a
        // subclass of it.
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", AppCompatSeekBar.class);
        target.ptime = Utils.findRequiredViewAsType(source, R.id.ptime, "field 'ptime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseVideoPlayerFragment target = this.target;
        // Guards against a second unbind, which would otherwise try to clear a fragment that is
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Released before the fields are cleared; the local copy keeps access to the fragment for
        // the lines below.
        this.target = null;

        // Nulling every bound field lets the views be collected even while the fragment object
        // lives on.
        target.cpv = null;
        target.gifZone = null;
        target.walletGif = null;
        target.tvReward = null;
        target.mVerticalViewPager = null;
        target.mImgBtnFollowShot = null;
        target.seekBar = null;
        target.ptime = null;
    }
}
