/*
 * Gson-mapped push payload: one bean under the "dd" key, no status fields.
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.JPushBean;
import com.google.gson.annotations.SerializedName;

/**
 * JPush推送返回数据
 *
 */
public class JPushResponse {
	
	@SerializedName("dd")
	public JPushBean jpushBean;
}
