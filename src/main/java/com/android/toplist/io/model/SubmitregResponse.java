/*
 * Base response holding the "data" object of a submitted registration as a SubmitRegBean.
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.SubmitRegBean;
import com.google.gson.annotations.SerializedName;

public class SubmitregResponse extends BaseResponse{
    @SerializedName("data")
    public SubmitRegBean data;
}
