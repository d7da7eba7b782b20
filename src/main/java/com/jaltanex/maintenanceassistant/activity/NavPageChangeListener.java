/*
 * Mirrors the tab pager's selected page onto the bottom navigation radio group, so a swipe checks
 * the matching button. MainActivity.onClick handles the reverse direction, from button to page.
 */
package com.jaltanex.maintenanceassistant.activity;

import android.support.v4.view.ViewPager;

import com.jaltanex.maintenanceassistant.R;

class NavPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    NavPageChangeListener(MainActivity mainActivity) {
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

    // Page selected: keep the navigation buttons in sync
    @Override
    public void onPageSelected(int position) {
        // Only pages 0 and 1 have buttons; any other position leaves the current check unchanged.
        switch (position) {
            case 0 :
                activity.navigateGroup.check(R.id.rb_home);
                break;

            case 1 :
                activity.navigateGroup.check(R.id.rb_repair_guide);
                break;

            default :
                break;
        }
    }
}
