/*
 * Gson-mapped response whose "data" key holds a single address bean, alongside the inherited
 * status fields.
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.AddressInfoBean;
import com.google.gson.annotations.SerializedName;

/**
 * 地址详情返回的数据封装类
 */
public class GetAddressDetailResponse extends BaseResponse {
	
	/** data */
	@SerializedName("data")
	public AddressInfoBean addressInfoBean;
	
	/**
	 * Returns the address bean's own text.
	 */
	@Override
	public String toString() {		
		return addressInfoBean.toString();
	}
}
