/*
 * Wraps a single message total read from the msg_count JSON key and passes it through a Parcel as
 * one long. fromCursor returns null.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class MsgTotalCountBean implements Parcelable, ICursorCreator {
    /**
     * If the key is missing, the count stays at 0, which reads the same as a real count of zero.
     */
    @SerializedName("msg_count")
    public long msgCount;

    public MsgTotalCountBean() {
    }

    public MsgTotalCountBean(Parcel in) {
        msgCount = in.readLong();
    }

    public static final Creator<MsgTotalCountBean> CREATOR = new MsgTotalCountBeanCreator();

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
        sb.append(msgCount).append(" ");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(msgCount);
    }
}
