package com.android.toplist.io.model;

import com.android.toplist.bean.BestTypeBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 获取最热分类列表response
 */
public class GetBestTypeListResponse extends BaseResponse {
	
	/** data */
	@SerializedName("data")
	public ArrayList<BestTypeBean> bestTypeList;
}
