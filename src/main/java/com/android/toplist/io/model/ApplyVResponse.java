package com.android.toplist.io.model;

import com.android.toplist.bean.ApplyVDataBean;
import com.google.gson.annotations.SerializedName;

/**
 * /ApplyV请求返回的数据bean类
 */
public class ApplyVResponse extends BaseResponse {
	
	/** data */
	@SerializedName("data")
	public ApplyVDataBean applyVDataBean;
	
}
