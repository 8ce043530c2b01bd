/*
 * Holds three long values from JSON (user_favor_count, item_favor_count and action) and copies
 * them through a Parcel in that order.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class CollectNumBean implements Parcelable, ICursorCreator {
	static {
		new CollectNumBean();
	}

	@SerializedName("user_favor_count")
	public long userFavorCount;
	
	@SerializedName("item_favor_count")
	public long itemFavorCount;
	
	@SerializedName("action")
	public long action;
	
	public CollectNumBean(){
		
	}
	
	/**
	 * All three slots are longs, so a swap between them would not fail. It would only exchange
	 * values, which makes keeping the order here and in writeToParcel important.
	 */
	public CollectNumBean(Parcel src){
		userFavorCount = src.readLong();
		itemFavorCount = src.readLong();
		action = src.readLong();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString(){
		// Prints the three numbers with spaces, so counts 3 and 10 with action 1 give "3 10 1 ".
		return (userFavorCount +" "+ itemFavorCount +" "+ action+" ");
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(userFavorCount);
		dest.writeLong(itemFavorCount);
		dest.writeLong(action);
	}
	
	@Override
	public final Object fromCursor(Cursor cur) {
		return null;
	}

	public static final Parcelable.Creator<CollectNumBean> CREATOR = 
			new CollectNumBeanCreator();

}
