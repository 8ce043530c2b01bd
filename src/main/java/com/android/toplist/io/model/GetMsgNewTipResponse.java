package com.android.toplist.io.model;

import com.android.toplist.bean.MsgNewCountBean;
import com.google.gson.annotations.SerializedName;

/**
 * /GetMsgNewTip返回来的数据bean类
 */
public class GetMsgNewTipResponse extends BaseResponse {
	
	/** data */
	@SerializedName("data")
	public MsgNewCountBean msgNewCountBean;
}
