package com.android.toplist.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;

/**
 * The app's own helpers: the device id, digests, bitmaps and the
 * "toplistinfo" preferences, the stored Weibo token and the pull-to-refresh setup.
 */
public final class AppUtil {
	private static final String PREFS = "toplistinfo";

	/** The device id, set once by TopListApplication. */
	public static String deviceId;

	/** MD5 digest of the bytes; the one caller passes false for the flag. */
	public static byte[] md5(byte[] data, boolean flag) {
		try {
			return MessageDigest.getInstance("MD5").digest(data);
		} catch (NoSuchAlgorithmException ex) {
			return data;
		}
	}

	/** Lower-case hex of the bytes. */
	public static String toHex(byte[] data) {
		StringBuilder sb = new StringBuilder(data.length * 2);
		for (byte b : data) {
			sb.append(Character.forDigit((b >> 4) & 0x0f, 16)).append(Character.forDigit(b & 0x0f, 16));
		}
		return sb.toString();
	}

	/** PNG bytes of the bitmap, recycling it afterwards when asked. */
	public static byte[] bitmapToBytes(Bitmap bitmap, boolean needRecycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		if (needRecycle) {
			bitmap.recycle();
		}
		return out.toByteArray();
	}

	/** Stores the push registration id. */
	public static void setPushUserId(Context context, String registrationId) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("push_user_id", registrationId).commit();
	}

	/** The stored push registration id. */
	public static String getPushUserId(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("push_user_id", "");
	}

	/** Whether this start's access log was already sent. */
	public static boolean isAccessLogSent(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("access_log", false);
	}

	/** Sets whether the default Weibo post is sent. */
	public static void setSendDefaultWeibo(Context context, boolean send) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("send_default_weibo", send).commit();
	}

	/** The time of the last message request. */
	public static String getReqTime(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("reqtime", "");
	}

	/** The pull-to-refresh setup for the activity's layout. */
	public static uk.co.senab.actionbarpulltorefresh.library.a pullToRefreshSetup(Activity activity) {
		return new uk.co.senab.actionbarpulltorefresh.library.a(activity);
	}

	/** The Weibo token that sdk/sina/WeiboAuthCallback stored (empty when none). */
	public static Oauth2AccessToken readWeiboAccessToken(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE);
		Oauth2AccessToken token = new Oauth2AccessToken();
		token.setUid(prefs.getString("uid", ""));
		token.setToken(prefs.getString("access_token", ""));
		token.setExpiresTime(prefs.getLong("expires_in", 0));
		return token;
	}

	/** Screen width in pixels. */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/** A JPEG copy of the bitmap at the given quality, recycling the original when asked. */
	public static Bitmap compressToJpeg(Bitmap bitmap, int quality, boolean needRecycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		if (needRecycle) {
			bitmap.recycle();
		}
		byte[] bytes = out.toByteArray();
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	/** Sets whether a post is also shared to WeChat. */
	public static void setShareWeixin(Context context, boolean share) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("share_weixin", share).commit();
	}

	/** Sets whether a post is also shared to Sina Weibo. */
	public static void setShareWeibo(Context context, boolean share) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("share_weibo", share).commit();
	}

	/** Sets whether a post is also shared to QQ. */
	public static void setShareQQ(Context context, boolean share) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("share_qq", share).commit();
	}

	/** Whether a post is also shared to WeChat. */
	public static boolean isShareWeixin(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("share_weixin", false);
	}

	/** Whether a post is also shared to Sina Weibo. */
	public static boolean isShareWeibo(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("share_weibo", false);
	}

	/** Whether a post is also shared to QQ. */
	public static boolean isShareQQ(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("share_qq", false);
	}

	/** Whether the collection is null or empty. */
	public static boolean isEmpty(Collection<?> items) {
		return items == null || items.isEmpty();
	}
}
