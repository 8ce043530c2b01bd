/*
 * Gson-mapped response holding a total-message-count bean from "data" beside the inherited status
 * fields.
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.MsgTotalCountBean;
import com.google.gson.annotations.SerializedName;

/**
 * /msgtotalcount返回的数据bean类
 */
public class GetMsgTotalCountResponse extends BaseResponse {
	/** data */
	@SerializedName("data")
	public MsgTotalCountBean msgTotalCountBean;
	
	/**
	 * Delegates to the count bean's text.
	 */
	@Override
	public String toString() {		
		return msgTotalCountBean.toString();
	}
}
