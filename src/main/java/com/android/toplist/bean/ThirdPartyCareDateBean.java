/*
 * Holds one friend record that Gson decodes from JSON and that passes between components as a
 * Parcelable. The Parcel constructor mirrors writeToParcel field by field: userId, careType,
 * userName, userAvatar and then detail.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A third-party friend who is also a user here, with the caller's care state towards them.
 */
public class ThirdPartyCareDateBean implements Parcelable {
    @SerializedName("user_id")
    public String userId;
    /** 0 when the caller does not follow this user. */
    @SerializedName("care_type")
    public int careType;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("user_avatar")
    public String userAvatar;
    @SerializedName("detail")
    public String detail;

    public ThirdPartyCareDateBean() {
    }

    public ThirdPartyCareDateBean(Parcel in) {
        userId = in.readString();
        // careType is the only int and comes second; it must stay readInt at this position to
        // match writeInt in writeToParcel, or the three strings after it are misread.
        careType = in.readInt();
        userName = in.readString();
        userAvatar = in.readString();
        detail = in.readString();
    }

    public static final Parcelable.Creator<ThirdPartyCareDateBean> CREATOR = new Parcelable.Creator<ThirdPartyCareDateBean>() {
        @Override
        public ThirdPartyCareDateBean createFromParcel(Parcel in) {
            return new ThirdPartyCareDateBean(in);
        }

        @Override
        public ThirdPartyCareDateBean[] newArray(int size) {
            return new ThirdPartyCareDateBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(userId);
        out.writeInt(careType);
        out.writeString(userName);
        out.writeString(userAvatar);
        out.writeString(detail);
    }
}
