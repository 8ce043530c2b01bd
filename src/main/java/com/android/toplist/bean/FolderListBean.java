/*
 * Holds a key, a title and a list of content strings, filled by Gson from JSON and passed between
 * components as a Parcelable.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FolderListBean implements Parcelable, ICursorCreator {
	@SerializedName("key")
	private String key;
	@SerializedName("title")
	private String title;
	@SerializedName("content")
	private ArrayList<String> content;

	/**
	 * This is the only constructor, so instances come from Gson or a Parcel; it reads key, title
	 * and list in the order writeToParcel writes them.
	 */
	public FolderListBean(Parcel inParcel) {
		key = inParcel.readString();
		title = inParcel.readString();
		content = inParcel.readArrayList(FolderListBean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		return key + " " + title + " " + content + " ";
	}

	public static final Parcelable.Creator<FolderListBean> CREATOR = new FolderListBeanCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(key);
		dest.writeString(title);
		dest.writeList(content);
	}

	@Override
	public final Object fromCursor(Cursor cursor) {
		// Returns null, so no bean is built from a cursor row.
		return null;
	}
}
