package com.android.toplist.io.model;

import com.android.toplist.bean.TodayBean;
import com.google.gson.annotations.SerializedName;

/**
 * /GetToday返回的数据封装类
 */
public class GetTodayResponse extends BaseResponse {

	/** data */
	@SerializedName("data")
	public TodayBean todayBean;
	
}
