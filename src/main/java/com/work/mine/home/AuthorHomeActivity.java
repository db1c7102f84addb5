/*
 * Shows another user's profile. initView reads the uid extra and builds a two-tab pager whose
 * fragments each receive that uid, and initData requests that user's info. Replies reach
 * handlerMessage through mHandler: message 44 fills the header and the follow icon, and message 20
 * flips the icon after a follow toggle and broadcasts the new state on the bus. The activity
 * listens for bus events only between onStart and onStop, where it updates the signature or
 * requests the info again.
 */
package com.work.mine.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.work.mine.R;
import com.work.mine.adapter.CommonBaseFragmentViewPagerAdapter;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.LikeEbo;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.UserEbo;
import com.work.mine.entity.VideoInfo;
import com.work.mine.login.LoginActivity;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AuthorHomeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_avatar)
    public RoundedImageView ivAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_level)
    public TextView tvLevel;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.iv_copy)
    public ImageView ivCopy;
    @BindView(R.id.iv_sign)
    public TextView ivSign;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.fan_ll)
    public LinearLayout fanLl;
    @BindView(R.id.follow_ll)
    public LinearLayout followLl;
    @BindView(R.id.ivAtten)
    public ImageView ivAtten;
    @BindView(R.id.tablayout)
    public SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    /**
     * Pager adapter that receives the two fragments and their tab titles in initView.
     */
    public CommonBaseFragmentViewPagerAdapter mTabAdapter;
    public List<String> mStrList = new ArrayList<>();
    public List<BaseFragment> mFragments = new ArrayList<>();
    public VideoWorkFragment fragment1;
    public VideoLikeFragment fragment2;
    public String uid;
    /**
     * User data from the latest info reply. It stays null until that reply arrives, which the copy
     * click checks.
     */
    public UserEbo videoInfo;

    /**
     * The second argument is stored as the uid extra that initView reads and the fragments and
     * requests use.
     */
    public static void start(Context context,String videoId) {

        Intent intent = new Intent(context, AuthorHomeActivity.class);
        intent.putExtra("uid", videoId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Uses uid, so it depends on initView having already read it from the intent.
        ApiHelper.getvideoinfo(uid,MyApp.app.getUserId(), mHandler);
    }

    @OnClick({R.id.iv_back,R.id.iv_copy,R.id.ivAtten,R.id.follow_ll,R.id.fan_ll})
    public void clickEvt(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_copy:
                // There is nothing to copy before the info reply has set videoInfo.
                if(videoInfo==null) return;
                Utils.onClickCopy(context, videoInfo.getInvitecode());
                break;
            case R.id.ivAtten:
                // Following requires login; otherwise the login screen opens and no request is
                // sent.
                if(!MyApp.app.hasLogin()){
                    LoginActivity.start(context);
                    return;
                }
                ApiHelper.userfollow(MyApp.app.getUserId(),uid,mHandler);
                break;
            case R.id.follow_ll:
                // Passes 0 for the following list and 1 for the fans list, both for the same uid.
                FollowFanActivity.start(context,0,uid);
                break;
            case R.id.fan_ll:
                FollowFanActivity.start(context,1,uid);
                break;
        }
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("作者主页");
    }

    @Override
    public void initView() {
        uid = getIntent().getStringExtra("uid");

        mTabAdapter = new CommonBaseFragmentViewPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mTabAdapter);
        // Cleared first so the two titles are not appended twice if this runs again.
        if (mStrList != null && mStrList.size() > 0) {
            mStrList.clear();
        }
        mStrList.add("作品");
        mStrList.add("喜欢");

        fragment1 = new VideoWorkFragment();
        Bundle bundle = new Bundle();
        // Each fragment gets the profile's uid under the userid key.
        bundle.putString("userid", uid);
        fragment1.setArguments(bundle);
        fragment2 = new VideoLikeFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("userid", uid);
        fragment2.setArguments(bundle2);
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mTabAdapter.setAdd(mFragments, mStrList);
        mTabAdapter.notifyDataSetChanged();
        tablayout.setViewPager(viewpager);

        // The limit equals the page count, here 2, so both tabs stay alive when switching.
        viewpager.setOffscreenPageLimit(mFragments.size());
    }



    @Override
    public int layoutRes() {
        return R.layout.activity_author_home;
    }

    @Override
    public void setListener() {

    }
    @Override
    public void handlerMessage(Message msg) {
        // Every reply hides the loading dialog first.
        dismissLoadingDialog();
        switch (msg.what){
            // Info reply: on success the detail is a VideoInfo whose data is the user. A null user
            // leaves the header untouched, and a failure shows the server note.
            case 44:
                ResultVo resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() == 0) {
                    VideoInfo info= (VideoInfo) resultVo.getDetail();
                    videoInfo=info.getData();
                    if (videoInfo != null) {
                        Utils.loadImage(context, videoInfo.getHeadportraitpath(), ivAvatar);
                        // An empty nickname falls back to a fixed placeholder name.
                        if (TextUtils.isEmpty(videoInfo.getNickname())) {
                            tvName.setText("星矿用户");
                        } else {
                            tvName.setText(videoInfo.getNickname());
                        }
                        tvAccount.setText("星矿号: " + videoInfo.getInvitecode());
                        // Levels "0" to "4" map to a member label; any other value leaves the
                        // level text as it was.
                        switch (videoInfo.getViplevel()) {
                            case "0":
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
                        ivSign.setText(videoInfo.getVideosign());

                        tv1.setText(videoInfo.getAlllike());
                        tv2.setText(videoInfo.getFans());
                        tv3.setText(videoInfo.getFollows());
                        if (MyApp.app.hasLogin()) {
                            // Ids are compared after trimming, and the follow icon is hidden when
                            // the profile belongs to the logged-in user. Otherwise isfollow "1"
                            // shows the followed icon and any other value shows the add icon.
                            if (videoInfo.getSeq_id().trim().equals(MyApp.app.getUserId().trim())) {
                                ivAtten.setVisibility(View.GONE);
                            } else {
                                ivAtten.setImageResource("1".equals(videoInfo.getIsfollow()) ? R.mipmap.attentioned : R.mipmap.attention_add);
                            }
                        } else {
                            // Logged-out viewers always see the add icon, and tapping it leads to
                            // login.
                            ivAtten.setImageResource(R.mipmap.attention_add);
                        }


                    }

                } else {
                    showMsg(resultVo.getResultNote());
                }
                break;
            // Follow toggle reply: data "1" means the user is now followed, and any other value
            // means unfollowed.
            case 20:
                ResultVo resultVo1 = (ResultVo) msg.obj;
                if (resultVo1.getResult() == 0) {
                    LikeEbo likeEbo= (LikeEbo) resultVo1.getDetail();
                    String result=likeEbo.getData();
                    if("1".equals(result)){
                        showMsg("关注成功");
                        ivAtten.setImageResource(R.mipmap.attentioned);
                    }else{
                        showMsg("取消关注");
                        ivAtten.setImageResource(R.mipmap.attention_add);
                    }
                    // Broadcasts the new state under event_follow_change so any listener
                    // registered for that tag can update.
                    BusUtils.post("event_follow_change",result);
                }
                break;
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means bus events arrive only while
        // the screen is visible.
        BusUtils.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusUtils.unregister(this);
    }

    @BusUtils.Bus(tag ="event_modify_sign")
    public void updateSign(String sign){
        // Guarded against the view being null.
        if(ivSign!=null){
            ivSign.setText(sign);
        }
    }

    @BusUtils.Bus(tag ="event_update_user_info")
    public void updateUserInfo(){
        // Reloads the profile by repeating the info request.
        initData();
    }

}
