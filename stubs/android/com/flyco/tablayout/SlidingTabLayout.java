package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout, not served here): one tab
 * per page of a ViewPager, titled by the adapter's page titles. A tab click moves the pager; the
 * pager moving (click or swipe) moves the selection.
 */
public class SlidingTabLayout extends TabStrip {
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the tabs from the pager's adapter as it is now; call again after the pages change. */
    public void setViewPager(ViewPager vp) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(pageListener);
        viewPager = vp;
        PagerAdapter adapter = vp.getAdapter();
        List<CharSequence> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) texts.add(adapter.getPageTitle(i));
        currentTab = vp.getCurrentItem();
        setTabs(texts);
        vp.addOnPageChangeListener(pageListener);
    }

    @Override
    public void setCurrentTab(int position) {
        if (viewPager == null) {
            select(position);
        } else {
            viewPager.setCurrentItem(position);
        }
    }
}
