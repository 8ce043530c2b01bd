/*
 * Gson-mapped response whose "data" array fills a list of third-party care beans.
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.ThirdPartyCareDateBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 第三方关注返回的response
 */
public class Post3PartyCareResponse extends BaseResponse {

	/** data */
	@SerializedName("data")
	public ArrayList<ThirdPartyCareDateBean> careBean;

	/**
	 * Text is the list's own, bracketed and comma-separated.
	 */
	@Override
	public String toString() {
		return careBean.toString();
	}

}
