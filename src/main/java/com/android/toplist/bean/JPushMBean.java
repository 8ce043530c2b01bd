/*
 * Holds the nested message of a push: a message id and a user id taken from the JSON keys id and
 * uid. Both move through a Parcel as two strings in that order, and fromCursor returns null.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class JPushMBean implements Parcelable, ICursorCreator {
    @SerializedName("id")
    public String msgId;
    @SerializedName("uid")
    private String userId;

    public JPushMBean() {
    }

    public JPushMBean(Parcel in) {
        msgId = in.readString();
        // userId is private and has no accessor, so outside this class it is set only by Gson or
        // the Parcel constructor.
        userId = in.readString();
    }

    public static final Creator<JPushMBean> CREATOR = new JPushMBeanCreator();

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
        sb.append(msgId).append(" ");
        sb.append(userId);
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(msgId);
        out.writeString(userId);
    }
}
