package com.android.toplist.util;

public final class ShareStatUrls {

	private static final String prefix = BaseUrls.apiUrl + "share_stat?method=";
	
	/**
	 * share stat log
	 * @return url
	 */
	public static final String getLogUrl() {
		return prefix + "log";
	}
}
