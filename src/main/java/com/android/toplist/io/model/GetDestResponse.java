/*
 * Gson-mapped response with an int total and a list of destination beans from "data".
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.DestDataBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * /GetDest请求返回的数据bean类
 */
public class GetDestResponse extends BaseResponse {

	/** totalnum */
	@SerializedName("totalnum")
	public int totalnum;

	/** data */
	@SerializedName("data")
	public ArrayList<DestDataBean> destDataBean;

	/**
	 * No separator follows the total: totalnum 3 with an empty list prints "totalnum =
	 * 3destDataBean=[]".
	 */
	@Override
	public String toString() {
		return "totalnum = " + totalnum + "destDataBean=" + destDataBean;
	}
}
