/*
 * Supplies a ViewPager with fragments and titles from two parallel lists held by reference, so
 * titleStrings needs at least as many entries as mFragments. Returning POSITION_NONE makes every
 * notifyDataSetChanged rebuild all pages. destroyItem passes to the superclass only while that
 * call runs, so pages scrolled away stay alive between refreshes. setAdd swaps the lists without
 * notifying, so notifyDataSetChanged must follow it before the pager sees the change.
 */
package com.work.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.work.mine.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CommonBaseFragmentViewPagerAdapter extends FragmentStatePagerAdapter {

	public List<BaseFragment> mFragments = new ArrayList<BaseFragment>();
	public List<String> titleStrings = new ArrayList<>();
	private boolean mDataChanging;

	public CommonBaseFragmentViewPagerAdapter(FragmentManager fm, List<String> titleStrings, List<BaseFragment> list) {
		super(fm);
		this.titleStrings = titleStrings;
		if (list != null) {
			mFragments = list;
		}
	}

	public CommonBaseFragmentViewPagerAdapter(FragmentManager fm) {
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
		// ViewPager processes the change synchronously inside this call, so the flag is up only
		// while old pages are destroyed; finally lowers it even if that throws.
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
