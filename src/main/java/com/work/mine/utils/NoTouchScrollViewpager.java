package com.work.mine.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;


// ViewPager that ignores swipe gestures and switches pages without animation
public class NoTouchScrollViewpager extends ViewPager {

    public NoTouchScrollViewpager(Context context){
        super(context, null);
    }
    public NoTouchScrollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both touch handlers return false, so swipes never change the page and only setCurrentItem
     * does.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Jumps straight to the item with no scroll animation.
        super.setCurrentItem(item, false);
    }
}
