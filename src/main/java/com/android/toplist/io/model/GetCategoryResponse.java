/*
 * Gson-mapped response holding one category bean read from the JSON "data" key.
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.CategoryBean;
import com.google.gson.annotations.SerializedName;

/**
 * 获取分类response
 */
public class GetCategoryResponse extends BaseResponse {
	@SerializedName("data")
	public CategoryBean categoryBean;
}
