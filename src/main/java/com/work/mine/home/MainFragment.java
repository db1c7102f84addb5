package com.work.mine.home;

import android.graphics.Color;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.work.mine.R;
import com.work.mine.adapter.CommonBaseFragmentViewPagerAdapter;
import com.work.mine.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Home tab of MainActivity: two pages, "推荐" (VideoRecomFragment) and "随机" (VideoPlayerFragment,
 * the random video feed), which is the page shown first.
 */
public class MainFragment extends BaseFragment {

    public static final int PAGE_FEED = 1;

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public VideoPlayerFragment feedFragment = new VideoPlayerFragment();

    @Override
    public int layoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initView(View view) {
        viewPager = view.findViewById(R.id.main_viewpager);
        tabLayout = view.findViewById(R.id.main_tablayout);
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new VideoRecomFragment());
        fragments.add(feedFragment);
        CommonBaseFragmentViewPagerAdapter adapter = new CommonBaseFragmentViewPagerAdapter(getChildFragmentManager());
        adapter.setAdd(fragments, Arrays.asList("推荐", "随机"));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(Color.parseColor("#99FFFFFF"), Color.WHITE);
        tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        viewPager.setCurrentItem(PAGE_FEED);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void handlerMessage(Message msg) {
    }

    /** MainActivity's pager tells this page when it shows or hides; the feed pauses with it. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewPager != null && viewPager.getCurrentItem() == PAGE_FEED && feedFragment.isAdded()) {
            feedFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    /** Shows the given page; for the feed page the feed is loaded again. */
    public void refreshTab(int position) {
        if (viewPager == null) return;
        viewPager.setCurrentItem(position);
        if (position == PAGE_FEED && feedFragment.isAdded()) feedFragment.refresh();
    }
}
