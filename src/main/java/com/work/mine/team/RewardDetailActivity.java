/*
 * Shows a bonus-detail screen with two swipeable tabs. Each tab is a RewardDetailFragment for the
 * same user but with a different type. start packs a RewardHome.Item into the launching Intent.
 * initView reads it back, builds both fragments with the item's userid and type 1 or 2 in their
 * arguments, fills the pager adapter with the fragments and titles, and then links the tab strip
 * to the pager. The back icon finishes the activity; initData and handlerMessage do nothing here.
 */
package com.work.mine.team;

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
import com.work.mine.R;
import com.work.mine.adapter.CommonBaseFragmentViewPagerAdapter;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.BaseFragment;
import com.work.mine.entity.RewardHome;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖金明细
 * */
public class RewardDetailActivity extends BaseActivity {

    /**
     * The item travels as a Serializable extra under the key "item", which is the same key
     * initView reads back.
     */
    public static void start(Context context, RewardHome.Item item) {
        Intent starter = new Intent(context, RewardDetailActivity.class);
        starter.putExtra("item",item);
        context.startActivity(starter);
    }
    public RewardDetailFragment fragment1,fragment2;
    public RewardHome.Item item;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tablayout)
    public SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    public List<String> mStrList = new ArrayList<>();
    public CommonBaseFragmentViewPagerAdapter mTabAdapter;
    public List<BaseFragment> mFragments = new ArrayList<>();
    @Override
    public int layoutRes() {
        return R.layout.activity_reward_detail;
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("奖金明细");
    }

    @Override
    public void initView() {
        // The activity must be launched through start or another Intent carrying "item"; without
        // that extra, item is null and the getUserid calls below throw.
        item = (RewardHome.Item) getIntent().getSerializableExtra("item");
        mTabAdapter = new CommonBaseFragmentViewPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mTabAdapter);

        // Clearing first keeps the title list at exactly two entries if initView runs again on
        // this instance.
        if (mStrList != null && mStrList.size() > 0) {
            mStrList.clear();
        }
        mStrList.add("直推奖金");
        mStrList.add("分享奖金");
        fragment1 = new RewardDetailFragment();
        // Each fragment gets its own Bundle; type 1 or 2 selects which request that fragment sends
        // from its initData.
        Bundle bundle = new Bundle();
        bundle.putString("userid",item.getUserid());
        bundle.putInt("type",1);
        fragment1.setArguments(bundle);
        fragment2 = new RewardDetailFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("userid",item.getUserid());
        bundle2.putInt("type",2);
        fragment2.setArguments(bundle2);
        mFragments.add(fragment1);
        mFragments.add(fragment2);

        // Fragments and titles are paired by position, so fragment1 sits under the first title and
        // fragment2 under the second.
        mTabAdapter.setAdd(mFragments,mStrList);
        mTabAdapter.notifyDataSetChanged();
        // The tab strip builds its tabs from the pager's adapter, so this call has to come after
        // the adapter is filled and notified.
        tablayout.setViewPager(viewpager);
        // A limit equal to the page count (2 here) keeps both fragments' views alive while swiping
        // between the tabs.
        viewpager.setOffscreenPageLimit(mFragments.size());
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
