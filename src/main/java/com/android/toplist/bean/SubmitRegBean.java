/*
 * Holds the user record returned in a registration response, which Gson fills from the JSON keys
 * named in the SerializedName annotations; the record passes between Android components as a
 * Parcelable. Seven string fields come first, then four long counters, then the info_complete
 * string, the nick_is_set long and the desc string. The Parcel constructor and writeToParcel
 * follow that same fourteen-field sequence, and reading any field out of step, such as a long
 * where a string was written, misaligns every field after it.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

/*"data":{{
    "uid":"用户id",
    "token":"临时用户TOKEN",
    "user_name":"用户名",
    "gender":"m",
    "country_code":"+86"
    "cell":"手机号码",
    "user_avatar":"头像地址",
    "share_count":"分享的数量",
    "care_count":"关注的人数",
    "fans_count":"被关注数",
    "favor_count":"喜欢数",
    "info_complete":"Y",
    "nick_is_set":"未设置为1",
    "desc":""
    }
}*/
public class SubmitRegBean implements Parcelable, ICursorCreator {
    @SerializedName("uid")
    public String uid;
    @SerializedName("token")
    public String token;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("gender")
    public String gender;
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("cell")
    public String cell;
    @SerializedName("user_avatar")
    public String userAvatar;
    /**
     * The counters are stored as longs and parcelled with writeLong and readLong, unlike the
     * string fields around them.
     */
    @SerializedName("share_count")
    private long shareCount;
    @SerializedName("care_count")
    private long careCount;
    @SerializedName("fans_count")
    private long fansCount;
    @SerializedName("favor_count")
    public long favorCount;
    @SerializedName("info_complete")
    private String infoComplete;
    /**
     * This value is stored as a long, so it goes through readLong and writeLong, placed between
     * infoComplete and description.
     */
    @SerializedName("nick_is_set")
    public long nickIsSet;
    @SerializedName("desc")
    private String description;

    @Override
    public final Object fromCursor(Cursor cursor) {
        return null;
    }

    public static final Creator<SubmitRegBean> CREATOR = new SubmitRegBeanCreator();

    // Instantiated once when the class is loaded
    static {
        new SubmitRegBean();
    }

    public SubmitRegBean() {
        super();
    }

    public SubmitRegBean(Parcel in) {
        uid = in.readString();
        token = in.readString();
        userName = in.readString();
        gender = in.readString();
        countryCode = in.readString();
        cell = in.readString();
        userAvatar = in.readString();
        shareCount = in.readLong();
        careCount = in.readLong();
        fansCount = in.readLong();
        favorCount = in.readLong();
        infoComplete = in.readString();
        nickIsSet = in.readLong();
        description = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Prints only uid, token and favorCount, each followed by a space, so uid 7, token abc and
        // favorCount 3 give "7 abc 3 ".
        StringBuilder delbean = new StringBuilder();
        delbean.append(uid).append(" ");
        delbean.append(token).append(" ");
        delbean.append(favorCount).append(" ");
        return delbean.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeString(uid);
        dest.writeString(token);
        dest.writeString(userName);
        dest.writeString(gender);
        dest.writeString(countryCode);
        dest.writeString(cell);
        dest.writeString(userAvatar);
        dest.writeLong(shareCount);
        dest.writeLong(careCount);
        dest.writeLong(fansCount);
        dest.writeLong(favorCount);
        dest.writeString(infoComplete);
        dest.writeLong(nickIsSet);
        dest.writeString(description);
    }

}
