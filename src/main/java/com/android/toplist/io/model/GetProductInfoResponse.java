/*
 * Gson-mapped response holding one product bean from "data"; its text is that bean's, or "null"
 * when the key was missing.
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.ProductBean;
import com.google.gson.annotations.SerializedName;

public class GetProductInfoResponse extends BaseResponse {
	@SerializedName("data")
	public ProductBean productBean;

	@Override
	public String toString() {
		return String.valueOf(productBean);
	}
}
