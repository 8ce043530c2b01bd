package com.android.toplist.io.model;

import com.android.toplist.bean.CareUncareDataBean;
import com.google.gson.annotations.SerializedName;

/**
 * /CareUncare请求和/SetImportantUser返回的数据bean类
 */
public class CareUncareResponse extends BaseResponse {
	
	/** data */
	@SerializedName("data")
	public CareUncareDataBean careUncareDataBean;
	
}
