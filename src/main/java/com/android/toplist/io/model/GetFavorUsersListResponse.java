/*
 * Gson-mapped paged response with total and current counts and a list of favor-user beans read
 * from "data".
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.FavorUsersDataBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 收藏用户列表返回的数据bean类
 */
public class GetFavorUsersListResponse extends BaseResponse {

	/** totalnum */
	@SerializedName("totalnum")
	public long totalnum;

	/** curnum */
	@SerializedName("curnum")
	public long curnum;

	/** data */
	@SerializedName("data")
	public ArrayList<FavorUsersDataBean> favorList;

	/**
	 * Only the list appears in the text, under the label "destDataBean="; both counts are left
	 * out.
	 */
	@Override
	public String toString() {
		return "destDataBean=" + favorList;
	}
}
