/*
 * Gson-mapped response holding an other-user info bean from "data"; its text is "destDataBean="
 * followed by that bean.
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.OtherUserInfoBean;
import com.google.gson.annotations.SerializedName;

public class GetUserInfoResponse extends BaseResponse {
	@SerializedName("data")
	public OtherUserInfoBean userInfoBean;

	@Override
	public String toString() {
		return "destDataBean=" + userInfoBean;
	}

}
