package com.android.toplist.io.model;

import com.android.toplist.bean.ApplyItemGroupDataBean;
import com.google.gson.annotations.SerializedName;

/**
 * /ApplyItemGroup返回的数据封装类
 */
public class ApplyItemGroupResponse extends BaseResponse {
	
	/** data */
	@SerializedName("data")
	public ApplyItemGroupDataBean applyItemGroupDataBean;
	
}
