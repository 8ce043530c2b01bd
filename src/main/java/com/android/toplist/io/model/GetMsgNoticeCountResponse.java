/*
 * Gson-mapped response whose "data" key fills a notice-count bean alongside the inherited status
 * fields.
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.MsgNoticeCountBean;
import com.google.gson.annotations.SerializedName;

/**
 * /GetMsgNoticeCount的数据
 */
public class GetMsgNoticeCountResponse extends BaseResponse {
	
	/** data */
	@SerializedName("data")
	public MsgNoticeCountBean msgNoticeCountBean;
	
	/**
	 * Returns that bean's own text unchanged.
	 */
	@Override
	public String toString() {		
		return msgNoticeCountBean.toString();
	}
}
