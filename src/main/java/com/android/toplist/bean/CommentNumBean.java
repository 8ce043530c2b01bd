/*
 * Wraps one long count, read from the JSON key comment_count, and copies it through a Parcel as a
 * single long.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class CommentNumBean implements Parcelable, ICursorCreator {
	static {
		new CommentNumBean();
	}

	@SerializedName("comment_count")
	private long commentCount;
	
	public CommentNumBean(){
		
	}
	
	public CommentNumBean(Parcel src){
		commentCount = src.readLong();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString(){
		// Concatenating with "" converts the long to decimal text, for example 7 becomes "7", with
		// no trailing space.
		return ("" + commentCount);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(commentCount);
	}
	
	@Override
	public final Object fromCursor(Cursor cur) {
		return null;
	}

	public static final Parcelable.Creator<CommentNumBean> CREATOR = 
			new CommentNumBeanCreator();

}
