/*
 * Gson-mapped paged response with total and current counts and a list of group-detail beans from
 * the "data" key.
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.GroupDetailDataBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * /lmoist返回的数据bean类
 */
public class GetMoreGroupListResponse extends BaseResponse {

	/** totalnum */
	@SerializedName("totalnum")
	public long totalnum;

	/** curnum */
	@SerializedName("curnum")
	public long curnum;

	/** data */
	@SerializedName("data")
	public ArrayList<GroupDetailDataBean> groupDataBean;

	/**
	 * Text shows only the list, labelled "destDataBean="; the two counts never appear.
	 */
	@Override
	public String toString() {
		return "destDataBean=" + groupDataBean;
	}
}
