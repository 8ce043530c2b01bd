/*
 * Holds the user record that Gson decodes from a sign-in reply and passes it between components as
 * a Parcelable. The Parcel constructor reads userId, token, userName, userAvatar, gender and
 * favorCount in the order writeToParcel writes them, so both sides must change together.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The user that a third-party sign-in (QQ, Weibo, WeChat) registered or found, with the id and
 * token that later calls send.
 */
public class RegistDataBean implements Parcelable {
    @SerializedName("uid")
    public String userId;
    @SerializedName("token")
    public String token;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("user_avatar")
    public String userAvatar;
    @SerializedName("gender")
    public String gender;
    @SerializedName("favor_count")
    public long favorCount;

    public RegistDataBean() {
    }

    public RegistDataBean(Parcel in) {
        userId = in.readString();
        token = in.readString();
        userName = in.readString();
        userAvatar = in.readString();
        gender = in.readString();
        // favorCount is the only long field and sits last; it must stay readLong to match the
        // writeLong in writeToParcel.
        favorCount = in.readLong();
    }

    public static final Parcelable.Creator<RegistDataBean> CREATOR = new Parcelable.Creator<RegistDataBean>() {
        @Override
        public RegistDataBean createFromParcel(Parcel in) {
            return new RegistDataBean(in);
        }

        @Override
        public RegistDataBean[] newArray(int size) {
            return new RegistDataBean[size];
        }
    };

    /**
     * Leaves the token out.
     */
    @Override
    public String toString() {
        return userId + " " + userName + " " + favorCount + " ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(userId);
        // The token travels with the rest of the record, so the copy rebuilt on the other side
        // still carries it even though toString omits it.
        out.writeString(token);
        out.writeString(userName);
        out.writeString(userAvatar);
        out.writeString(gender);
        out.writeLong(favorCount);
    }
}
