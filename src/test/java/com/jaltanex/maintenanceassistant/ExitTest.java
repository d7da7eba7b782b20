/*
 * Checks the double-back exit of the main screen: one back press shows a toast, and a second press
 * soon after ends the app, closes the shared database and calls System.exit(0). ExitTrap turns
 * that exit into an exception, and releaseExit removes the trap after each test.
 */
package com.jaltanex.maintenanceassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;

import com.jaltanex.maintenanceassistant.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    /** Turns System.exit into an exception so that the test run goes on. */
    static class ExitTrap extends SecurityManager {
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }
    }

    @After
    public void releaseExit() {
        System.setSecurityManager(null);
    }

    private static void back(MainActivity main) {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void secondBackWithinTheWindowExits() throws Exception {
        AppStart app = new AppStart();
        MainActivity main = app.main;
        SQLiteDatabase db = SysApplication.getDatabase();
        // The trap is installed only after startup, so the app's own start cannot trip it.
        System.setSecurityManager(new ExitTrap());

        back(main);
        assertEquals(main.getString(R.string.toast_exit_message), ShadowToast.getTextOfLatestToast());
        // 1.3 seconds outlasts the exit window, so the next press counts as a first press again
        // and only repeats the toast.
        Thread.sleep(1300);
        ShadowToast.reset();
        back(main);
        assertEquals(main.getString(R.string.toast_exit_message), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertTrue(db.isOpen());

        ShadowToast.reset();
        // Pressed at once after the previous toast, this press falls inside the window and exits
        // with status 0 before any new toast is shown.
        try {
            back(main);
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        }
        assertNull(ShadowToast.getLatestToast());
        assertTrue(main.isFinishing());
        assertTrue(SysApplication.activities.contains(app.splash.get()));
        assertFalse(db.isOpen());
    }
}
