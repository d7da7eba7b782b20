/*
 * Checks the main screen's two pagers. The ad carousel advances on a timer, wraps around and keeps
 * its radio indicator in step. The tab pager stays in step with its navigation radio group in both
 * directions. Time is moved on by idling the main looper.
 */
package com.jaltanex.maintenanceassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.jaltanex.maintenanceassistant.AppStart;
import com.jaltanex.maintenanceassistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final AppStart app = new AppStart();
    private final MainActivity main = app.main;
    private final ViewPager adPager = main.findViewById(R.id.vp_advertisement);
    private final RadioGroup indicators = main.findViewById(R.id.rg_advertisement);

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * indicatorIds maps each ad page to its radio button, so the page and the checked button are
     * compared by index.
     */
    private void assertAd(int index) {
        assertEquals(index, adPager.getCurrentItem());
        assertEquals(main.indicatorIds[index], indicators.getCheckedRadioButtonId());
    }

    @Test
    public void adsScrollByThemselvesAndWrap() {
        // After two seconds the first ad still shows; each further three seconds moves one page,
        // and i % 5 brings the fifth step back to page 0, so there are five ads.
        idle(2000);
        assertAd(0);
        for (int i = 1; i <= 5; i++) {
            idle(3000);
            assertAd(i % 5);
        }
    }

    @Test
    public void adsStopScrollingOnceTheScreenIsDestroyed() {
        idle(2000);
        // Destroying the screen must cancel the pending advance; six idle seconds would otherwise
        // have moved the page at least once.
        app.mainScreen.destroy();
        idle(6000);
        assertEquals(0, adPager.getCurrentItem());
    }

    @Test
    public void swipedAdIsIndicatedAndItsImageOpensItsUrl() {
        // Moving the page in code must update the indicator just as a swipe would, and each page's
        // image must open its own address.
        for (int i : new int[]{2, 3}) {
            adPager.setCurrentItem(i);
            assertAd(i);
            main.adViews.get(i).findViewById(R.id.advertisement_header_img).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("http://www.example.com/ad/" + i, intent.getDataString());
        }
    }

    @Test
    public void tabButtonsAndSwipesStayInStep() {
        ViewPager tabs = main.findViewById(R.id.viewpage_tab);
        RadioGroup navigate = main.findViewById(R.id.rg_navigate);
        main.findViewById(R.id.rb_repair_guide).performClick();
        assertEquals(1, tabs.getCurrentItem());
        main.findViewById(R.id.rb_home).performClick();
        assertEquals(0, tabs.getCurrentItem());

        tabs.setCurrentItem(1);
        assertEquals(R.id.rb_repair_guide, navigate.getCheckedRadioButtonId());
        tabs.setCurrentItem(0);
        assertEquals(R.id.rb_home, navigate.getCheckedRadioButtonId());
    }
}
