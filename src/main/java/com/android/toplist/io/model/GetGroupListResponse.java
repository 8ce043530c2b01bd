/*
 * Gson-mapped response whose "data" key fills a single list-group bean, beside the inherited
 * status fields.
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.ListGroupDataBean;
import com.google.gson.annotations.SerializedName;

/**
 * /listgroup返回得数据bean类
 */
public class GetGroupListResponse extends BaseResponse {
	
	/** data */
	@SerializedName("data")
	public ListGroupDataBean groupDataBean;

	/**
	 * Labels the bean "destDataBean=" in its text.
	 */
	@Override
	public String toString() {
		return "destDataBean=" + groupDataBean;
	}
}
