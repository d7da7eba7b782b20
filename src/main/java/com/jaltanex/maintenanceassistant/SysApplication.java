package com.jaltanex.maintenanceassistant;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.widget.Toast;

import java.util.LinkedList;

public class SysApplication extends Application {

    public static LinkedList<Activity> activities = new LinkedList<>();
    private static DatabaseManager dbManager = null;
    public static String language = "en";
    private static long lastBackPressTime = 0;

    /**
     * Closes the "fcar.db" entry, then finishes every tracked activity and ends the process
     * with System.exit. Only the first loop pass can close anything, because closeDatabase drops
     * the entry and later calls return false.
     */
    public static void exitApp() {
        for (Activity activity : activities) {
            dbManager.closeDatabase("fcar.db");
            activity.finish();
        }
        System.exit(0);
    }

    // A second back press within 1.2 seconds exits the app
    public static void handleExitKey(Context context, int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press only records its time and shows the toast. A second press less than
            // 1200 ms later exits, and a later one starts the window again.
            if ((System.currentTimeMillis() - lastBackPressTime) < 1200L) {
                exitApp();
            } else {
                Toast.makeText(context, R.string.toast_exit_message, Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            }
        }
    }

    public static SQLiteDatabase getDatabase() {
        return dbManager.openDatabase("fcar.db");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // init must run before getInstance, because getDatabase and exitApp use dbManager and it
        // stays null until this line.
        DatabaseManager.init(getApplicationContext());
        dbManager = DatabaseManager.getInstance();

        // Read once at startup and not updated afterwards.
        language = getResources().getConfiguration().locale.getLanguage();
    }
}
