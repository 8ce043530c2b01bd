/*
 * Holds one favour record as strings, two int picture sizes and a long time, filled by Gson from
 * the SerializedName keys and carried as a Parcelable. The Parcel constructor reads fields in the
 * same order and with the same types that writeToParcel writes them: two strings, two ints, three
 * strings, then a long. A change to one side must be made on the other.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One favour that another user gave to one of the caller's items.
 */
public class CollectByOthersBean implements Parcelable {
    @SerializedName("item_id")
    public String itemId;
    /**
     * The Java names differ from the JSON keys here and below (item_pic to picUrl, user_name to
     * nickName, ftime to createTime), so search by key when tracing server data.
     */
    @SerializedName("item_pic")
    public String picUrl;
    @SerializedName("pic_width")
    public int picWidth;
    @SerializedName("pic_height")
    public int picHeight;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("user_name")
    public String nickName;
    @SerializedName("user_avatar")
    public String avatarUrl;
    /** Time of the favour, in seconds. */
    @SerializedName("ftime")
    public long createTime;

    public CollectByOthersBean() {
    }

    public CollectByOthersBean(Parcel in) {
        itemId = in.readString();
        picUrl = in.readString();
        picWidth = in.readInt();
        picHeight = in.readInt();
        userId = in.readString();
        nickName = in.readString();
        avatarUrl = in.readString();
        createTime = in.readLong();
    }

    public static final Parcelable.Creator<CollectByOthersBean> CREATOR = new Parcelable.Creator<CollectByOthersBean>() {
        @Override
        public CollectByOthersBean createFromParcel(Parcel in) {
            return new CollectByOthersBean(in);
        }

        @Override
        public CollectByOthersBean[] newArray(int size) {
            return new CollectByOthersBean[size];
        }
    };

    /**
     * 0: no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(itemId);
        out.writeString(picUrl);
        out.writeInt(picWidth);
        out.writeInt(picHeight);
        out.writeString(userId);
        out.writeString(nickName);
        out.writeString(avatarUrl);
        out.writeLong(createTime);
    }
}
