package com.android.toplist.io.model;

import com.android.toplist.bean.RankingItemBean;
import com.google.gson.annotations.SerializedName;

/**
 * /GetRankingDetail返回的数据封装类
 */
public class GetRankingDetailResponse extends BaseResponse {
	
	/** totalnum */
	@SerializedName("totalnum")
	public long totalnum;
	
	/** currnum */
	@SerializedName("currnum")
	public long currnum;
	
	/** data */
	@SerializedName("data")
	public RankingItemBean mRankingItem;

}
