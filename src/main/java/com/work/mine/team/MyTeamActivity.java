/*
 * Shows the team screen, or a building image in its place when started with isBuilding true. start
 * puts that flag in the intent, and initView reads it to choose which of building_ll and root is
 * visible. Only the non-building path sets up the pager: three fragments with three matching
 * titles go to a CommonBaseFragmentViewPagerAdapter, and the SlidingTabLayout is then tied to the
 * pager.
 */
package com.work.mine.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.work.mine.R;
import com.work.mine.adapter.CommonBaseFragmentViewPagerAdapter;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.BaseFragment;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tablayout)
    public SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.building)
    public ImageView building;
    @BindView(R.id.root)
    public LinearLayout root;
    @BindView(R.id.building_ll)
    public LinearLayout buildingLl;

    /**
     * initView reads the flag back under the same "isBuilding" key; an intent without it counts as
     * false.
     */
    public static void start(Context context,boolean isBuilding) {
        Intent intent=new Intent(context,MyTeamActivity.class);
        intent.putExtra("isBuilding",isBuilding);
        context.startActivity(intent);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_my_team;
    }

    @OnClick(R.id.iv_back)
    public void clickEvt(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("我的团队");
    }

    /**
     * 标签名集合
     */
    public List<String> mStrList = new ArrayList<>();
    /**
     * 指定Fragment集合
     */
    public List<BaseFragment> mFragments = new ArrayList<>();
    public CommonBaseFragmentViewPagerAdapter mTabAdapter;
    public MyTeamInfoFragment fragment1,fragment2;
    public MyTeamArchFragment fragment3;
    public boolean isBuilding=false;

    @Override
    public void initView() {
        // With isBuilding true, only the building image is shown and the pager, tabs and fragments
        // are never created, so mTabAdapter, fragment1, fragment2 and fragment3 stay null.
        isBuilding = getIntent().getBooleanExtra("isBuilding", false);
        if(isBuilding){
            buildingLl.setVisibility(View.VISIBLE);
            root.setVisibility(View.GONE);
            Glide.with(this).load(R.drawable.buildding).into(building);
        }else{
            buildingLl.setVisibility(View.GONE);
            root.setVisibility(View.VISIBLE);
            mTabAdapter = new CommonBaseFragmentViewPagerAdapter(getSupportFragmentManager());
            viewpager.setAdapter(mTabAdapter);
            // The title list is emptied first so that a repeated call does not add the three
            // titles twice.
            if (mStrList != null && mStrList.size() > 0) {
                mStrList.clear();
            }
            mStrList.add("直推团队");
            mStrList.add("团队信息");
            mStrList.add("架构信息");
            fragment1 = new MyTeamInfoFragment();
            Bundle bundle1 = new Bundle();
            // Both info tabs use MyTeamInfoFragment and differ only in their arguments: type "1"
            // for the first tab, and type "2" with hideProfit true for the second.
            bundle1.putString("type", "1");
            fragment1.setArguments(bundle1);
            fragment2 = new MyTeamInfoFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("type", "2");
            bundle2.putBoolean("hideProfit", true);
            fragment2.setArguments(bundle2);
            fragment3 = new MyTeamArchFragment();
            mFragments.add(fragment1);
            mFragments.add(fragment2);
            mFragments.add(fragment3);
            // Titles and fragments are matched by position, so mStrList and mFragments must be
            // filled in the same order.
            mTabAdapter.setAdd(mFragments, mStrList);
            mTabAdapter.notifyDataSetChanged();
            // The tabs are tied to the pager only after the adapter holds its pages and titles, so
            // the tab strip is built from the filled adapter.
            tablayout.setViewPager(viewpager);
            // A limit of 2 keeps up to two pages on each side of the current one; with three tabs,
            // all three fragments stay alive once created.
            viewpager.setOffscreenPageLimit(2);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void handlerMessage(Message msg) {
    }
}
