/*
 * Gson-mapped response holding one destination-info bean from "data"; its text is "DestInfoBean="
 * followed by that bean, or "null".
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.DestInfoBean;
import com.google.gson.annotations.SerializedName;

public class GetDestInfoResponse extends BaseResponse {
	
	@SerializedName("data")
	public DestInfoBean destInfoBean;
	
	@Override
	public String toString() {
		return "DestInfoBean=" + destInfoBean;
	}
}
