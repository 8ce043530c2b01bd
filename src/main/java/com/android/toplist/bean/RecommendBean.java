/*
 * Holds one recommendation record that Gson fills from JSON using the SerializedName keys, and
 * that can travel between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the five fields in the same order, because a Parcel is read back
 * strictly by position.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class RecommendBean implements Parcelable, ICursorCreator {
    @SerializedName("id")
    public String recommendId;
    @SerializedName("recommend_pic")
    public String recommendPic;
    @SerializedName("love_count")
    public int loveCount;
    @SerializedName("comment_count")
    private int commentCount;
    @SerializedName("price")
    public String price;

    /**
     * Returns null, so no Cursor mapping is done for this type.
     */
    @Override
    public final Object fromCursor(Cursor cursor) {
        return null;
    }

    public static final Creator<RecommendBean> CREATOR = new RecommendBeanCreator();

    // Instantiated once when the class is loaded
    static {
        new RecommendBean();
    }

    public RecommendBean() {
        super();
    }

    /**
     * Reads in write order: two strings, two ints, then a string. Reordering either side shifts
     * every later value, for example loveCount would receive commentCount.
     */
    public RecommendBean(Parcel in) {
        recommendId = in.readString();
        recommendPic = in.readString();
        loveCount = in.readInt();
        commentCount = in.readInt();
        price = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Joins all five fields with single spaces and adds no trailing space. A null string field
        // prints as the text null.
        StringBuilder delbean = new StringBuilder();
        delbean.append(recommendId).append(" ");
        delbean.append(recommendPic).append(" ");
        delbean.append(loveCount).append(" ");
        delbean.append(commentCount).append(" ");
        delbean.append(price);
        return delbean.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeString(recommendId);
        dest.writeString(recommendPic);
        dest.writeInt(loveCount);
        dest.writeInt(commentCount);
        dest.writeString(price);
    }
}
