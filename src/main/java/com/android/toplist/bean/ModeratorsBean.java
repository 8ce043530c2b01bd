/*
 * Holds a moderator's id, name and picture URL from the JSON keys id, name and pic_url, and passes
 * them through a Parcel as three strings in that order. fromCursor ignores the cursor and returns
 * a bean with all three fields null.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class ModeratorsBean implements Parcelable, ICursorCreator {
    @SerializedName("id")
    public String moderatorId;
    @SerializedName("name")
    public String moderatorName;
    @SerializedName("pic_url")
    public String picUrl;

    public ModeratorsBean() {
    }

    /**
     * The order must match writeToParcel, since a Parcel carries values without names.
     */
    public ModeratorsBean(Parcel in) {
        moderatorId = in.readString();
        moderatorName = in.readString();
        picUrl = in.readString();
    }

    public static final Creator<ModeratorsBean> CREATOR = new ModeratorsBeanCreator();

    @Override
    public final Object fromCursor(Cursor cur) {
        ModeratorsBean bean = new ModeratorsBean();

        return bean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(moderatorId).append(" ");
        sb.append(moderatorName).append(" ");
        sb.append(picUrl).append(" ");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(moderatorId);
        out.writeString(moderatorName);
        out.writeString(picUrl);
    }
}
