/*
 * Carries eight counts that Gson fills from JSON and that cross components as a Parcelable, with
 * MsgNewCountBeanCreator as its creator. All eight are longs, so the Parcel holds no strings,
 * lists or nested objects. A field added to writeToParcel but not to the Parcel constructor, or
 * added at a different position, shifts every read that follows it.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * New-content counts from msg hasnew. A key missing from the JSON leaves its count at 0.
 */
public class MsgNewCountBean implements Parcelable {
    @SerializedName("item_count")
    public long itemCount;
    @SerializedName("care_count")
    public long careCount;
    @SerializedName("rank_count")
    public long rankCount;
    @SerializedName("itemgroup_count")
    public long itemgroupCount;
    @SerializedName("msg_comment_count")
    public long msgCommentCount;
    @SerializedName("msg_favor_count")
    public long msgFavorCount;
    @SerializedName("msg_care_count")
    public long msgCareCount;
    @SerializedName("msg_bulletin_count")
    public long msgBulletinCount;

    public MsgNewCountBean() {
    }

    /**
     * Eight longs in the order writeToParcel writes them.
     */
    public MsgNewCountBean(Parcel in) {
        itemCount = in.readLong();
        careCount = in.readLong();
        rankCount = in.readLong();
        itemgroupCount = in.readLong();
        msgCommentCount = in.readLong();
        msgFavorCount = in.readLong();
        msgCareCount = in.readLong();
        msgBulletinCount = in.readLong();
    }

    /**
     * Android finds this static field by name when it unparcels the class; the creator hands the
     * Parcel to the Parcel constructor.
     */
    public static final Creator<MsgNewCountBean> CREATOR = new MsgNewCountBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(itemCount);
        out.writeLong(careCount);
        out.writeLong(rankCount);
        out.writeLong(itemgroupCount);
        out.writeLong(msgCommentCount);
        out.writeLong(msgFavorCount);
        out.writeLong(msgCareCount);
        out.writeLong(msgBulletinCount);
    }
}
