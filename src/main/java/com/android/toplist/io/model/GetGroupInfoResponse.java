/*
 * Gson-mapped response with total and current counts plus one group-detail bean from "data".
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.GroupDetailDataBean;
import com.google.gson.annotations.SerializedName;

public class GetGroupInfoResponse extends BaseResponse {
	@SerializedName("totalnum")
	public long totalnum;

	/** curnum */
	@SerializedName("curnum")
	public long curnum;

	/** data */
	@SerializedName("data")
	public GroupDetailDataBean groupDataBean;

	/**
	 * Total 5 and current 1 print as "totalnum = 5currnum=1destDataBean=" followed by the bean's
	 * text.
	 */
	@Override
	public String toString() {
		return "totalnum = " + totalnum + "currnum=" + curnum + "destDataBean="
				+ groupDataBean;
	}
}
