package com.android.toplist.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One user from Weibo's friends list.
 */
public class WeiboFriendsDataBean {
    @SerializedName("id")
    public long id;
}
