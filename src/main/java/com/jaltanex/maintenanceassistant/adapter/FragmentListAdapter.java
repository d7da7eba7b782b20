package com.jaltanex.maintenanceassistant.adapter;

import android.support.v4.a.f;
import android.support.v4.a.o;
import android.support.v4.a.v;

import java.util.List;

/**
 * Pages are exactly the list passed in, which is kept as given. Positions must lie between 0 and
 * size minus 1.
 */
public class FragmentListAdapter extends v {

	private List fragments;

	public FragmentListAdapter(o fm, List fragments) {
		super(fm);
		this.fragments = fragments;
	}

	// Fragment shown at the given page
	@Override
	public f a(int position) {
		return (f) fragments.get(position);
	}

	// Number of pages
	@Override
	public int b() {
		return fragments.size();
	}
}
