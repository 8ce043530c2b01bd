/*
 * Gson-mapped response returning one item comment bean under "data" with the inherited status
 * fields.
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.ItemCommentBean;
import com.google.gson.annotations.SerializedName;

/**
 * 发表评论response
 */
public class PostCommentResponse extends BaseResponse {

	/** data */
	@SerializedName("data")
	public ItemCommentBean commentBean;

	/**
	 * Shows only the comment's text.
	 */
	@Override
	public String toString() {
		return commentBean.toString();
	}
}
