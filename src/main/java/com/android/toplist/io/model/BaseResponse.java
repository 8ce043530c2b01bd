package com.android.toplist.io.model;

import com.google.gson.annotations.SerializedName;

/**
 * 请求返回的数据封装基类
 * BaseResponse
 */
public abstract class BaseResponse {

	/** ret表示请求返回结果，注意这里不是HttpResponse */
	@SerializedName("ret")
	public int ret;

	/** errcode */
	@SerializedName("errcode")
	public int errcode;

	/** msg */
	@SerializedName("msg")
	public String msg;

	/** rvalue */
	@SerializedName("rvalue")
	public long rvalue;

	
}
