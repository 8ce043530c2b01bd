/*
 * Result of a phone-number login as parsed by Gson: user id, token, profile fields, counters,
 * completion flags, description and push id. It passes through a Parcel as fifteen values. The
 * constructor reads them in exactly the order and types that writeToParcel writes: seven strings,
 * four longs, a string, a long, then two strings. Several fields are private and no accessors are
 * declared, so outside code sets them only through Gson or the Parcel constructor. fromCursor
 * returns null.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class PhoneLoginDataBean implements Parcelable, ICursorCreator {
    @SerializedName("uid")
    public String userId;
    @SerializedName("token")
    public String token;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("gender")
    public String gender;
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("cell")
    public String phone;
    @SerializedName("user_avatar")
    public String userAvatar;
    @SerializedName("share_count")
    private long shareCount;
    @SerializedName("care_count")
    private long careCount;
    @SerializedName("fans_count")
    private long fansCount;
    @SerializedName("favor_count")
    public long favorCount;
    /**
     * infoComplete is a string while nickIsSet is a long, and each must be read back with the
     * matching Parcel call in its slot.
     */
    @SerializedName("info_complete")
    private String infoComplete;
    @SerializedName("nick_is_set")
    public long nickIsSet;
    @SerializedName("desc")
    private String description;
    @SerializedName("push_id")
    private String pushId;

    public PhoneLoginDataBean() {
    }

    public PhoneLoginDataBean(Parcel in) {
        userId = in.readString();
        token = in.readString();
        userName = in.readString();
        gender = in.readString();
        countryCode = in.readString();
        phone = in.readString();
        userAvatar = in.readString();
        // The counters are read as longs in the order share, care, fans, favor, matching the write
        // order.
        shareCount = in.readLong();
        careCount = in.readLong();
        fansCount = in.readLong();
        favorCount = in.readLong();
        infoComplete = in.readString();
        nickIsSet = in.readLong();
        description = in.readString();
        pushId = in.readString();
    }

    public static final Creator<PhoneLoginDataBean> CREATOR = new PhoneLoginDataBeanCreator();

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
        sb.append(userId).append(" ");
        sb.append(token).append(" ");
        sb.append(favorCount).append(" ");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(userId);
        out.writeString(token);
        out.writeString(userName);
        out.writeString(gender);
        out.writeString(countryCode);
        out.writeString(phone);
        out.writeString(userAvatar);
        out.writeLong(shareCount);
        out.writeLong(careCount);
        out.writeLong(fansCount);
        out.writeLong(favorCount);
        out.writeString(infoComplete);
        out.writeLong(nickIsSet);
        out.writeString(description);
        out.writeString(pushId);
    }
}
