/*
 * Holds a page of group application statuses: a group id, a list of ApplyGroupStatusDataBean
 * entries, a has-more flag and a title. Gson fills it from JSON, or the Parcel constructor
 * rebuilds it in the order id, list, flag, title.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroupApplyDataBean implements Parcelable, ICursorCreator {

	@SerializedName("id")
	private String groupId;
	@SerializedName("data")
	private ArrayList<ApplyGroupStatusDataBean> data;
	@SerializedName("has_more")
	private int hasMore;
	@SerializedName("title")
	private String title;

	static {
		new GroupApplyDataBean();
	}

	public GroupApplyDataBean() {

	}

	public GroupApplyDataBean(Parcel inParcel) {
		groupId = inParcel.readString();
		// Passing ApplyGroupStatusDataBean's class loader lets the list elements be rebuilt as
		// that type.
		data = inParcel.readArrayList(ApplyGroupStatusDataBean.class.getClassLoader());
		hasMore = inParcel.readInt();
		title = inParcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		// Omits hasMore.
		return groupId + " " + data + " " + title + " ";
	}

	public static final Parcelable.Creator<GroupApplyDataBean> CREATOR = new GroupApplyDataBeanCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(groupId);
		dest.writeList(data);
		dest.writeInt(hasMore);
		dest.writeString(title);
	}

	@Override
	public final Object fromCursor(Cursor cursor) {
		// Ignores the cursor and returns a bean with null fields and a zero flag.
		return new GroupApplyDataBean();
	}
}
