package com.alibaba.fastjson.parser;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The app's own helpers under this name (not fastjson): the device id, digests, bitmaps and the
 * "toplistinfo" preferences.
 */
public final class d {
	private static final String PREFS = "toplistinfo";

	/** The device id, set once by TopListApplication. */
	public static String e;

	/** MD5 digest of the bytes; the one caller passes false for the flag. */
	public static byte[] a(byte[] data, boolean flag) {
		try {
			return MessageDigest.getInstance("MD5").digest(data);
		} catch (NoSuchAlgorithmException ex) {
			return data;
		}
	}

	/** Lower-case hex of the bytes. */
	public static String a(byte[] data) {
		StringBuilder sb = new StringBuilder(data.length * 2);
		for (byte b : data) {
			sb.append(Character.forDigit((b >> 4) & 0x0f, 16)).append(Character.forDigit(b & 0x0f, 16));
		}
		return sb.toString();
	}

	/** PNG bytes of the bitmap, recycling it afterwards when asked. */
	public static byte[] a(Bitmap bitmap, boolean needRecycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		if (needRecycle) {
			bitmap.recycle();
		}
		return out.toByteArray();
	}

	/** Stores the push registration id. */
	public static void a(Context context, String registrationId) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("push_user_id", registrationId).commit();
	}

	/** The stored push registration id. */
	public static String d(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("push_user_id", "");
	}

	/** Whether this start's access log was already sent. */
	public static boolean c(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("access_log", false);
	}

	/** Sets whether the default Weibo post is sent. */
	public static void a(Context context, boolean send) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("send_default_weibo", send).commit();
	}

	/** The time of the last message request. */
	public static String h(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("reqtime", "");
	}
}
