/*
 * Gson-mapped response whose "data" key fills a client-update info object next to the inherited
 * status fields.
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.ClientUpdateInfo;
import com.google.gson.annotations.SerializedName;

/**
 * /ClientUpdate返回的数据封装类
 */
public class ClientUpdateResponse extends BaseResponse {
	
	/** data */
	@SerializedName("data")
	public ClientUpdateInfo clientUpdateInfo;

	/**
	 * Shows only the update info's own text.
	 */
	@Override
	public String toString() {		
		return clientUpdateInfo.toString();
	}

}
