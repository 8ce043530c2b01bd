/*
 * Gson-mapped response holding one item bean from the "data" key plus the inherited status fields.
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.ItemDataBean;
import com.google.gson.annotations.SerializedName;

/**
 * /getfavoriteItem返回的数据类
 */
public class GetFavorItemResponse extends BaseResponse {

	/** data */
	@SerializedName("data")
	public ItemDataBean destDataBean;

	/**
	 * Prefixes the bean's text, or "null", with "destDataBean=".
	 */
	@Override
	public String toString() {
		return "destDataBean=" + destDataBean;
	}
}
