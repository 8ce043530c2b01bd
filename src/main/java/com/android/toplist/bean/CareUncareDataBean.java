/*
 * Holds a long count and a list of CareTypeBean items parsed by Gson. Both go into a Parcel, first
 * the count, then the list through writeList/readArrayList.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CareUncareDataBean implements Parcelable, ICursorCreator {
	static {
		new CareUncareDataBean();
	}

	@SerializedName("care_count")
	public long careCount;
	
	@SerializedName("care_types")
	public ArrayList<CareTypeBean> careTypes;
	
	public CareUncareDataBean(){
		
	}
	
	/**
	 * The count comes first because writeToParcel writes it first. The list that follows is
	 * rebuilt element by element from the type information writeList stores.
	 */
	public CareUncareDataBean(Parcel src){
		careCount = src.readLong();
		careTypes = src.readArrayList(CareUncareDataBean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString(){
		return (careCount+" ");
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(careCount);
		// A null list is written as a length of -1 and comes back as null rather than as an empty
		// list.
		dest.writeList(careTypes);
	}
	
	@Override
	public final Object fromCursor(Cursor cur) {
		return null;
	}

	public static final Parcelable.Creator<CareUncareDataBean> CREATOR = 
			new CareUncareDataBeanCreator();

}
