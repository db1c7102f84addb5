/*
 * Main screen: five tab pages in a ViewPager, plus a left drawer of account actions that only
 * opens on the last tab. Network calls go through ApiHelper with mHandler, and each reply comes
 * back to handlerMessage keyed by msg.what. The replies drive the version check and APK
 * download/install, logout, short-video creation, OTC entry and a clipboard share-code lookup.
 * Fields carry state between steps: versionEbo and df must be set before Down can download, and
 * clipData is stored before the machine-detail reply reads it. Permission request codes 302 and
 * 303 go through EasyPermissions, while 102 is handled directly.
 */
package com.work.mine;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ViewDragHelper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.SlidingCustomTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.work.mine.adapter.CommonBaseFragmentViewPagerAdapter;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.BlankFragment;
import com.work.mine.base.MyApp;
import com.work.mine.common.ShortVideoDialog;
import com.work.mine.ecology.MyBusinessActivity;
import com.work.mine.entity.MachineItem;
import com.work.mine.entity.MineMachineDetail;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.UserEbo;
import com.work.mine.entity.UserWrapper;
import com.work.mine.entity.VersionEbo;
import com.work.mine.home.BasicAuthActivity;
import com.work.mine.home.EcologyFragment;
import com.work.mine.home.MachineRentActivity;
import com.work.mine.home.MainFragment;
import com.work.mine.home.MessageCenterFragment;
import com.work.mine.home.MineShopActivity;
import com.work.mine.home.OtcActivity;
import com.work.mine.home.VideoHomeFragment;
import com.work.mine.im.ImHelper;
import com.work.mine.login.LoginActivity;
import com.work.mine.my.MyInfoActivity;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.team.MyTeamActivity;
import com.work.mine.update.DownLoadFragment;
import com.work.mine.update.UIProgressResponseListener;
import com.work.mine.update.UpgradeUtil;
import com.work.mine.utils.Constants;
import com.work.mine.utils.PackageUtils;
import com.work.mine.utils.Utils;
import com.work.mine.wallet.WalletActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions callbacks so that request 302 (storage, for the upgrade) and request
 * 303 (storage and camera, for video) report back to onPermissionsGranted and onPermissionsDenied.
 */
public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Set from a successful getversion reply; Down reads the download URL from it and does nothing
     * while it is null.
     */
    public VersionEbo versionEbo;
    /**
     * True only after the drawer's update item is tapped. It makes checkUpdate report "already
     * latest", so the automatic check in initData stays silent. It is reset once that message is
     * shown.
     */
    public boolean isClickUpdate = false;
    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Tab titles, parallel by index to mFragments. Index 2 has an empty title and a BlankFragment;
     * index 1 is messages and index 4 is the drawer tab.
     */
    public List<String> mStrList = new ArrayList<>();
    public List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Kept as a field so the unread-count reply can refresh it and reselecting tab 1 can reload
     * it.
     */
    public MessageCenterFragment fragment2;

    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    public CommonBaseFragmentViewPagerAdapter mTabAdapter;
    @BindView(R.id.drawer)
    public DrawerLayout drawerLayout;
    public @BindView(R.id.drawer_menu)
    LinearLayout leftDrawer;
    @BindView(R.id.tablayout)
    public SlidingCustomTabLayout tablayout;
    public @BindView(R.id.btn_add)
    FrameLayout btnAdd;
    public @BindView(R.id.m_avatar)
    RoundedImageView mAvatar;
    public @BindView(R.id.m_name)
    TextView mName;
    @BindView(R.id.m_home)
    public TextView mHome;
    @BindView(R.id.m_info)
    public TextView mInfo;
    @BindView(R.id.m_team)
    public TextView mTeam;
    @BindView(R.id.m_wallet)
    public TextView mWallet;
    @BindView(R.id.m_machine)
    public TextView mMachine;
    @BindView(R.id.m_shang)
    public TextView mShang;
    @BindView(R.id.m_otc)
    public TextView mOtc;
    @BindView(R.id.m_update)
    public TextView mUpdate;

    @BindView(R.id.m_settings)
    public TextView mSettings;
    @BindView(R.id.m_logout)
    public TextView mLogout;

    /**
     * Returns -1 until the tab layout has been bound.
     */
    public int getCurrentPosition() {
        if (tablayout != null) return tablayout.getCurrentTab();
        return -1;
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(MainActivity.this);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void initView() {
        mTabAdapter = new CommonBaseFragmentViewPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mTabAdapter);

        // Clearing the titles first keeps them from doubling if the list already holds entries.
        if (mStrList != null && mStrList.size() > 0) mStrList.clear();
        mStrList.add("首页");
        mStrList.add("消息");
        mStrList.add("");
        mStrList.add("生态");
        mStrList.add("我的");
        final MainFragment fragment1 = new MainFragment();
        fragment2 = new MessageCenterFragment();
        final EcologyFragment fragment4 = new EcologyFragment();
        final VideoHomeFragment fragment5 = new VideoHomeFragment();

        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(new BlankFragment());
        mFragments.add(fragment4);
        mFragments.add(fragment5);

        // The adapter is filled and notified before setViewPager, so the tab layout finds all five
        // pages when it attaches.
        mTabAdapter.setAdd(mFragments, mStrList);
        mTabAdapter.notifyDataSetChanged();

        tablayout.setViewPager(viewpager);

        // Keeps up to two pages on each side of the current one alive. From tab 0, pages 1 and 2
        // stay built; from tab 2, all five do.
        viewpager.setOffscreenPageLimit(2);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // The drawer can be swiped open only on page 4. Elsewhere it is locked closed, so
                // edge swipes go to the pager instead.
                if (position == 4) {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                } else {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tablayout.setInterceptListener(new SlidingCustomTabLayout.InterceptListener() {
            @Override
            public boolean intercept(int position) {
                // Returning true blocks the switch. Tabs 1, 3 and 4 need a login and open the
                // login screen instead; tabs 0 and 2 open for anyone.
                if ((position==4 || position==1 || position==3) && !MyApp.app.hasLogin()) {
                    LoginActivity.start(MainActivity.this.context);
                    return true;
                }
                return false;
            }
        });

        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            // Tapping the current tab again refreshes it: tab 0 calls refreshTab(1) on the main
            // page, tab 1 reloads messages, and other tabs do nothing.
            @Override
            public void onTabReselect(int position) {
                Log.e("debug", "onTabReselect=>" + position);
                if (position == 0) fragment1.refreshTab(1);
                else if (position == 1) {
                    fragment2.initData();
                }
            }
        });

        // Widens the swipe edge to 20% of screen width, then starts locked because the first page
        // shown is 0.
        setDrawerLeftEdgeSize(this, drawerLayout, 0.2f);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Reaches DrawerLayout's private left ViewDragHelper by reflection and raises its edge size to
     * a fraction of screen width, never lowering it. For example, a 1080 px wide screen at 0.2
     * gives 216 px, used only if larger than the current edge. If a field is missing or
     * inaccessible the error is logged and the drawer keeps its default edge.
     */
    private void setDrawerLeftEdgeSize(Activity activity, DrawerLayout drawerLayout, float displayWidthPercentage) {
        if (activity == null || drawerLayout == null) return;
        try {
            // find ViewDragHelper and set it accessible
            Field leftDraggerField = drawerLayout.getClass().getDeclaredField("mLeftDragger");
            leftDraggerField.setAccessible(true);
            ViewDragHelper leftDragger = (ViewDragHelper) leftDraggerField.get(drawerLayout);
            // find edgesize and set is accessible
            Field edgeSizeField = leftDragger.getClass().getDeclaredField("mEdgeSize");
            edgeSizeField.setAccessible(true);
            int edgeSize = edgeSizeField.getInt(leftDragger);
            // set new edgesize
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            edgeSizeField.setInt(leftDragger, Math.max(edgeSize, (int) (dm.widthPixels * displayWidthPercentage)));
        } catch (NoSuchFieldException e) {
            LogUtils.e("NoSuchFieldException", e.getMessage());
        } catch (IllegalArgumentException e) {
            LogUtils.e("IllegalArgument", e.getMessage());
        } catch (IllegalAccessException e) {
            LogUtils.e("IllegalAccessException", e.getMessage());
        }
    }

    /**
     * Opens the left drawer if it is closed and closes it if it is open; does nothing before the
     * drawer is bound.
     */
    public void toggleMenu() {
        if (drawerLayout != null) {
            if (drawerLayout.isDrawerOpen(Gravity.LEFT))
                drawerLayout.closeDrawer(Gravity.LEFT);
            else
                drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    @OnClick({R.id.m_home, R.id.m_info, R.id.m_team, R.id.m_machine, R.id.m_shang,
            R.id.m_wallet, R.id.m_otc, R.id.btn_add, R.id.m_logout, R.id.m_update, R.id.m_settings})
    public void handleClick(View view) {
        // Drops taps that come too soon after the previous one.
        if (Utils.isFastClick()) return;

        // Every drawer item and the add button need a logged-in user.
        if (!MyApp.app.hasLogin()) {
            LoginActivity.start(context);
            return;
        }
        // The add button shows a loading dialog and returns before the drawer toggle. The loading
        // dialog is dismissed in the video-status reply or on permission denial.
        if (view.getId() == R.id.btn_add) {
            showLoadingDialog();
            requestCreateVideo();
            return;
        }
        switch (view.getId()) {
            case R.id.m_home:
                MyInfoActivity.start(context);
                break;
            case R.id.m_info:
                BasicAuthActivity.start(context);
                break;
            case R.id.m_team:
                UserEbo user = MyApp.app.getUser();
                // Opens the team screen with true only when both the direct leader code and the
                // registration invite code are empty.
                if (TextUtils.isEmpty(user.getDirectleadercode()) && TextUtils.isEmpty(user.getAllreginvitecode())) {
                    MyTeamActivity.start(this.context, true);
                }else MyTeamActivity.start(this.context, false);
                break;
            case R.id.m_wallet:
                WalletActivity.start(context);
                break;
            case R.id.m_machine:
                MineShopActivity.start(context);
                break;
            case R.id.m_shang:
                MyBusinessActivity.start(context);
                break;
            case R.id.m_otc:
                // Asks the server whether OTC trading is open; the TRADE_OTC_TIME reply either
                // opens OtcActivity or shows the server's note.
                ApiHelper.tradeotctime(mHandler);
                break;
            case R.id.m_logout:
                confirmLogout();
                break;
            case R.id.m_update:
                // Marks this check as manual, so an up-to-date result is reported to the user.
                isClickUpdate = true;
                ApiHelper.getversion(mHandler);
                break;
            default:
                break;
        }
        // Runs after every switch branch; since these items sit in the open drawer, this closes
        // it.
        toggleMenu();
    }

    /**退出登录*/
    private void confirmLogout() {
        NiceDialog niceDialog = new NiceDialog();
        niceDialog.setLayoutId(R.layout.confirm_layout).setTheme(R.style.MyDialog).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView title = holder.getView(R.id.title);
                TextView message = holder.getView(R.id.message);
                title.setText("提示");
                message.setText("确认要退出吗？");
                holder.getView(R.id.ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.this.showLoadingDialog();
                        ImHelper.imLogout();
                        ApiHelper.loginOut(MyApp.app.getUserId(), mHandler);
                        dialog.dismiss();
                    }
                });
                holder.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setDimAmount(0.6f).setGravity(Gravity.CENTER).setMargin(36).setHeight(130).setOutCancel(false).show(getSupportFragmentManager());
    }
    /**
     * A compareVersions result of 1 opens the download dialog. Any other result counts as up to
     * date and shows the latest-version message only for a manual check.
     */
    private void checkUpdate(VersionEbo versionEbo) {
        String curV = PackageUtils.getVersionName(this);
        String newV = versionEbo.getAndroidversion();
        //检测版本
        if (Utils.compareVersions(curV, newV) == 1) {
            show(versionEbo);
        }else {
            if (isClickUpdate) {
                showMsg(getString(R.string.latest_version) + newV);
                isClickUpdate = false;
            }
        }
    }
    /**
     * Dialog created by show; the download replies update and dismiss it.
     */
    public DownLoadFragment downLoadFragment;
    /**
     * Instance passed back by the dialog's click callback. Down and the permission callbacks use
     * it to start the download.
     */
    public DownLoadFragment df;

    /**
     * 显示下载的进度
     */
    private void show(VersionEbo result) {
        try {
            downLoadFragment = new DownLoadFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", result);
            downLoadFragment.setArguments(bundle);
            if (!downLoadFragment.isAdded()) {
                FragmentTransaction ft = this.getFragmentManager().beginTransaction();
                downLoadFragment.setCancelable(false);
                ft.add(downLoadFragment, "REG");
                ft.commitAllowingStateLoss();
                ft.show(downLoadFragment);
                downLoadFragment.setEvent(new DownLoadFragment.RegistedEvent() {
                    @Override
                    public void onClick(DownLoadFragment df) {
                        MainActivity.this.df = df;

                        requestUpgrade();
                    }
                });
            }
        } catch (Exception e) {}
    }
    /**
     * With storage permission the download starts at once; otherwise request 302 is raised and
     * continues in onPermissionsGranted.
     */
    private void requestUpgrade() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Down(df);
        } else {
            EasyPermissions.requestPermissions(this, "版本升级需要您同意相应权限", 302, perms);
        }
    }

    //现在升级
    private void Down(final DownLoadFragment downloadFrament) {
        // Progress is an integer percent. For example, 512 of 2048 bytes gives 100*512/2048 = 25,
        // shown as "25%". Replies with no positive length return early, which avoids dividing by
        // zero.
        UIProgressResponseListener l = new UIProgressResponseListener() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                if (contentLength <= 0) {
                    return;
                }
                if (contentLength != -1) {
                    Log.d("TAG", (100 * bytesRead) / contentLength + "% done");
                }

                int i = Integer.parseInt("" + (100 * bytesRead) / contentLength);
                downloadFrament.UpadteProgress(i+"%", i,false);
            }
        };

        if (versionEbo != null) {
            // Switches the dialog's button look before the download begins; the result returns as
            // DOWN_APK_FAIL or DOWN_APK_SUCCESS.
            if (df != null)  df.changeBtnStyle();

            String downloadURL = versionEbo.getAndroidautoupdate();
            ApiHelper. downApk(downloadURL,l, mHandler);
        }
    }

    public String clipData;
    /**
     * Clipboard text that has the fixed prefix and at least 25 characters is sent for a machine
     * lookup. clipData is kept so the reply can pass it on to the rent screen.
     */
    private void checkShareCode() { // machine share code from the clipboard
        clipData = Utils.getClipData(this.context);
        if (!TextUtils.isEmpty(clipData) && clipData.startsWith("bitgalaxy" ) && clipData.length() >= 25) {
            ApiHelper.minemachinedetails("",clipData, mHandler);
        }
    }
    /**
     * Single-button dialog showing the server's note; it cannot be dismissed by tapping outside.
     */
    private void otcDialog(String msg) {
        NiceDialog niceDialog = new NiceDialog();
        niceDialog.setLayoutId(R.layout.otc_dialog_one_btn)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView message = holder.getView(R.id.message);
                        message.setText(msg);
                        holder.getView(R.id.ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).setDimAmount(0.6f)
                .setGravity(Gravity.CENTER)
                .setMargin(36)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }
    /**
     * Single-button dialog listing the denied permissions, built by onPermissionsDenied.
     */
    private void permissionFailed(String message) {
        NiceDialog niceDialog = new NiceDialog();
        niceDialog.setLayoutId(R.layout.confirm_layout_one_btn).setTheme(R.style.MyDialog).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView title = holder.getView(R.id.title);
                TextView message1 = holder.getView(R.id.message);
                title.setText("提示");
                message1.setText(message);
                holder.getView(R.id.ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setDimAmount(0.6f).setGravity(Gravity.CENTER).setMargin(36).setOutCancel(false).show(getSupportFragmentManager());
    }
    /**
     * Reused between video-status replies, and dropped once dismissed.
     */
    public ShortVideoDialog mShortVideoDialog;
    /**
     * Needs both storage and camera; otherwise request 303 is raised. The loading dialog from the
     * add button stays until the reply or a denial.
     */
    private void requestCreateVideo() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            ApiHelper.getuservideostatus(MyApp.app.getUserId(), mHandler);
        } else {
            EasyPermissions.requestPermissions(this, "创建视频需要您同意相应权限", 303, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 302) {
            String[] perms2 = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this.context, perms2)) {
                Down(df);
            }
        }else if (requestCode == 303) {
            String[] perms2 = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            if (EasyPermissions.hasPermissions(this.context, perms2)) {
                ApiHelper.getuservideostatus(MyApp.app.getUserId(), mHandler);
            }
        }
    }
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        dismissLoadingDialog();
        String errTip = "您拒绝了【";

        boolean hasError = false;
        if (requestCode == 302) {
            for (int i = 0; i < perms.size(); i++) {
                switch (perms.get(i)) {
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        errTip = errTip + " 存储 ";
                        hasError = true;
                        break;
                }
            }
        } else if (requestCode == 303) {
            for (int i = 0; i < perms.size(); i++) {
                switch (perms.get(i)) {
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        errTip = errTip + " 存储 ";
                        hasError = true;
                        break;
                    case Manifest.permission.CAMERA:
                        errTip = errTip + " 相机 ";
                        hasError = true;
                        break;
                }
            }
        }

        errTip = errTip + "】权限，暂无法使用该功能";

        if (hasError) permissionFailed(errTip);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request 102 is handled here without EasyPermissions. If granted, the download dialog is
        // closed and the APK at Constants.APK_PATH is installed. If not, the unknown-sources
        // settings screen opens, and onActivityResult installs on return. Other codes go to
        // EasyPermissions, which calls the granted and denied callbacks.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downLoadFragment.dismiss();
                UpgradeUtil.installApk(Constants.APK_PATH, this);
            } else { // the user does not allow install apk from Unknown source
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                startActivityForResult(intent, 102);
            }
            return;
        }
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void initData() {
        int pos = this.getIntent().getIntExtra("pos", 0);
        if (pos > 0) viewpager.setCurrentItem(pos);
        ApiHelper.getversion(mHandler);
    }

    /**
     * Bus handler for the "event_update_user_info" tag; it reloads the user, and the reply
     * refreshes the drawer header and badge.
     */
    @BusUtils.Bus(tag = "event_update_user_info")
    public void updateUserInfo() {
        ApiHelper.queryuser(MyApp.app.getUserId(), mHandler);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers for bus events such as the user-info update above.
        BusUtils.register(this);
    }

    @Override
    public void onResume() {
        // Shows the cached name and avatar at once, then asks the server for fresh data. The
        // clipboard is checked half a second later on the UI thread through the drawer view's
        // post.
        super.onResume();
        if (MyApp.app.hasLogin()) {
            mName.setText(MyApp.app.getUser().getNickname());
            Utils.loadImage(this.context, MyApp.app.getUser().getHeadportraitpath(),mAvatar);
            ApiHelper.queryuser(MyApp.app.getUserId(), mHandler);
            drawerLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkShareCode();
                }
            }, 500);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int pos = intent.getIntExtra("pos", 0);
        if (pos > 0) viewpager.setCurrentItem(pos);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 302) {
            if (resultCode == RESULT_OK) {
                Down(df);
            }
        }else if (requestCode == 303) {
            if (resultCode == RESULT_OK) {
                ApiHelper.getuservideostatus(MyApp.app.getUserId(), mHandler);
            }
        }else if (requestCode == 102) {
            UpgradeUtil.installApk(Constants.APK_PATH, this);
        }else {
            mFragments.get(tablayout.getCurrentTab()).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case ApiHelper.QUERY_USER: // queryuser
                // Skips the reply if the views are not bound.
                if (mName == null || tablayout == null) return;

                ResultVo res = (ResultVo) msg.obj;
                if (res.getResult() == 0) {
                    UserWrapper detail = (UserWrapper) res.getDetail();
                    UserEbo user = detail.getUser();
                    if (user != null) {
                        MyApp.app.setUser(user);
                    }
                    if (MyApp.app.hasLogin() && user != null) {
                        if (mName != null) {
                            mName.setText(user.getNickname());
                            Utils.loadImage(MainActivity.this.context, user.getHeadportraitpath(), mAvatar);
                        }
                    }
                    // The unread count drives the badge on tab 1. Empty or "0" hides it; a value
                    // such as "3" shows 3 and refreshes the message page.
                    if (TextUtils.isEmpty(detail.getUnreadnumber()) || "0".equals(detail.getUnreadnumber())) {
                        tablayout.hideMsg(1);
                    } else {
                        tablayout.showMsg(1, Integer.valueOf(detail.getUnreadnumber()));
                        if (fragment2 != null) fragment2.refresh();
                    }
                }
                break;
            case ApiHelper.GET_VERSION_SUCCESS: // getversion
                // Skips the reply while the activity is finishing or destroyed, since checkUpdate
                // may add a dialog fragment.
                if (MainActivity.this.isFinishing() || MainActivity.this.isDestroyed()) return;
                res = (ResultVo) msg.obj;
                if (res.getResult() == 0) {
                    versionEbo = (VersionEbo) res.getDetail();
                    if (versionEbo != null) checkUpdate(versionEbo);
                } else {
                    showMsg(res.getResultNote());
                }
                break;
            // Resets the dialog to 0%, with the final flag set to true.
            case ApiHelper.DOWN_APK_FAIL: // download error
                showMsg(Utils.getString(R.string.string_download_error));
                downLoadFragment.UpadteProgress("0%", 0, true);
                break;
            case ApiHelper.DOWN_APK_SUCCESS: // download finished
                // Closes the download dialog, then installs the downloaded APK from
                // Constants.APK_PATH.
                downLoadFragment.dismissAllowingStateLoss();
                downLoadFragment.UpadteProgress("Done", 100, true);
                UpgradeUtil.installApk(Constants.APK_PATH, this);
                break;
            case ApiHelper.LOGOUT: // loginOut
                dismissLoadingDialog();
                res = (ResultVo) msg.obj;
                // On success, clears the app's user and the two stored preference entries, then
                // starts a new login screen.
                if (res.getResult() == 0) {
                    MyApp.app.setUser(null);
                    SPUtils.getInstance().put("sp_user", "");
                    SPUtils.getInstance().put("sp_abcd", "");
                    LoginActivity.startNew(context);
                } else {
                    this.showMsg(res.getResultNote());
                }
                break;
            case ApiHelper.MINE_MACHINE_DETAIL: // minemachinedetails
                res = (ResultVo) msg.obj;
                // Opens the rent screen only when the lookup returns a machine, passing along the
                // clipboard text that found it.
                if (res.getResult() == 0) {
                    MineMachineDetail md = (MineMachineDetail) res.getDetail();
                    MachineItem machine = md.getData();
                    if (machine != null) {
                        MachineRentActivity.start(this.context, machine, clipData);
                    }
                }
                break;
            case ApiHelper.USER_VIDEO_STATUS: // getuservideostatus
                if (MainActivity.this.isFinishing() || MainActivity.this.isDestroyed()) return;
                dismissLoadingDialog();
                res = (ResultVo) msg.obj;
                if (res.getResult() == 0) {
                    // A "Success" note (any case) toggles the video dialog: if it is already added
                    // it is dismissed and dropped, otherwise it is shown. Any other note means a
                    // work is still under review. An IllegalStateException from show or dismiss is
                    // caught.
                    if ("Success".equalsIgnoreCase(res.getResultNote())) {
                        if (mShortVideoDialog == null) mShortVideoDialog = new ShortVideoDialog();

                        try {
                            if (mShortVideoDialog.isAdded()) {
                                mShortVideoDialog.dismiss();
                                mShortVideoDialog = null;
                            } else mShortVideoDialog.show(getSupportFragmentManager(), "");
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    } else showMsg("您有作品审核中，请耐心等待");
                } else {
                    showMsg(res.getResultNote());
                }
                break;
            case ApiHelper.TRADE_OTC_TIME: // tradeotctime
                res = (ResultVo) msg.obj;
                // Result 0 opens the OTC screen; otherwise the server's note is shown in a dialog.
                if (res.getResult() == 0) {
                    OtcActivity.start(this.context);
                }else {
                    otcDialog(res.getResultNote());
                }
                break;
        }
    }
}
