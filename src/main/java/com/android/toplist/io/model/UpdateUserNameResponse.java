/*
 * Reply to a user name update. Gson fills userInfoBean from "data", and toString puts a fixed
 * label before it.
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.OtherUserInfoBean;
import com.google.gson.annotations.SerializedName;

public class UpdateUserNameResponse extends BaseResponse {
    @SerializedName("data")
    public OtherUserInfoBean userInfoBean;

    @Override
    public String toString() {
        return "destDataBean=" + userInfoBean;
    }
}
