package com.android.toplist.io.model;

import com.android.toplist.bean.CareGroupBean;
import com.google.gson.annotations.SerializedName;

/**
 * /GetCareTypeList返回的数据bean类
 */
public class CareUncareGroupResponse extends BaseResponse {
	
	/** data */
	@SerializedName("data")
	public CareGroupBean careTypeBean;

}
