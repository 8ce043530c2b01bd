/*
 * Pairs a string id with an int type. Gson fills the pair from JSON and it is copied through a
 * Parcel as string, then int.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class CareTypeBean implements Parcelable, ICursorCreator {
	static {
		new CareTypeBean();
	}
	
	@SerializedName("care_id")
	public String careId;
	
	@SerializedName("care_type")
	public int careType;
	
	public CareTypeBean(){
		
	}
	
	/**
	 * The string must be read before the int, in the same order writeToParcel writes them.
	 */
	public CareTypeBean(Parcel src){
		careId = src.readString();
		careType = src.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString(){
		// Joins the two values with spaces, for example "12 2 ".
		return (careId +" "+ careType +" ");
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(careId);
		dest.writeInt(careType);
	}
	
	@Override
	public final Object fromCursor(Cursor cur) {
		return null;
	}

	public static final Parcelable.Creator<CareTypeBean> CREATOR = 
			new CareTypeBeanCreator();

}
