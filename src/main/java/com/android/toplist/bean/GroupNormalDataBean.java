/*
 * Wraps a page of groups: an id, a list of GroupDetailDataBean, a has-more flag and a title. Gson
 * fills it from JSON, or it moves between components as a Parcel.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroupNormalDataBean implements Parcelable, ICursorCreator {
	@SerializedName("id")
	private String id;
	@SerializedName("data")
	public ArrayList<GroupDetailDataBean> data;
	@SerializedName("has_more")
	public int hasMore;
	@SerializedName("title")
	public String title;

	static {
		new GroupNormalDataBean();
	}

	public GroupNormalDataBean() {
	}

	public GroupNormalDataBean(Parcel inParcel) {
		id = inParcel.readString();
		// Uses GroupDetailDataBean's class loader so each list element written by writeList comes
		// back as that type.
		data = inParcel.readArrayList(GroupDetailDataBean.class
				.getClassLoader());
		hasMore = inParcel.readInt();
		title = inParcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		return id + " " + data + " " + title + " ";
	}

	public static final Parcelable.Creator<GroupNormalDataBean> CREATOR = new GroupNormalDataBeanCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeList(data);
		dest.writeInt(hasMore);
		dest.writeString(title);
	}

	@Override
	public final Object fromCursor(Cursor cursor) {
		// Reads nothing from the cursor; the bean returned has null fields.
		return new GroupNormalDataBean();
	}
}
