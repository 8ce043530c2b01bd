package com.android.toplist.io.model;

import com.android.toplist.bean.FansCareBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * /GetCareInfoByName返回的数据封装类
 */
public class GetCareInfoByNameResponse extends BaseResponse {

	/** totalnum */
	@SerializedName("totalnum")
	public long totalnum;
	
	/** currnum */
	@SerializedName("currnum")
	public long currnum;
	
	/** data */
	@SerializedName("data")
	public ArrayList<FansCareBean> mFansCareList;

}
