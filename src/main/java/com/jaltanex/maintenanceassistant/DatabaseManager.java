/*
 * Keeps one process-wide manager that copies a bundled SQLite asset into the app's data directory,
 * opens the copy and caches each open handle by file name. init must run before getInstance
 * returns anything but null, and SysApplication calls it in onCreate. openDatabase copies the
 * asset only while the static dbCopied flag is false, then opens the copied file and stores the
 * handle. closeDatabase closes the handle and drops it, so the next openDatabase call reopens the
 * file.
 */
package com.jaltanex.maintenanceassistant;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class DatabaseManager {

	/**
	 * Null until init is first called; later init calls keep the first instance and ignore their
	 * context.
	 */
	private static DatabaseManager instance = null;

	public static DatabaseManager getInstance() {
		return instance;
	}

	public static void init(Context context) {
		if (null == instance)
			instance = new DatabaseManager(context);
	}

	private Context context = null;
	/**
	 * Keyed by the name passed to openDatabase, not by the full path.
	 */
	private Map<String, SQLiteDatabase> openDatabases = new HashMap<>();
	/**
	 * Static, so once one copy succeeds, later openDatabase calls in the process skip copying and
	 * open the existing file.
	 */
	private static boolean dbCopied = false;

	private DatabaseManager(Context context) {
		this.context = context;
	}

	// Copies an asset file to the given path; returns whether it succeeded
	private boolean copyAsset(String sourceName, String destName) {
		InputStream is = null;
		OutputStream os = null;
		try {
			is = context.getAssets().open(sourceName);
			os = new FileOutputStream(destName);

			// Streams the asset in 1024-byte chunks; read returns -1 at end of stream, which ends
			// the loop.
			byte[] buffer = new byte[1024];
			int length;
			while ((length = is.read(buffer)) > 0) {
				os.write(buffer, 0, length);
			}
			is.close();
			os.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// On failure both streams are closed here and false is returned; any partly written
			// destination file stays on disk.
			try {
				if (null != is) {
					is.close();
				}
				if (null != os) {
					os.close();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return false;
	}

	private String getDatabaseDir() {
		return String.format("/data/data/%s/database",
				context.getApplicationInfo().packageName);
	}

	private String getDatabasePath(String databaseFile) {
		return getDatabaseDir() + "/" + databaseFile;
	}

	// Returns a cached database, or copies the bundled asset once and opens it
	public SQLiteDatabase openDatabase(String databaseFile) {
		SQLiteDatabase db = null;

		if (null != openDatabases.get(databaseFile)) {
			db = openDatabases.get(databaseFile);
		} else {
			if (null != context) {
				String dataDir = getDatabaseDir();
				String databasePath = getDatabasePath(databaseFile);

				if (false == dbCopied) {
					File dir = new File(dataDir);
					if (false == dir.exists()) {
						// If the directory cannot be created, null is returned and dbCopied stays
						// false, so the next call tries again.
						if (false == dir.mkdirs()) {
							return db;
						}
					}

					dbCopied = copyAsset(databaseFile, databasePath);
					if (false == dbCopied) {
						return db;
					}
				}

				// The flags omit CREATE_IF_NECESSARY, so the copied file must already exist;
				// NO_LOCALIZED_COLLATORS opens it without localized collator support.
				db = SQLiteDatabase.openDatabase(databasePath, null,
						SQLiteDatabase.NO_LOCALIZED_COLLATORS);
				if (null != db) {
					openDatabases.put(databaseFile, db);
				}

			}
		}
		return db;
	}

	/**
	 * Returns false when the name was never opened or is already closed; removing the entry lets
	 * openDatabase open a fresh handle later.
	 */
	public boolean closeDatabase(String databaseFile) {
		if (null != openDatabases.get(databaseFile)) {
			openDatabases.get(databaseFile).close();
			openDatabases.remove(databaseFile);
			return true;
		}
		return false;
	}
}
