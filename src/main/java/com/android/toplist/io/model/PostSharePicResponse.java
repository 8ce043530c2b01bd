/*
 * Gson-mapped response holding one item bean from "data" plus the inherited status fields.
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.ItemDataBean;
import com.google.gson.annotations.SerializedName;

/**
 * /sharepic返回的json数据bean类
 */
public class PostSharePicResponse extends BaseResponse {
	
	/** data */
	@SerializedName("data")
	public ItemDataBean itemDataBean;
	
	/**
	 * Text is the item bean's own.
	 */
	@Override
	public String toString() {		
		return itemDataBean.toString();
	}
}
