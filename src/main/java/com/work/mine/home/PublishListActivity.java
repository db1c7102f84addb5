/*
 * Shows the user's published sell and buy entrusts as two OnlineSellFragment tabs in a ViewPager.
 * The starting tab comes from the "pos" extra that start writes. Each time the activity resumes or
 * receives a new intent, both fragments reload their data.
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

import com.flyco.tablayout.SlidingCustomTabLayout;
import com.work.mine.R;
import com.work.mine.adapter.CommonBaseFragmentViewPagerAdapter;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.BaseFragment;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PublishListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tablayout)
    public SlidingCustomTabLayout tablayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    public CommonBaseFragmentViewPagerAdapter mTabAdapter;
    public List<String> mStrList = new ArrayList<>();
    public List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Tab 0 holds a sell list and tab 1 a buy list. ProxyBuyFragment relies on this order when it
     * opens this screen.
     */
    public OnlineSellFragment fragment1;
    public OnlineSellFragment fragment2;

    @Override
    public int layoutRes() {
        return R.layout.activity_publish_proxy;
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);

        tvTitle.setText("发布列表");
    }

    @Override
    public void initView() {
        mTabAdapter = new CommonBaseFragmentViewPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mTabAdapter);
        // Clears any earlier titles so that the two tabs are not added twice.
        if (mStrList != null && mStrList.size() > 0)
            mStrList.clear();
        mStrList.add("在线出售");
        mStrList.add("在线购买");

        fragment1 = new OnlineSellFragment();
        fragment2 = new OnlineSellFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "sell");
        fragment1.setArguments(bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "buy");
        fragment2.setArguments(bundle2);

        mFragments.add(fragment1);
        mFragments.add(fragment2);

        mTabAdapter.setAdd(mFragments, mStrList);
        mTabAdapter.notifyDataSetChanged();
        tablayout.setViewPager(viewpager);
        // With a limit equal to the page count, both pages stay alive, so refresh reaches both
        // fragments and not only the visible one.
        viewpager.setOffscreenPageLimit(mFragments.size());

        // 0 is used when the extra is absent; callers pass 0 for sell and 1 for buy.
        int pos = getIntent().getIntExtra("pos", 0);
        tablayout.setCurrentTab(pos);
    }

    /**
     * The only way shown to set "pos"; a value outside 0 and 1 is passed unchecked to
     * setCurrentTab.
     */
    public static void start(Context context, int pos) {
        Intent intent = new Intent(context, PublishListActivity.class);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
    }

    @Override
    public void handlerMessage(Message msg) {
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

    /**
     * The tab is not changed here, because initView runs only once; the lists are just reloaded.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * The fragments are null until initView creates them, and have no views until the pager lays
     * them out (they load themselves then), hence the checks.
     */
    private void refresh() {
        if (fragment1 != null && fragment1.getView() != null) {
            fragment1.initData();
        }
        if (fragment2 != null && fragment2.getView() != null) {
            fragment2.initData();
        }
    }
}
