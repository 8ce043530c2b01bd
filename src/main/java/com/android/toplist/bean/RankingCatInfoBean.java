/*
 * Describes a ranking category: id, title, picture, detail text and creation time, all strings
 * from the JSON keys id, title, pic, detail and ctime. The five strings pass through a Parcel in
 * that order, and fromCursor returns null.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class RankingCatInfoBean implements Parcelable, ICursorCreator {
    @SerializedName("id")
    public String catId;
    @SerializedName("title")
    private String title;
    @SerializedName("pic")
    public String picUrl;
    @SerializedName("detail")
    public String detail;
    /**
     * The creation time is kept as the raw string, with no date parsing.
     */
    @SerializedName("ctime")
    private String createTime;

    public RankingCatInfoBean() {
    }

    public RankingCatInfoBean(Parcel in) {
        catId = in.readString();
        title = in.readString();
        picUrl = in.readString();
        detail = in.readString();
        createTime = in.readString();
    }

    public static final Creator<RankingCatInfoBean> CREATOR = new RankingCatInfoBeanCreator();

    @Override
    public final Object fromCursor(Cursor cur) {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The detail text is left out of this output.
        sb.append(catId).append(" ");
        sb.append(title).append(" ");
        sb.append(picUrl).append(" ");
        sb.append(createTime);
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(catId);
        out.writeString(title);
        out.writeString(picUrl);
        out.writeString(detail);
        out.writeString(createTime);
    }
}
