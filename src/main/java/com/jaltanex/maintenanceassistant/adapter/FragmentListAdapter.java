/*
 * Serves a caller-supplied list of fragments to a ViewPager. The list is held by reference, so
 * page positions map one to one onto its indices and getCount follows its size.
 */
package com.jaltanex.maintenanceassistant.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;

	public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	// Fragment shown at the given page
	@Override
	public Fragment getItem(int position) {
		// A position outside 0..size-1 makes the list throw IndexOutOfBoundsException.
		return fragments.get(position);
	}

	// Number of pages
	@Override
	public int getCount() {
		return fragments.size();
	}
}
