package com.jaltanex.maintenanceassistant.activity;

class AdAutoScrollTask implements Runnable {

	final MainActivity activity;

	AdAutoScrollTask(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void run() {
		// With no ads the page is left alone, but the task still reschedules itself.
		if (activity.adCount != 0) {
			if (activity.autoScrollFirst) {
				activity.adIndex = 0;
				activity.autoScrollFirst = false;
			} else {
				// Wraps from the last view back to 0, so with 5 views the order is 0,1,2,3,4,0.
				if (activity.adIndex == activity.adViews.size() - 1)
					activity.adIndex = 0;
				else {
					activity.adIndex++;
				}
			}
			activity.adPager.setCurrentItem(activity.adIndex);
			activity.adIndicatorGroup
					.check(activity.indicatorIds[activity.adIndex]);
		}
		// Posts the same stored instance again, so the loop runs every 3000 ms until onDestroy removes it.
		activity.adPager.postDelayed(activity.autoScrollTask,
				3000L);
	}
}
