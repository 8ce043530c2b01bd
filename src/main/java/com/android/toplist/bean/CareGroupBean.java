package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

/**
 * Holds a string id, an int type and two long counts from JSON. It copies all four through a
 * Parcel as string, int, long, long, and both the reader and the writer keep that order.
 */
public class CareGroupBean implements Parcelable, ICursorCreator {
	static {
		new CareGroupBean();
	}
	
	@SerializedName("care_id")
	private String careId;
	
	@SerializedName("care_type")
	public int careType;
	
	@SerializedName("care_count")
	private long careCount;
	
	@SerializedName("group_care_count")
	public long groupCareCount;
	
	public CareGroupBean(){
		
	}
	
	/**
	 * careType is written as an int (4 bytes) and the counts as longs (8 bytes). Each read must
	 * use the matching width, or the values after it come out shifted.
	 */
	public CareGroupBean(Parcel src){
		careId = src.readString();
		careType = src.readInt();
		careCount = src.readLong();
		groupCareCount = src.readLong();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString(){
		// Only the id and the type appear, for example "7 1 ". Neither count is printed.
		return (careId +" "+ careType +" ");
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(careId);
		dest.writeInt(careType);
		dest.writeLong(careCount);
		dest.writeLong(groupCareCount);
	}
	
	@Override
	public final Object fromCursor(Cursor cur) {
		return null;
	}

	public static final Parcelable.Creator<CareGroupBean> CREATOR = 
			new CareGroupBeanCreator();

}
