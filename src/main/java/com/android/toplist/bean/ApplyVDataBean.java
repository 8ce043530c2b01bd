/*
 * Carries six JSON fields, two longs and four strings, and copies them through a Parcel. The
 * parcel sequence is id, detail, applyStatus, applyResult, applyStatusTxt, desc. Here applyResult
 * comes before applyStatusTxt, although the fields are declared the other way round.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class ApplyVDataBean implements Parcelable, ICursorCreator {
	static {
		new ApplyVDataBean();
	}

	@SerializedName("id")
	private long id;
	
	@SerializedName("detail")
	private String detail;
	
	@SerializedName("apply_status")
	public long applyStatus;
	
	@SerializedName("apply_status_txt")
	public String applyStatusTxt;
	
	@SerializedName("apply_result")
	public String applyResult;
	
	@SerializedName("desc")
	public String desc;
	
	public ApplyVDataBean(){
		
	}
	
	/**
	 * The order follows writeToParcel, not the field declarations. Swapping applyResult and
	 * applyStatusTxt on only one side would silently exchange those two texts.
	 */
	public ApplyVDataBean(Parcel src){
		id = src.readLong();
		detail = src.readString();
		applyStatus = src.readLong();
		applyResult = src.readString();
		applyStatusTxt = src.readString();
		desc = src.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString(){
		// Prints just the numeric status and a space, for example 3 becomes "3 ".
		return (applyStatus+" ");
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(detail);
		dest.writeLong(applyStatus);
		dest.writeString(applyResult);
		dest.writeString(applyStatusTxt);
		dest.writeString(desc);
	}
	
	@Override
	public final Object fromCursor(Cursor cur) {
		return null;
	}

	public static final Parcelable.Creator<ApplyVDataBean> CREATOR = 
			new ApplyVDataBeanCreator();

}
