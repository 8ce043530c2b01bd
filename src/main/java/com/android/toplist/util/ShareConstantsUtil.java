/*
 * Holds process-wide static values for share statistics: a type, a timestamp and a category.
 * Callers set them around a share and read them back later. getCategoryOk maps the recorded
 * category to its matching completion name.
 */
package com.android.toplist.util;

public final class ShareConstantsUtil {
	/**
	 * -1 marks the type and timestamp as not yet set.
	 */
	private static int statType = -1;
	private static long timestamp = -1;
	private static String category;
	private static boolean enabled = false;

	public interface SHARE_STAT_TYPE {
	}

	public interface SHARE_CATEGORY {
	}

	public interface SHARE_STAT_CATEGORY {
	}

	public static void setStatType(int type) {
		statType = type;
	}

	public static void setTimestamp(long time) {
		timestamp = time;
	}

	public static void setCategory(String gategory) {
		category = gategory;
	}

	public static boolean isEnabled() {
		enabled = false;
		return enabled;
	}

	public static int getStatType() {
		return statType;
	}

	public static long getTimestamp() {
		return timestamp;
	}

	public static String getCategory() {
		return category;
	}

	public static String getCategoryOk() {
		// no category is recorded before the I-want screens' shares: none maps to null, as an unknown one does
		if (category == null)
			return null;
		// The match is exact and case-sensitive. Example: "hotitem" gives "hotitem_ok", while
		// "HotItem" or any unlisted value gives null.
		if (category.equals("itemgroup"))
			return "itemgroup_ok";
		else if (category.equals("item"))
			return "item_ok";
		else if (category.equals("hotitem"))
			return "hotitem_ok";
		else if (category.equals("jktour"))
			return "jktour_ok";
		else if (category.equals("friend"))
			return "friend_ok";
		else if (category.equals("share"))
			return "share_ok";
		else if (category.equals("share_t"))
			return "share_t_ok";
		else
			return null;
	}
}
