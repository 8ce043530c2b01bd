/*
 * Gson binds the reply's "data" object into dataBean on top of the base fields, and toString
 * prints only that bean, or "null".
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.RegistDataBean;
import com.google.gson.annotations.SerializedName;

public class RegistResponse extends BaseResponse {
    @SerializedName("data")
    public RegistDataBean dataBean;

    @Override
    public String toString() {
        return String.valueOf(dataBean);
    }
}
