/*
 * Describes one group: id, name, picture link, count, detail text, care type, care count,
 * moderators and page link. Gson fills it from JSON, and writeToParcel and the Parcel constructor
 * move the same nine fields in one order. GroupNormalDataBean reads lists of this type back with
 * its class loader.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroupDetailDataBean implements Parcelable, ICursorCreator {
	@SerializedName("id")
	public String groupId;
	@SerializedName("name")
	public String name;
	@SerializedName("pic_url")
	public String picUrl;
	@SerializedName("count")
	public long count;
	@SerializedName("detail")
	public String detail;
	@SerializedName("care_type")
	public int careType;
	@SerializedName("care_count")
	public long careCount;
	/**
	 * Starts as an empty list. Because the class has a no-argument constructor, Gson keeps this
	 * empty list when the JSON has no moderators key.
	 */
	@SerializedName("moderators")
	public ArrayList<ModeratorsBean> moderators = new ArrayList<ModeratorsBean>();
	@SerializedName("page_url")
	public String pageUrl;

	static {
		new GroupDetailDataBean();
	}

	public GroupDetailDataBean() {
	}

	public GroupDetailDataBean(Parcel inParcel) {
		groupId = inParcel.readString();
		name = inParcel.readString();
		picUrl = inParcel.readString();
		count = inParcel.readLong();
		detail = inParcel.readString();
		careType = inParcel.readInt();
		careCount = inParcel.readLong();
		// Replaces the initial list with the one read back, rebuilding the elements with
		// ModeratorsBean's class loader.
		moderators = inParcel.readArrayList(ModeratorsBean.class
				.getClassLoader());
		pageUrl = inParcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		return groupId + " " + name + " " + count + " ";
	}

	public static final Parcelable.Creator<GroupDetailDataBean> CREATOR = new GroupDetailDataBeanCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(groupId);
		dest.writeString(name);
		dest.writeString(picUrl);
		dest.writeLong(count);
		dest.writeString(detail);
		dest.writeInt(careType);
		dest.writeLong(careCount);
		dest.writeList(moderators);
		dest.writeString(pageUrl);
	}

	@Override
	public final Object fromCursor(Cursor cursor) {
		// Returns an empty bean without reading the cursor.
		return new GroupDetailDataBean();
	}
}
