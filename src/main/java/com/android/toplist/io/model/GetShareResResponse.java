/*
 * Gson-mapped response whose "data" array fills a list of share-resource beans.
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.ShareResDataBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetShareResResponse extends BaseResponse {
	/** data */
	@SerializedName("data")
	public ArrayList<ShareResDataBean> shareResList;

	/**
	 * Prints "destDataBean=" then the list, e.g. "destDataBean=[]" for an empty array.
	 */
	@Override
	public String toString() {
		return "destDataBean=" + shareResList;
	}
}
