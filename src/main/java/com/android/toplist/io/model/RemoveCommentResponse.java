/*
 * Reply to a comment removal, its "data" object read by Gson into a CommentNumBean.
 */
package com.android.toplist.io.model;

import com.android.toplist.bean.CommentNumBean;
import com.google.gson.annotations.SerializedName;

public class RemoveCommentResponse extends BaseResponse {
    @SerializedName("data")
    public CommentNumBean data;
}
