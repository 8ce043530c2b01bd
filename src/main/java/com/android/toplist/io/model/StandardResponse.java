/*
 * Base response whose "data" member is bound by Gson as a plain string.
 */
package com.android.toplist.io.model;

import com.google.gson.annotations.SerializedName;

/**
 * 标准返回值
 */
public class StandardResponse extends BaseResponse {
    @SerializedName("data")
    public String data;

}
