package com.android.toplist.io.model;

import com.android.toplist.bean.CompleteInfoBean;
import com.google.gson.annotations.SerializedName;

/**
 * /CompleteInfo返回的数据封装类
 */
public class CompleteInfoResponse extends BaseResponse {

	/** data*/
	@SerializedName("data")
	public CompleteInfoBean data;
	
}
