/*
 * Profile of another user as parsed by Gson: name, verification flag and type, four activity
 * counters, a relation type, avatar, two descriptions and an application status. It moves through
 * a Parcel as twelve values of mixed string, long and int types. The constructor and writeToParcel
 * must keep the same order and the same type in each slot, because a mismatch shifts every later
 * value. fromCursor returns null.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class OtherUserInfoBean implements Parcelable, ICursorCreator {
    @SerializedName("name")
    public String userName;
    /**
     * The verification flag is kept as the raw JSON string rather than a boolean, so callers
     * compare the string.
     */
    @SerializedName("is_v")
    public String isVerified;
    @SerializedName("v_type")
    private String verifyType;
    @SerializedName("favor_count")
    public long favorCount;
    @SerializedName("share_count")
    public long shareCount;
    @SerializedName("care_count")
    public long careCount;
    @SerializedName("fans_count")
    public long fansCount;
    /**
     * careType and applyStatus are plain ints whose values are not interpreted here; a missing key
     * leaves 0.
     */
    @SerializedName("care_type")
    public int careType;
    @SerializedName("user_avatar")
    public String userAvatar;
    @SerializedName("desc")
    public String description;
    @SerializedName("short_desc")
    public String shortDescription;
    @SerializedName("apply_status")
    public int applyStatus;

    public OtherUserInfoBean() {
    }

    public OtherUserInfoBean(Parcel in) {
        userName = in.readString();
        isVerified = in.readString();
        verifyType = in.readString();
        // The four counters are read as longs in the order favor, share, care, fans.
        favorCount = in.readLong();
        shareCount = in.readLong();
        careCount = in.readLong();
        fansCount = in.readLong();
        careType = in.readInt();
        userAvatar = in.readString();
        description = in.readString();
        shortDescription = in.readString();
        applyStatus = in.readInt();
    }

    public static final Creator<OtherUserInfoBean> CREATOR = new OtherUserInfoBeanCreator();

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
        // Only the name and verification fields are included.
        StringBuilder sb = new StringBuilder();
        sb.append(userName).append(" ");
        sb.append(isVerified).append(" ");
        sb.append(verifyType).append(" ");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(userName);
        out.writeString(isVerified);
        out.writeString(verifyType);
        out.writeLong(favorCount);
        out.writeLong(shareCount);
        out.writeLong(careCount);
        out.writeLong(fansCount);
        out.writeInt(careType);
        out.writeString(userAvatar);
        out.writeString(description);
        out.writeString(shortDescription);
        out.writeInt(applyStatus);
    }
}
