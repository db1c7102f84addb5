/*
 * Shows the user's orders in three tabs, each an OrderListFragment given a "type" argument of "1",
 * "2" or "3", paged by a ViewPager tied to a SlidingTabLayout. The overridden BaseActivity hooks
 * set the layout and title, build the tabs and wire the back button. Selecting or reselecting a
 * tab calls that fragment's initData to reload its first page. Resuming the activity or receiving
 * a new intent also reloads, but only the first tab and after a short delay.
 */
package com.work.mine.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.work.mine.R;
import com.work.mine.adapter.CommonBaseFragmentViewPagerAdapter;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.BaseFragment;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity

{
    public CommonBaseFragmentViewPagerAdapter mTabAdapter;
    public List<String> mStrList = new ArrayList<>();
    public List<BaseFragment> mFragments = new ArrayList<>();
    @BindView(R.id.tablayout)
    public SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * Kept as fields so the tab listener and refresh() can call initData directly; they are null
     * until initView runs, hence the null checks before each call.
     */
    public OrderListFragment fragment1,fragment2,fragment3;

    public static void start(Context context) {
        context.startActivity(new Intent(context, OrderListActivity.class));
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("订单列表");
    }

    @Override
    public void initView() {
        mTabAdapter = new CommonBaseFragmentViewPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mTabAdapter);

        // Clears any titles left from an earlier run so the three labels below are not added
        // twice.
        if (mStrList != null && mStrList.size() > 0) {
            mStrList.clear();
        }

        mStrList.add("进行中");
        mStrList.add("已完成");
        mStrList.add("已取消");

        // The "type" string is read in OrderListFragment.initView and sent with each order
        // request; fragments are added in the same order as the titles, so tab 0 is type "1".
        fragment1 = new OrderListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        fragment1.setArguments(bundle1);
        fragment2 = new OrderListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        fragment2.setArguments(bundle2);
        fragment3 = new OrderListFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "3");
        fragment3.setArguments(bundle3);

        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);

        // The adapter gets its pages before the tab layout is attached, so the tabs can read three
        // titles from it.
        mTabAdapter.setAdd(mFragments, mStrList);
        mTabAdapter.notifyDataSetChanged();
        tablayout.setViewPager(viewpager);
        // A limit equal to the page count (3) keeps every page alive, so the fragment fields keep
        // their views while the user switches tabs.
        viewpager.setOffscreenPageLimit(mFragments.size());
        // Both callbacks reload the same way: position 0 goes to fragment1, 1 to fragment2, and
        // any other position to fragment3.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0){
                    if (fragment1!=null)fragment1.initData();
                }else if (position == 1){
                    if (fragment2!=null)fragment2.initData();
                }else {
                    if (fragment3!=null)fragment3.initData();
                }
            }

            @Override
            public void onTabReselect(int position) {
                if (position == 0){
                    if (fragment1!=null)fragment1.initData();
                }else if (position == 1){
                    if (fragment2!=null)fragment2.initData();
                }else {
                    if (fragment3!=null)fragment3.initData();
                }
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void handlerMessage(Message msg) {

    }

    /**
     * Each return to the foreground reloads the first tab, whichever tab is showing.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refresh();

    }

    /**
     * Posting on tablayout delays the reload by 300 ms; before the views are bound tablayout is
     * null and nothing is scheduled.
     */
    private void refresh() {
        if (tablayout!=null)tablayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fragment1!=null)fragment1.initData();
            }
        }, 300);

    }
}
