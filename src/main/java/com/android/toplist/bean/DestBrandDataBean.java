/*
 * Holds a string id, a name and a long shareCount from JSON, and copies all three through a Parcel
 * as string, string, long.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class DestBrandDataBean implements Parcelable, ICursorCreator {
	static {
		new DestBrandDataBean();
	}

	@SerializedName("id")
    public String id;
	
	@SerializedName("name")
    public String name;
	
	@SerializedName("share_count")
    public long shareCount;
	
	public DestBrandDataBean(){
		
	}
	
	/**
	 * shareCount is read last with readLong, matching writeToParcel's final writeLong.
	 */
	public DestBrandDataBean(Parcel src){
		id = src.readString();
		name = src.readString();
		shareCount = src.readLong();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString(){
		// Prints only the id and name, for example "4 north ". shareCount is left out even though
		// it is parcelled.
		return (id +" "+ name+" ");
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeLong(shareCount);
	}

	@Override
	public final Object fromCursor(Cursor cur) {
		DestBrandDataBean bean = new DestBrandDataBean();
		
		return bean;
	}
	
	public static final Parcelable.Creator<DestBrandDataBean> CREATOR = 
			new DestBrandDataBeanCreator();

}
