/*
 * Gson-mapped paged response: total and current counts, the latter from "currnum", plus a list of
 * location beans under "data".
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.LocDataBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * /GetLocList的数据
 * 
 */
public class GetLocListResponse extends BaseResponse {

	@SerializedName("totalnum")
	public long totalnum;

	/** currnum */
	@SerializedName("currnum")
	public long currnum;
	
	@SerializedName("data")
	public ArrayList<LocDataBean> locList;
	
}
