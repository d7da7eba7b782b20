/*
 * Builds the home screen: a five-page advertisement pager with a radio-button indicator and an
 * auto-scroll loop, above a two-tab fragment pager driven by bottom navigation buttons. onCreate
 * registers the activity with SysApplication and sets the layout. findViews then looks up the
 * views and calls initContent, which fills adItems and adViews, sets both adapters, starts the
 * auto-scroll task and binds the listeners. The package-private fields are shared state that
 * AdPagerAdapter, AdAutoScrollTask and AdPageChangeListener read and write.
 */
package com.jaltanex.maintenanceassistant.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jaltanex.maintenanceassistant.R;
import com.jaltanex.maintenanceassistant.SysApplication;
import com.jaltanex.maintenanceassistant.adapter.FragmentListAdapter;
import com.jaltanex.maintenanceassistant.model.AdvertisementItem;
import com.jaltanex.maintenanceassistant.ui.FaultCodeQueryFragment;
import com.jaltanex.maintenanceassistant.ui.SpecifyFeatureFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity
		implements
			View.OnClickListener {

	private RadioButton homeButton;
	private RadioButton repairGuideButton;
	private ViewPager tabPager;

	ViewPager adPager;
	RadioGroup adIndicatorGroup;
	/**
	 * Set by fillAdViews; AdAutoScrollTask changes no page while it is zero.
	 */
	int adCount;
	Runnable autoScrollTask;

	RadioGroup navigateGroup;

	AdvertisementItem[] adItems = null;
	/**
	 * One indicator button per advertisement, matched by index; adIndex is used to index this
	 * array, so it needs as many entries as adViews.
	 */
	int[] indicatorIds = {R.id.rb_0, R.id.rb_1, R.id.rb_2, R.id.rb_3,
			R.id.rb_4};
	ArrayList<View> adViews = new ArrayList<>();
	int adIndex = 0;
	/**
	 * True until the first auto-scroll run, which shows page 0 instead of advancing.
	 */
	boolean autoScrollFirst = true;

	private View createAdView(AdvertisementItem adItem) {
		View view = getLayoutInflater().inflate(
				R.layout.layout_advertisement_page, null);
		ImageView headerImage = (ImageView) view
				.findViewById(R.id.advertisement_header_img);
		TextView description = (TextView) view
				.findViewById(R.id.tv_advertisement_description);
		headerImage.setBackgroundResource(adItem.getImageResource());
		description.setText(adItem.getDescription());
		return view;
	}

	private void findViews() {
		adPager = (ViewPager) this.findViewById(R.id.vp_advertisement);
		adIndicatorGroup = (RadioGroup) this.findViewById(R.id.rg_advertisement);
		navigateGroup = (RadioGroup) this.findViewById(R.id.rg_navigate);
		homeButton = (RadioButton) this.findViewById(R.id.rb_home);
		repairGuideButton = (RadioButton) this.findViewById(R.id.rb_repair_guide);
		tabPager = (ViewPager) this.findViewById(R.id.viewpage_tab);

		// initContent uses the views found above, so it runs last.
		initContent();
	}

	private void initContent() {

		adItems = new AdvertisementItem[]{
				new AdvertisementItem(R.drawable.ad_0, "", getString(R.string.ad0_url)),
				new AdvertisementItem(R.drawable.ad_1, "", getString(R.string.ad1_url)),
				new AdvertisementItem(R.drawable.ad_2, "", getString(R.string.ad2_url)),
				new AdvertisementItem(R.drawable.ad_3, "", getString(R.string.ad3_url)),
				new AdvertisementItem(R.drawable.ad_4, "", getString(R.string.ad4_url))};

		// adViews must be filled before the adapter is set, because AdPagerAdapter reads it.
		fillAdViews();
		adPager.setAdapter(new AdPagerAdapter(this));

		// A new instance starts with autoScrollFirst true, so the task is posted here: first run
		// after 2000 ms, later runs every 3000 ms.
		if (autoScrollFirst) {
			autoScrollTask = new AdAutoScrollTask(this);
			adPager.postDelayed(autoScrollTask, 2000);
		}

		List<Fragment> fragments = new ArrayList<>();
		fragments.add(new FaultCodeQueryFragment());
		fragments.add(new SpecifyFeatureFragment());

		FragmentListAdapter tabAdapter = new FragmentListAdapter(getSupportFragmentManager(),
				fragments);

		tabPager.setAdapter(tabAdapter);
		tabPager.setCurrentItem(0);
		navigateGroup.check(R.id.rb_home);

		bindListeners();
	}

	private void fillAdViews() {
		for (int i = 0; i < adItems.length; i++) {
			adViews.add(createAdView(adItems[i]));
		}
		adCount = adViews.size();
	}

	private void bindListeners() {
		homeButton.setOnClickListener(this);
		repairGuideButton.setOnClickListener(this);
		// NavPageChangeListener updates the buttons when tabs are swiped; onClick covers the other
		// direction, from button to page.
		tabPager.setOnPageChangeListener(new NavPageChangeListener(this));
		adPager.setOnPageChangeListener(new AdPageChangeListener(this));
	}

	@Override
	public void onClick(View v) {
		// Maps the two navigation buttons to tab pages 0 and 1; any other id is ignored.
		switch (v.getId()) {
			case R.id.rb_home :
				tabPager.setCurrentItem(0);
				break;

			case R.id.rb_repair_guide :
				tabPager.setCurrentItem(1);
				break;

			default :
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SysApplication.activities.add(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		findViews();
	}

	@Override
	protected void onDestroy() {
		// Removes the pending auto-scroll post so the self-reposting task stops with the activity.
		adPager.removeCallbacks(autoScrollTask);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key goes to handleExitKey, which acts only on back; super.onKeyDown is not called.
		SysApplication.handleExitKey(this, keyCode);
		return false;
	}
}
