/*
 * Checks the database lifecycle of the singleton manager: the first open copies the bundled
 * fcar.db into the app's database folder and registers it with SysApplication, close reports
 * whether that name was open, and a reopen yields a fresh handle.
 */
package com.jaltanex.maintenanceassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Runs in a JVM of its own (surefire forks one per test class), so this is the process's first open. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @Test
    public void firstOpenCopiesTheBundledDatabase() {
        File file = new File("/data/data/com.jaltanex.maintenanceassistant/database/fcar.db");
        // Deleting the file first forces the copy path even if an earlier open left one behind.
        file.delete();
        DatabaseManager manager = DatabaseManager.getInstance();

        SQLiteDatabase db = manager.openDatabase("fcar.db");
        assertTrue(file.exists());
        assertEquals(file.getPath(), db.getPath());
        Cursor cursor = db.rawQuery("SELECT count(*) FROM gas_fault_code", null);
        cursor.moveToFirst();
        // The bundled gas_fault_code table holds exactly four rows.
        assertEquals(4, cursor.getInt(0));
        cursor.close();
        assertSame(db, SysApplication.getDatabase());

        // Close returns false both for a name never opened and for one already closed, so
        // repeating it is not an error.
        assertFalse(manager.closeDatabase("other.db"));
        assertTrue(manager.closeDatabase("fcar.db"));
        assertFalse(db.isOpen());
        assertFalse(manager.closeDatabase("fcar.db"));

        SQLiteDatabase reopened = manager.openDatabase("fcar.db");
        assertNotSame(db, reopened);
        assertTrue(reopened.isOpen());
    }
}
