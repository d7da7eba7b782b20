package com.jaltanex.maintenanceassistant.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import com.jaltanex.maintenanceassistant.R;
import com.jaltanex.maintenanceassistant.SysApplication;

import java.util.Calendar;

public class SplashActivity extends Activity {

	private TextView copyrightText;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SysApplication.activities.add(this);
		setContentView(R.layout.activity_splash);

		copyrightText = (TextView) findViewById(R.id.tv_copyright);
		// The end year is read from the device clock each time the splash is created.
		copyrightText.setText("Copyright ©" + " 2008-"
				+ Calendar.getInstance().get(Calendar.YEAR) + " Acme Diagnostics");

		handler = new Handler();
		// After 3000 ms SplashToMainTask opens MainActivity, unless onDestroy has removed it.
		handler.postDelayed(new SplashToMainTask(this),
				3000L);
	}

	@Override
	protected void onDestroy() {
		// Passing null removes every pending callback and message on this handler, so a splash
		// closed early does not start MainActivity.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// super.onKeyDown is not called; back presses are handled only by handleExitKey.
		SysApplication.handleExitKey(this, keyCode);
		return false;
	}
}
