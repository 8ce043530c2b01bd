/*
 * Holds the user profile returned after a profile update, which Gson maps from the JSON keys in
 * the SerializedName annotations; the profile passes between Android components as a Parcelable.
 * The Parcel order differs from the declaration order: userName, gender, infoComplete, four longs,
 * uid, userAvatar, description, token. The constructor and writeToParcel both follow that order,
 * and any change must be made to both in step.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

/*
{"user_name":"用户名",
        "user_avatar":"头像地址",
        "gender":1/2,
        "info_complete":1/0,
        "nick_is_set":1/0,
        "share_count":"分享的数量",
        "care_count":"关注的人数",
        "fans_count":"被关注数",
        "uid":"用户id",
        "token":"用户TOKEN",
        "desc":""
        */
public class UpdateUserInfoBean implements Parcelable, ICursorCreator {
    @SerializedName("user_name")
    public String userName;

    @SerializedName("user_avatar")
    public String userAvatar;

    @SerializedName("gender")
    public String gender;

    @SerializedName("info_complete")
    private String infoComplete;

    /**
     * The nick flag and the counters are longs and are parcelled with readLong and writeLong.
     */
    @SerializedName("nick_is_set")
    private long nickIsSet;

    @SerializedName("share_count")
    private long shareCount;

    @SerializedName("care_count")
    private long careCount;

    @SerializedName("fans_count")
    private long fansCount;

    @SerializedName("uid")
    private String uid;

    @SerializedName("desc")
    private String description;

    @SerializedName("token")
    private String token;

    @Override
    public final Object fromCursor(Cursor cursor) {
        return null;
    }

    public static final Creator<UpdateUserInfoBean> CREATOR = new UpdateUserInfoBeanCreator();

    // Instantiated once when the class is loaded
    static {
        new UpdateUserInfoBean();
    }

    public UpdateUserInfoBean() {
        super();
    }

    public UpdateUserInfoBean(Parcel in) {
        userName = in.readString();
        gender = in.readString();
        infoComplete = in.readString();
        nickIsSet = in.readLong();
        shareCount = in.readLong();
        careCount = in.readLong();
        fansCount = in.readLong();
        uid = in.readString();
        // userAvatar is read here, after uid, because writeToParcel writes it in that slot rather
        // than next to userName.
        userAvatar = in.readString();
        description = in.readString();
        token = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Prints userName, gender and infoComplete, each followed by a space.
        StringBuilder delbean = new StringBuilder();
        delbean.append(userName).append(" ");
        delbean.append(gender).append(" ");
        delbean.append(infoComplete).append(" ");
        return delbean.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        // Writes eleven values, and the constructor consumes exactly these eleven in this order,
        // so no value may be skipped or added on one side only.
        dest.writeString(userName);
        dest.writeString(gender);
        dest.writeString(infoComplete);
        dest.writeLong(nickIsSet);
        dest.writeLong(shareCount);
        dest.writeLong(careCount);
        dest.writeLong(fansCount);
        dest.writeString(uid);
        dest.writeString(userAvatar);
        dest.writeString(description);
        dest.writeString(token);

    }
}
