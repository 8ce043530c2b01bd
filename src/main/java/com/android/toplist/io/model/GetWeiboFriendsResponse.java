package com.android.toplist.io.model;

import com.android.toplist.bean.WeiboFriendsDataBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 获取新浪微博用户列表返回的response类
 */
public class GetWeiboFriendsResponse extends BaseResponse {

	/** previous_cursor */
	@SerializedName("previous_cursor")
	public int previous_cursor;

	/** next_cursor */
	@SerializedName("next_cursor")
	public int next_cursor;

	/** total_number */
	@SerializedName("total_number")
	public int total_number;
	
	/** users */
	@SerializedName("users")
	public ArrayList<WeiboFriendsDataBean> weiboFriendList;
}
