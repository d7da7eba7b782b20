/*
 * Each ad page gets its own listener holding its index; a click reaches the activity through the
 * page change listener, reads that ad's address and starts a viewing activity for it.
 */
package com.jaltanex.maintenanceassistant.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the address of the ad at the given position with a VIEW intent.
 */
class AdClickListener implements View.OnClickListener {

	final AdPageChangeListener listener;
	final int position;

	AdClickListener(AdPageChangeListener adPageChangeListener, int position) {
		listener = adPageChangeListener;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(listener.activity.adItems[position].getUrl()));
		listener.activity.startActivity(intent);
	}
}
