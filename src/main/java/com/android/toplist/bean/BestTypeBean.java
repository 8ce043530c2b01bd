/*
 * Gson fills id, name and picUrl from JSON, and those three strings are the only values copied
 * through a Parcel.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class BestTypeBean implements Parcelable, ICursorCreator {
	static {
		new BestTypeBean();
	}

	@SerializedName("id")
	public String id;
	
	@SerializedName("name")
	private String name;
	
	@SerializedName("pic_url")
	public String picUrl;
	
	public int position;
	
	public BestTypeBean(){
		
	}
	
	/**
	 * Reads the three strings in the order writeToParcel writes them: id, name, picUrl.
	 */
	public BestTypeBean(Parcel src){
		id = src.readString();
		name = src.readString();
		picUrl = src.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString(){
		return (id +" "+ name +" "+ picUrl +" ");
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(picUrl);
	}
	
	@Override
	public final Object fromCursor(Cursor cur) {
		return null;
	}

	public static final Parcelable.Creator<BestTypeBean> CREATOR = 
			new BestTypeBeanCreator();

}
