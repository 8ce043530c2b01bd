/*
 * Maps a JSON object with an id, name, numeric apply_status and its text form onto fields, and
 * carries them through a Parcel. The Parcel constructor and writeToParcel alternate long and
 * string in the same order: id, name, applyStatus, applyStatusTxt.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class ApplyGroupStatusDataBean implements Parcelable, ICursorCreator {
	static {
		new ApplyGroupStatusDataBean();
	}

	@SerializedName("id")
	private long id;
	
	@SerializedName("name")
	private String name;
	
	@SerializedName("apply_status")
	private long applyStatus;
	
	@SerializedName("apply_status_txt")
	private String applyStatusTxt;
	
	public ApplyGroupStatusDataBean(){
		
	}
	
	/**
	 * The read calls must match the writer's types as well as its order. Reading a long slot with
	 * readString, or the reverse, breaks every value after it.
	 */
	public ApplyGroupStatusDataBean(Parcel src){
		id = src.readLong();
		name = src.readString();
		applyStatus = src.readLong();
		applyStatusTxt = src.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString(){
		// Prints only the numeric status plus a trailing space, so a status of 2 gives "2 ".
		return (applyStatus+" ");
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(name);
		dest.writeLong(applyStatus);
		dest.writeString(applyStatusTxt);
	}
	
	@Override
	public final Object fromCursor(Cursor cur) {
		return null;
	}

	public static final Parcelable.Creator<ApplyGroupStatusDataBean> CREATOR = 
			new ApplyGroupStatusDataBeanCreator();

}
