/*
 * Shows a screen with two tabs that hold two instances of the same order form, one for buying and
 * one for selling. The caller supplies a side, a coin and an id. initView copies the coin and id
 * into both forms' arguments. It also builds the tabs and opens the tab that matches the requested
 * side. Switching tabs clears the input of the form being left, so the two forms never both hold
 * typed values after a switch.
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
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.work.mine.R;
import com.work.mine.adapter.CommonBaseFragmentViewPagerAdapter;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.BaseFragment;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PublishProxyActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tablayout)
    public SlidingCustomTabLayout tablayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    /**
     * Holds both form fragments and their titles, which are paired by list index.
     */
    public CommonBaseFragmentViewPagerAdapter mTabAdapter;
    /**
     * Kept as fields so the tab listener can reach the form that is not showing; fragment1 is the
     * buy form and fragment2 the sell form.
     */
    public ProxyBuyFragment fragment1;
    public ProxyBuyFragment fragment2;

    public List<String> mStrList = new ArrayList<>();
    public List<BaseFragment> mFragments = new ArrayList<>();


    /**
     * Replaced in initView by the intent extra, so this default only holds until then.
     */
    public String type = "sell";
    public String selectCoin;
    public String id;

    /**
     * The type, selectCoin and id extras are read back under the same keys in initView.
     */
    public static void start(Context context, String type, String selectCoin, String id) {
        Intent starter = new Intent(context, PublishProxyActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("selectCoin", selectCoin);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("发布委托");
    }


    @Override
    public int layoutRes() {
        return R.layout.activity_publish_proxy;
    }

    @Override
    public void initView() {
        // If the "type" extra is missing, this is null, and the tab choice below then falls
        // through to the sell tab.
        type = getIntent().getStringExtra("type");
        selectCoin = getIntent().getStringExtra("selectCoin");
        id = getIntent().getStringExtra("id");
        mTabAdapter = new CommonBaseFragmentViewPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mTabAdapter);
        if (mStrList != null && mStrList.size() > 0)
            mStrList.clear();
        mStrList.add("我要购买");
        mStrList.add("我要出售");
        // Both fragments get the same coin and id; only the "type" argument differs, so one
        // fragment class serves both sides.
        fragment1 = new ProxyBuyFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "buy");
        bundle1.putString("selectCoin", selectCoin);
        bundle1.putString("id", id);
        fragment1.setArguments(bundle1);
        fragment2 = new ProxyBuyFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "sell");
        bundle2.putString("selectCoin", selectCoin);
        bundle2.putString("id", id);
        fragment2.setArguments(bundle2);
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        // Tab titles pair with pages by position: index 0 is the buy form and index 1 the sell
        // form.
        mTabAdapter.setAdd(mFragments, mStrList);
        mTabAdapter.notifyDataSetChanged();
        // The tab strip builds its tabs from the pager's adapter, so it is attached only after the
        // pages and titles are in place.
        tablayout.setViewPager(viewpager);
        // With two pages, a limit of 2 keeps both fragments alive, so clearInput can be called on
        // the hidden one.
        viewpager.setOffscreenPageLimit(mFragments.size());
        // Only the exact value "buy" opens tab 0; any other value, such as "sell" or null, opens
        // tab 1.
        if ("buy".equals(type))
            tablayout.setCurrentTab(0);
        else tablayout.setCurrentTab(1);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting position 0 (buy) clears the sell form, and any other position clears
                // the buy form.
                if (position ==0){
                    fragment2.clearInput();
                }else {
                    fragment1.clearInput();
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
