/*
 * Carries the data object of a share response, which Gson maps from JSON through the
 * SerializedName keys; the object passes between Android components as a Parcelable. All six
 * fields are strings, so the Parcel constructor and writeToParcel are each a run of six string
 * reads or writes, and the two runs must stay in the same order.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

// "data":{
// "id":"沸点id",
// "code":"0",
// "content":"分享内容",
// "title":"标题",
// "pic_url":"...",
// "link":"分享的链接"
// }
public class ShareResDataBean implements Parcelable, ICursorCreator {
    @SerializedName("id")
    private String shareId;

    @SerializedName("code")
    public String code;

    @SerializedName("content")
    public String content;

    @SerializedName("title")
    public String title;

    @SerializedName("pic_url")
    public String picUrl;

    @SerializedName("link")
    public String link;

    @Override
    public final Object fromCursor(Cursor cursor) {
        return null;
    }

    public static final Creator<ShareResDataBean> CREATOR = new ShareResDataBeanCreator();

    // Instantiated once when the class is loaded
    static {
        new ShareResDataBean();
    }

    public ShareResDataBean() {
        super();
    }

    /**
     * The field order here mirrors writeToParcel: id, code, content, title, pic_url, link.
     */
    public ShareResDataBean(Parcel in) {
        shareId = in.readString();
        code = in.readString();
        content = in.readString();
        title = in.readString();
        picUrl = in.readString();
        link = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Prints only the id and the code, each followed by a space, so an id of 42 and a code of
        // 0 give "42 0 ".
        StringBuilder delbean = new StringBuilder();
        delbean.append(shareId).append(" ");
        delbean.append(code).append(" ");
        return delbean.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeString(shareId);
        dest.writeString(code);
        dest.writeString(content);
        dest.writeString(title);
        dest.writeString(picUrl);
        dest.writeString(link);
    }

}
