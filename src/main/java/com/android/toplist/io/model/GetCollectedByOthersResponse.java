/*
 * Gson-mapped paged response: a total count, a current count from "curnum", and a list of
 * collector beans from "data".
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.CollectByOthersBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * GetCollectedByOthersResponse返回的数据bean类
 */
public class GetCollectedByOthersResponse extends BaseResponse {

	@SerializedName("totalnum")
	public long totalnum;

	/**
	 * The JSON key is "curnum", not "currnum".
	 */
	@SerializedName("curnum")
	public long curnum;
	
	@SerializedName("data")
	public ArrayList<CollectByOthersBean> collectByOthersBean;
	
	/**
	 * Prints the list's text, bracketed and comma-separated.
	 */
	@Override
	public String toString() {		
		return collectByOthersBean.toString();
	}
}
