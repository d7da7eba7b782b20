package com.jaltanex.maintenanceassistant.activity;

import android.support.v4.view.bf;

import com.jaltanex.maintenanceassistant.R;

/**
 * Keeps navigateGroup in step when the tab pager is swiped. onClick in MainActivity does the
 * reverse.
 */
class NavPageChangeListener implements bf {

    final MainActivity activity;

    NavPageChangeListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    // Scroll state changed
    @Override
    public void b(int state) {
    }

    // Page scrolled
    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    // Page selected: keep the navigation buttons in sync
    @Override
    public void a(int position) {
        // Positions 0 and 1 match the fragment order in MainActivity, and any other position
        // leaves the check unchanged.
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
