/*
 * Holds four notification counters, for comments, favors, cares and bulletins, read as longs from
 * JSON. They travel through a Parcel as four longs in that order, so the constructor and
 * writeToParcel must keep the same sequence. fromCursor returns null, and toString shows only the
 * comment count.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class MsgNoticeCountBean implements Parcelable, ICursorCreator {
    /**
     * A key missing from the JSON leaves its counter at the default of 0.
     */
    @SerializedName("comment_count")
    public long commentCount;
    @SerializedName("favor_count")
    public long favorCount;
    @SerializedName("care_count")
    public long careCount;
    @SerializedName("bulletin_count")
    public long bulletinCount;

    public MsgNoticeCountBean() {
    }

    public MsgNoticeCountBean(Parcel in) {
        commentCount = in.readLong();
        favorCount = in.readLong();
        careCount = in.readLong();
        bulletinCount = in.readLong();
    }

    public static final Creator<MsgNoticeCountBean> CREATOR = new MsgNoticeCountBeanCreator();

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
        sb.append(commentCount).append(" ");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(commentCount);
        out.writeLong(favorCount);
        out.writeLong(careCount);
        out.writeLong(bulletinCount);
    }
}
