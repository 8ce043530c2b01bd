package com.android.toplist.io.model;

import com.android.toplist.bean.AddressInfoBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * /GetAddressList返回的地址列表数据封装类
 */
public class GetAddressListResponse extends BaseResponse {
	
	/** totalnum */
	@SerializedName("totalnum")
	public long totalnum;
	
	/** data */
	@SerializedName("data")
	public ArrayList<AddressInfoBean> mAddressList;
	
}
