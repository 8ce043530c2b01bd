package com.android.toplist.io.model;

import com.android.toplist.bean.ADInfoBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 *  /GetAdList返回的数据bean类
 */
public class GetAdListResponse extends BaseResponse {

	/** reqtime */
	@SerializedName("reqtime")
	public String reqtime;
	
	/** totalnum */
	@SerializedName("totalnum")
	public long totalnum;
	
	/** data */
	@SerializedName("data")
	public ArrayList<ADInfoBean> mAdList;
	
}
