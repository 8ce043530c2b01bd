/*
 * Holds a key, a list name and a sync status, filled by Gson from JSON and passed as a Parcelable.
 * The Parcel constructor reads the three fields in the order writeToParcel writes them.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class ItemBean implements Parcelable, ICursorCreator {

	@SerializedName("key")
	private String key;
	@SerializedName("listname")
	private String listName;
	@SerializedName("sync_status")
	private int syncStatus;

	static {
		new ItemBean();
	}

	public ItemBean() {
	}

	public ItemBean(Parcel inParcel) {
		key = inParcel.readString();
		listName = inParcel.readString();
		syncStatus = inParcel.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		return key + " " + listName + " " + syncStatus+ " ";
	}

	public static final Parcelable.Creator<ItemBean> CREATOR = new ItemBeanCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(key);
		dest.writeString(listName);
		dest.writeInt(syncStatus);
	}

	@Override
	public final Object fromCursor(Cursor cursor) {
		// Returns null instead of a bean, so loading this type from a cursor yields nothing.
		return null;
	}
}
