package com.android.toplist.io.model;

import com.android.toplist.bean.ContactBean;
import com.google.gson.annotations.SerializedName;

/**
 * 联系人信息返回的数据封装类
 */
public class GetContactResponse extends BaseResponse {

	/** data */
	@SerializedName("data")
	public ContactBean contactBean;
	
}
