/*
 * Shows the user's phone top-up records in four swipeable tabs, each a PhoneChargeRecordFragment
 * told which records to list through a "type" string argument. initView builds the titles and
 * fragments in matching order, hands both to the pager adapter and links the tab strip to the
 * pager. Selecting a tab calls that fragment's initData so its list reloads. The activity itself
 * requests nothing and handles no messages.
 */
package com.work.mine.ecology;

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

public class PhoneChargeRecordActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    public SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    public CommonBaseFragmentViewPagerAdapter mTabAdapter;
    /**
     * Tab titles; index i names the fragment at mFragments.get(i).
     */
    public List<String> mStrList = new ArrayList<>();
    public List<BaseFragment> mFragments = new ArrayList<>();

    public PhoneChargeRecordFragment fragment0;
    public PhoneChargeRecordFragment fragment1;
    public PhoneChargeRecordFragment fragment2;
    public PhoneChargeRecordFragment fragment3;

    public static void start(Context context) {
        Intent starter = new Intent(context, PhoneChargeRecordActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_phone_charge_record;
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("充值记录");
    }

    @Override
    public void initView() {
        mTabAdapter = new CommonBaseFragmentViewPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mTabAdapter);
        // Cleared first so that running initView again does not append a second set of titles.
        if (mStrList != null && mStrList.size() > 0)
            mStrList.clear();
        mStrList.add("全部");
        mStrList.add("待充值");
        mStrList.add("已失败");
        mStrList.add("已完成");

        fragment0 = new PhoneChargeRecordFragment();
        Bundle bundle0 = new Bundle();
        // Type strings pair with titles by position: "" for 全部, "1" for 待充值, "3" for 已失败 and "2"
        // for 已完成. The last two tabs therefore do not follow numeric order.
        bundle0.putString("type", "");
        fragment0.setArguments(bundle0);
        fragment1 = new PhoneChargeRecordFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        fragment1.setArguments(bundle1);
        fragment2 = new PhoneChargeRecordFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "3");
        fragment2.setArguments(bundle2);
        fragment3 = new PhoneChargeRecordFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "2");
        fragment3.setArguments(bundle3);
        mFragments.add(fragment0);
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);
        mTabAdapter.setAdd(mFragments, mStrList);
        mTabAdapter.notifyDataSetChanged();
        tablayout.setViewPager(viewpager);
        // Keeps up to two pages on each side of the current one alive, so with four tabs every
        // fragment may stay in memory.
        viewpager.setOffscreenPageLimit(2);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Switching to tab i reloads the fragment at the same index, and the null check
                // skips an empty slot; reselecting the current tab does nothing.
                BaseFragment baseFragment = mFragments.get(i);
                if (baseFragment != null)
                    baseFragment.initData();
            }

            @Override
            public void onTabReselect(int i) {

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
}
