/*
 * Gson-mapped response carrying a collect-count bean under "data" plus the inherited status
 * fields.
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.CollectNumBean;
import com.google.gson.annotations.SerializedName;

/**
 * 收藏/取消收藏返回的数据bean类
 */
public class CollectResponse extends BaseResponse {
	
	/** data */
	@SerializedName("data")
	public CollectNumBean collectNumBean;
	
	/**
	 * Text comes solely from that bean.
	 */
	@Override
	public String toString() {		
		return collectNumBean.toString();
	}
}
