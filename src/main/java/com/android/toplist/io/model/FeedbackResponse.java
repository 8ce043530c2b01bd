package com.android.toplist.io.model;

import com.google.gson.annotations.SerializedName;

/**
 * 意见反馈返回的数据bean类
 */
public class FeedbackResponse extends BaseResponse {
	
	/** data */
	@SerializedName("data")
	public String collectNumBean;

}
