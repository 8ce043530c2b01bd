/*
 * Gson-mapped paged response with total and current counts and a list of item comment beans read
 * from "data".
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.ItemCommentBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 获取单品评论response
 */
public class GetItemCommentResponse extends BaseResponse {
	
	@SerializedName("totalnum")
	public long totalnum;

	/** curnum */
	@SerializedName("curnum")
	public long curnum;
	
	/** data */
	@SerializedName("data")
	public ArrayList<ItemCommentBean> commentBean;
	
	/**
	 * Text is just the comment list, e.g. "[]" when the server sends an empty array; the counts
	 * are omitted.
	 */
	@Override
	public String toString() {		
		return commentBean.toString();
	}
}
