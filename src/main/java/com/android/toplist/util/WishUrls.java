package com.android.toplist.util;

public final class WishUrls {
	
	private static final String prefix = BaseUrls.apiUrl + "wish?method=";
	
	/**
	 * get wish by item
	 * @return url
	 */
	public static final String getByItemUrl() {
		return prefix + "getbyitem";
	}
}
