package com.jaltanex.maintenanceassistant.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Serves the prebuilt views in adViews. A position maps to a view by modulo, so position 6 with 5
 * views gives view 1.
 */
class AdPagerAdapter extends PagerAdapter {

    final MainActivity activity;

    AdPagerAdapter(MainActivity mainActivity) {
        activity = mainActivity;
    }

    // Removes the page view for the given position
    @Override
    public void destroyItem(View container, int position, Object object) {

        // Uses the same modulo as the add method, so the view removed is the one added for this
        // position.
        View view = activity.adViews.get(position
                % activity.adViews.size());
        activity.adPager.removeView(view);
    }

    // Adds the page view for the given position, detaching it from any previous parent first
    @Override
    public Object instantiateItem(View container, int position) {
        View view = activity.adViews.get(position
                % activity.adViews.size());
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            // This clears every child of the old parent, not only this view.
            parent.removeAllViewsInLayout();
        }
        activity.adPager.addView(view);
        return view;
    }

    // Whether the page view belongs to the given key object
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // Number of advertisement pages
    @Override
    public int getCount() {
        // The count equals adItems.length, so positions stay below the adViews size.
        return activity.adItems.length;
    }
}
