package com.work.mine.home;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.work.mine.R;
import com.work.mine.adapter.CommonBaseFragmentViewPagerAdapter;
import com.work.mine.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * OTC quick zone (快捷区): two ToBuyFragment pages, buy ("type" "buy") and sell ("type" "sell"),
 * at the platform price.
 */
public class FastZoneFragment extends BaseFragment {
    public SlidingTabLayout tablayout;
    public ViewPager viewpager;
    public ToBuyFragment buyFragment;
    public ToBuyFragment sellFragment;

    @Override
    public int layoutId() {
        return R.layout.fragment_fast_zone;
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initView(View view) {
        tablayout = view.findViewById(R.id.fast_tablayout);
        viewpager = view.findViewById(R.id.fast_viewpager);
        buyFragment = newPage("buy");
        sellFragment = newPage("sell");
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(buyFragment);
        fragments.add(sellFragment);
        List<String> titles = new ArrayList<>();
        titles.add("我要买");
        titles.add("我要卖");
        CommonBaseFragmentViewPagerAdapter adapter = new CommonBaseFragmentViewPagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(adapter);
        adapter.setAdd(fragments, titles);
        adapter.notifyDataSetChanged();
        tablayout.setViewPager(viewpager);
        // Both pages stay alive, so each keeps its coin list while the other is shown.
        viewpager.setOffscreenPageLimit(fragments.size());
    }

    private ToBuyFragment newPage(String type) {
        ToBuyFragment fragment = new ToBuyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setListener() {
        // As in PublishProxyActivity: switching tabs clears the amount typed on the page left.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    sellFragment.clearInput();
                } else {
                    buyFragment.clearInput();
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void handlerMessage(Message msg) {
        // The pages send and handle their own requests.
    }
}
