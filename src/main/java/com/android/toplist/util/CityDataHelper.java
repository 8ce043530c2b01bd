/*
 * Opens an SQLite database file at a fixed absolute path under the external storage directory. It
 * does this through a single lazily created helper shared by every caller. The create and upgrade
 * callbacks are empty, so tables come from the existing file.
 */
package com.android.toplist.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

public final class CityDataHelper extends SQLiteOpenHelper {

	private static CityDataHelper instance = null;

	public SQLiteDatabase database;

	private CityDataHelper(Context context, String name) {
		this(context, name, 1);
	}

	private CityDataHelper(Context context, String name, int version) {
		this(context, name, null, 1);
	}

	private CityDataHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, null, version);
	}

	/**
	 * The first call creates the instance; later calls ignore their context argument and return
	 * the same helper.
	 */
	public static CityDataHelper getInstance(Context context) {
		if (instance == null) {
			// An absolute path as the name makes SQLiteOpenHelper open that file instead of one in
			// the app's private database directory.
			String dbFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dingding/" + "cityData.db";
			instance = new CityDataHelper(context, dbFile);
		}
		return instance;
	}

	@Override
	public final void onCreate(SQLiteDatabase  db) {
		
	}

	@Override
	public final void onUpgrade(SQLiteDatabase  db, int oldVersion, int newVersion) {

	}
	
	
}
