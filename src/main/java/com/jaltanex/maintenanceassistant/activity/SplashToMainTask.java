/*
 * Runs on the splash handler after the delay: it starts MainActivity and then finishes the splash,
 * so back does not return to it.
 */
package com.jaltanex.maintenanceassistant.activity;

import android.content.Intent;

class SplashToMainTask implements Runnable {

	final SplashActivity splashActivity;

	SplashToMainTask(SplashActivity activity) {
		splashActivity = activity;
	}

	@Override
	public void run() {
		Intent intent = new Intent(splashActivity, MainActivity.class);
		splashActivity.startActivity(intent);
		splashActivity.finish();
	}
}
