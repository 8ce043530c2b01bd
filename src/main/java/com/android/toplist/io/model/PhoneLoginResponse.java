package com.android.toplist.io.model;

import com.android.toplist.bean.PhoneLoginDataBean;
import com.google.gson.annotations.SerializedName;

/**
 * /PhoneLogin请求返回的数据bean类
 */
public class PhoneLoginResponse extends BaseResponse {
	
	/** data */
	@SerializedName("data")
	public PhoneLoginDataBean phoneLoginDataBean;

}
