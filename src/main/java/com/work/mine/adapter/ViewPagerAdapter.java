/*
 * Shows GridViews as ViewPager pages, adding each grid itself to the container, so the grid is
 * both the page view and its key.
 */
package com.work.mine.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager的适配器
 */
public class ViewPagerAdapter extends PagerAdapter {
	public List<GridView> gridList = new ArrayList<GridView>();


	/**
	 * Copies the given grids in place of the old ones and notifies; POSITION_NONE then makes the
	 * pager remove and re-add every page.
	 */
	public void add(List<GridView> lists){
		if (gridList.size()>0){
			gridList.clear();
		}
		gridList.addAll(lists);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return gridList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		container.addView(gridList.get(position));
		return gridList.get(position);
	}

}
