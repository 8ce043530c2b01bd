/*
 * Maps the short JSON keys ver, url and log onto version, url and changeLog. It copies the three
 * strings through a Parcel in that order.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class ClientUpdateInfo implements Parcelable, ICursorCreator {
	static {
		new ClientUpdateInfo();
	}

	@SerializedName("ver")
	public String version;
	
	@SerializedName("url")
	public String url;
	
	@SerializedName("log")
	public String changeLog;
	
	public ClientUpdateInfo(){
		
	}
	
	/**
	 * The read order version, url, changeLog must match writeToParcel. The Parcel holds the values
	 * without their names.
	 */
	public ClientUpdateInfo(Parcel src){
		version = src.readString();
		url = src.readString();
		changeLog = src.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString(){
		// Joins the three strings with spaces plus a trailing space. A null field prints as
		// "null".
		return (version +" "+ url +" "+ changeLog +" ");
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(version);
		dest.writeString(url);
		dest.writeString(changeLog);
	}
	
	@Override
	public final Object fromCursor(Cursor cur) {
		return null;
	}

	public static final Parcelable.Creator<ClientUpdateInfo> CREATOR = 
			new ClientUpdateInfoCreator();

}
