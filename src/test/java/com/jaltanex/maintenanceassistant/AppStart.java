/*
 * Test helper that drives the real launch path: it builds and starts the splash, advances the main
 * looper past its delay, then builds MainActivity from the very intent the splash fired.
 */
package com.jaltanex.maintenanceassistant;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jaltanex.maintenanceassistant.activity.MainActivity;
import com.jaltanex.maintenanceassistant.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Starts the app as its launcher does: the splash, then the MainActivity that the splash asks for. */
public final class AppStart {

    public final ActivityController<SplashActivity> splash;
    public final ActivityController<MainActivity> mainScreen;
    public final MainActivity main;

    public AppStart() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Three seconds of simulated time let the splash's delayed hand-off run; without this, no
        // next activity would have been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        mainScreen = Robolectric.buildActivity(MainActivity.class, next).setup();
        main = mainScreen.get();
    }
}
