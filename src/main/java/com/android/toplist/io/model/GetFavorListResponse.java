/*
 * Gson-mapped paged response: total and current counts plus a list of item beans read from "data".
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.ItemDataBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * /GetFavorList返回的数据bean类
 */
public class GetFavorListResponse extends BaseResponse {

	/** totalnum */
	@SerializedName("totalnum")
	public long totalnum;

	/** curnum */
	@SerializedName("curnum")
	public long curnum;

	/** data */
	@SerializedName("data")
	public ArrayList<ItemDataBean> destDataBean;

	/**
	 * Example: totalnum 10, curnum 2 and an empty list give "totalnum =
	 * 10currnum=2destDataBean=[]"; the label reads currnum though the JSON key is curnum.
	 */
	@Override
	public String toString() {
		return "totalnum = " + totalnum + "currnum=" + curnum + "destDataBean="
				+ destDataBean;
	}
}
