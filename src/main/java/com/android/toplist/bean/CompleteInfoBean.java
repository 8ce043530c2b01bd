/*
 * Holds name, gender and pic strings plus a long nickIsSet, filled by Gson. It copies them through
 * a Parcel as three strings followed by one long.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class CompleteInfoBean implements Parcelable, ICursorCreator {
	static {
		new CompleteInfoBean();
	}

	@SerializedName("name")
	public String name;
	
	@SerializedName("gender")
	public String gender;
	
	@SerializedName("pic")
	public String pic;
	
	@SerializedName("nick_is_set")
	public long nickIsSet;
	
	public CompleteInfoBean(){
		
	}
	
	/**
	 * nickIsSet is read last with readLong, matching where writeToParcel writes it.
	 */
	public CompleteInfoBean(Parcel src){
		name = src.readString();
		gender = src.readString();
		pic = src.readString();
		nickIsSet = src.readLong();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString(){
		// Leaves out nickIsSet and prints only the three strings with spaces, for example "alex m
		// null ".
		return (name +" "+ gender +" "+ pic +" ");
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(gender);
		dest.writeString(pic);
		dest.writeLong(nickIsSet);
	}
	
	@Override
	public final Object fromCursor(Cursor cur) {
		return null;
	}

	public static final Parcelable.Creator<CompleteInfoBean> CREATOR = 
			new CompleteInfoBeanCreator();

}
