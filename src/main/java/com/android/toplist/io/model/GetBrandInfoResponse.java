package com.android.toplist.io.model;

import com.android.toplist.bean.BrandDataBean;
import com.google.gson.annotations.SerializedName;

/**
 * /GetBrandInfo返回的数据封装类
 */
public class GetBrandInfoResponse extends BaseResponse {
	
	/** totalnum */
	@SerializedName("totalnum")
	public long totalnum;
	
	/** currnum */
	@SerializedName("currnum")
	public long currnum;
	
	
	/** data */
	@SerializedName("data")
	public BrandDataBean brandInfo;
	
}
