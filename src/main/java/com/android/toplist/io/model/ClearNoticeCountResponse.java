/*
 * Gson-mapped response holding a request-time string and a notice-count bean from the "data" key,
 * alongside the status fields inherited from BaseResponse.
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.MsgNoticeCountBean;
import com.google.gson.annotations.SerializedName;

/**
 * /ClearNoticeCount返回的数据封装类
 */
public class ClearNoticeCountResponse extends BaseResponse {
	
	/** reqtime */
	@SerializedName("reqtime")
	public String reqtime;
	
	/** data */
	@SerializedName("data")
	public MsgNoticeCountBean msgNoticeCountBean;
	
	/**
	 * Delegates entirely to the notice-count bean's own text.
	 */
	@Override
	public String toString() {		
		return msgNoticeCountBean.toString();
	}
}
