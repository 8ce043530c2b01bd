/*
 * Maps each method onto one Log level: d and debug write debug, i and info write info, warn writes
 * warn, e, error and logException write error, and log writes verbose. There is no state, so calls
 * need no order.
 */
package com.android.toplist.util;

import android.util.Log;

/**
 * The app's log calls, handed on to android.util.Log.
 */
public final class Logger {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void d(String tag, String msg, Throwable tr) {
		Log.d(tag, msg, tr);
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void warn(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void e(String tag, String msg, Throwable tr) {
		Log.e(tag, msg, tr);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void error(String tag, String msg, Throwable tr) {
		Log.e(tag, msg, tr);
	}

	/**
	 * log writes at the verbose level, below the debug level d uses.
	 */
	public static void log(String tag, String msg) {
		Log.v(tag, msg);
	}

	public static void log(String tag, String msg, Throwable tr) {
		Log.v(tag, msg, tr);
	}

	/**
	 * Same as the three-argument e, but a throwable is always required.
	 */
	public static void logException(String tag, String msg, Throwable tr) {
		Log.e(tag, msg, tr);
	}
}
