/*
 * Gson fills an id, name, numeric apply_status and apply_result text from JSON, and the object is
 * copied through a Parcel. writeToParcel and the Parcel constructor both use the sequence long id,
 * string name, long applyStatus, string applyResult, and they must stay in step.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class ApplyItemGroupDataBean implements Parcelable, ICursorCreator {
	static {
		new ApplyItemGroupDataBean();
	}

	@SerializedName("id")
	private long id;
	
	@SerializedName("name")
	public String name;
	
	@SerializedName("apply_status")
	private long applyStatus;
	
	@SerializedName("apply_result")
	public String applyResult;
	
	public ApplyItemGroupDataBean(){
		
	}
	
	/**
	 * Mirrors writeToParcel one call at a time. Adding a field means adding it at the same
	 * position on both sides.
	 */
	public ApplyItemGroupDataBean(Parcel src){
		id = src.readLong();
		name = src.readString();
		applyStatus = src.readLong();
		applyResult = src.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString(){
		// Shows only the id with a trailing space, so id 15 prints "15 ".
		return (id+" ");
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(name);
		dest.writeLong(applyStatus);
		dest.writeString(applyResult);
	}
	
	@Override
	public final Object fromCursor(Cursor cur) {
		return null;
	}

	public static final Parcelable.Creator<ApplyItemGroupDataBean> CREATOR = 
			new ApplyItemGroupDataBeanCreator();

}
