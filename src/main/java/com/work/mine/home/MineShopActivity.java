/*
 * Hosts two tabbed pages in a ViewPager: an online machine list and the user's own machines.
 * initView builds the adapter, tab titles and both fragments, then links the tab strip to the
 * pager. Selecting the first tab reloads its list. While registered with BusUtils (from onStart to
 * onDestroy), a "event_rent_machine_done" event switches to the second tab and reloads it.
 */
package com.work.mine.home;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import butterknife.BindView;

import com.blankj.utilcode.util.BusUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.work.mine.R;
import com.work.mine.adapter.CommonBaseFragmentViewPagerAdapter;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.BaseFragment;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MineShopActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tablayout)
    public SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    public List<String> mStrList = new ArrayList<>();
    public List<BaseFragment> mFragments = new ArrayList<>();
    public CommonBaseFragmentViewPagerAdapter mTabAdapter;
    public MachineListFragment fragment1;
    public MyMachineFragment fragment2;

    /**
     * Launches the screen with no extras; all content is built in initView.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MineShopActivity.class));
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_mine_shop;
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("矿机商店");
    }

    @Override
    public void initView() {
        // The adapter is attached while still empty, then given the pages and refreshed with
        // notifyDataSetChanged.
        mTabAdapter = new CommonBaseFragmentViewPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mTabAdapter);
        // Titles are cleared first so a repeated initView does not append the two titles again.
        if (mStrList != null && mStrList.size() > 0) {
            mStrList.clear();
        }
        mStrList.add("在线矿机");
        mStrList.add("我的矿机");
        fragment1 = new MachineListFragment();
        fragment2 = new MyMachineFragment();
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        // Titles and fragments are matched by index: the first title goes with fragment1 and the
        // second with fragment2.
        mTabAdapter.setAdd(mFragments,mStrList);
        mTabAdapter.notifyDataSetChanged();
        // The tab strip is linked only after the adapter holds its pages, so it can read both
        // titles from it.
        tablayout.setViewPager(viewpager);
        // With a limit equal to the page count (2), neither fragment is destroyed when off screen,
        // so fragment2 still exists when rentMachineDone reloads it.
        viewpager.setOffscreenPageLimit(mFragments.size());
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only the first tab reloads on selection; the second is refreshed by the
                // rent-done bus event instead.
                if (position == 0 && fragment1 != null) {
                    fragment1.initData();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        BusUtils.register(this);
    }

    /**
     * The tag must match the string posted to BusUtils elsewhere; the event is received only while
     * this activity is registered.
     */
    @BusUtils.Bus(tag = "event_rent_machine_done")
    public void rentMachineDone() {
        // Returns early if the views are not bound, since switching pages needs the pager.
        if (viewpager == null) return;
        viewpager.setCurrentItem(1);
        fragment2.initData();
    }

    @Override
    public void initData() {
    }

    @Override
    public void handlerMessage(Message msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }
}
