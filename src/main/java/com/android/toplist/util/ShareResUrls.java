/*
 * Builds the share resource info URL by appending a method name to the API base.
 */
package com.android.toplist.util;

public final class ShareResUrls {
	private static final String prefix = BaseUrls.apiUrl + "share_res?method=";
	
	/**
	 * info url
	 * @return url
	 */
	public static final String getInfoUrl() {
		return prefix + "info";
	}

}
