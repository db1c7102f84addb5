/*
 * Feeds a ViewPager fragments and their titles from two parallel lists stored by reference;
 * getPageTitle indexes titleStrings with the same position as mFragments, so both must line up.
 * POSITION_NONE forces all pages to be rebuilt on each notifyDataSetChanged. Outside that call
 * destroyItem does nothing, so pages paged out of view are kept. setAdd only replaces the lists,
 * so a notifyDataSetChanged call is needed afterwards.
 */
package com.work.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.work.mine.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment适配器
 */

public class CommonViewPagerAdapter extends FragmentStatePagerAdapter {

	public List<BaseFragment> mFragments = new ArrayList<BaseFragment>();
	public List<String> titleStrings = new ArrayList<>();
	private boolean mDataChanging;

	public CommonViewPagerAdapter(FragmentManager fm, List<String> titleStrings, List<BaseFragment> list) {
		super(fm);
		this.titleStrings = titleStrings;
		if (list != null) {
			mFragments = list;
		}
	}

	public CommonViewPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public int getCount() {
		return mFragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return mFragments.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Pages are intentionally not destroyed while paging, only when the data set changes
		if (mDataChanging) {
			super.destroyItem(container, position, object);
		}
	}

	@Override
	public void notifyDataSetChanged() {
		// The flag is true only while the pager, reacting synchronously, destroys its old pages;
		// finally resets it even if that fails.
		mDataChanging = true;
		try {
			super.notifyDataSetChanged();
		} finally {
			mDataChanging = false;
		}
	}
	@Override
	public CharSequence getPageTitle(int position) {
		// Generate title based on item position
		return titleStrings.get(position);
	}

	public void setAdd(List<BaseFragment> lists, List<String> titleStrings) {
		if (lists != null) {
			this.mFragments = lists;
		}
		this.titleStrings = titleStrings;
	}

}
