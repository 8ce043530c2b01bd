package com.android.toplist.io.model;

import com.android.toplist.bean.RankingCatInfoBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * /GetRankingList返回的数据封装类
 */
public class GetRankingListResponse extends BaseResponse {
	
	/** totalnum */
	@SerializedName("totalnum")
	public long totalnum;
	
	/** currnum */
	@SerializedName("currnum")
	public long currnum;
	
	/** data */
	@SerializedName("data")
	public ArrayList<RankingCatInfoBean> mRankingList;
	
}
