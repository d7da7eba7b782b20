/*
 * Keeps adIndex and the advertisement indicator radio group in step with the page that the user or
 * the auto-scroll task selects. It also gives the newly selected page's image a click handler.
 */
package com.jaltanex.maintenanceassistant.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.jaltanex.maintenanceassistant.R;

class AdPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    AdPageChangeListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    // Scroll state changed
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // Page scrolled
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // Page selected: sync the indicator and attach the click handler of the page image
    @Override
    public void onPageSelected(int position) {

        // The modulo folds the position into 0..adViews.size()-1; with five views, position 3
        // stays 3.
        activity.adIndex = position % activity.adViews.size();

        activity.adPager.setCurrentItem(activity.adIndex);
        activity.adIndicatorGroup
                .check(activity.indicatorIds[activity.adIndex]);

        View view = activity.adViews.get(position);
        View headerImage = view
                .findViewById(R.id.advertisement_header_img);
        // A new AdClickListener is attached on each selection and replaces the earlier one on that
        // image.
        headerImage.setOnClickListener(new AdClickListener(this,
                position));
    }
}
