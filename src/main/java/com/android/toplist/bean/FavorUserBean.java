/*
 * Holds one user who favored an item, as an id and avatar link. Gson fills it from JSON, the
 * Parcel constructor rebuilds it, or fromCursor builds it from a local row. ItemDataBean hands
 * EMPTY to a BeanCursor when it loads an item's favoring users.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class FavorUserBean implements Parcelable, ICursorCreator {

	@SerializedName("user_id")
	public String userId;

	@SerializedName("user_avatar")
	public String avatarUrl;

	public static final Parcelable.Creator<FavorUserBean> CREATOR = new FavorUserBeanCreator();

	public static final FavorUserBean EMPTY = new FavorUserBean();

	public FavorUserBean() {

	}

	/**
	 * Reads the two strings in the order writeToParcel writes them; changing one side alone shifts
	 * every field read after it.
	 */
	public FavorUserBean(Parcel source) {
		userId = source.readString();
		avatarUrl = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		return userId + " " + avatarUrl + " ";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(userId);
		dest.writeString(avatarUrl);
	}

	@Override
	public final Object fromCursor(Cursor cursor) {
		FavorUserBean bean = new FavorUserBean();

		bean.userId = cursor.getString(cursor.getColumnIndex("user_id"));
		// The local column is avatar_url, not the user_avatar key used for JSON.
		bean.avatarUrl = cursor.getString(cursor.getColumnIndex("avatar_url"));

		return bean;
	}

}
