/*
 * Builds the item report URL by appending the method name to the API base.
 */
package com.android.toplist.util;

public final class UserReportUrls {
	private static final String prefix = BaseUrls.apiUrl + "userreport?method=";
	
	/**
	 * report item
	 * @return url
	 */
	public static final String getReportItemUrl() {
		return prefix + "reportitem";
	}
}
