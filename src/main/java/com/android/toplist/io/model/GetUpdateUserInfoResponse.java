/*
 * Gson-mapped response holding the updated user-info bean from "data".
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.UpdateUserInfoBean;
import com.google.gson.annotations.SerializedName;

/**
 * /UpdateUserInfo返回的数据bean
 */
public class GetUpdateUserInfoResponse extends BaseResponse {

	@SerializedName("data")
	public UpdateUserInfoBean userInfoBean;

	/**
	 * Labels the bean "UpdateUserInfoBean="; a missing value prints "null".
	 */
	@Override
	public String toString() {
		return "UpdateUserInfoBean=" + userInfoBean;
	}
}
