/*
 * Carries a user's favor record: id, avatar, verification flag, favor time, name and care type.
 * Gson fills it from JSON by the serialized names, or the Parcel constructor rebuilds it.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class FavorUsersDataBean implements Parcelable, ICursorCreator {

	@SerializedName("user_id")
	public String userId;
	@SerializedName("user_avatar")
	public String userAvatar;
	@SerializedName("is_v")
	private int isV;
	@SerializedName("ftime")
	public long favorTime;
	@SerializedName("user_name")
	public String userName;
	@SerializedName("care_type")
	public int careType;

	public FavorUsersDataBean() {
	}

	/**
	 * Reads the six fields in the order writeToParcel writes them, so the two must change together
	 * or later fields get the wrong values.
	 */
	public FavorUsersDataBean(Parcel source) {
		userId = source.readString();
		userAvatar = source.readString();
		isV = source.readInt();
		favorTime = source.readLong();
		userName = source.readString();
		careType = source.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		// Leaves out isV, userName and careType.
		return userId + " " + userAvatar + " " + favorTime + " ";
	}

	public static final Parcelable.Creator<FavorUsersDataBean> CREATOR = new FavorUsersDataBeanCreator();

	static {
		new FavorUsersDataBean();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(userId);
		dest.writeString(userAvatar);
		dest.writeInt(isV);
		dest.writeLong(favorTime);
		dest.writeString(userName);
		dest.writeInt(careType);
	}

	@Override
	public final Object fromCursor(Cursor cursor) {
		// Reads no columns, so the returned bean has null strings and zero numbers.
		FavorUsersDataBean bean = new FavorUsersDataBean();

		return bean;
	}
}
