/*
 * Fills one record in two ways. Gson sets it from JSON keys such as dest_id and favor_count, and
 * fromCursor builds it from a database row whose column names differ (name, pic_url, detail,
 * sort_order, c_on). It carries four strings, three longs and a final string through a Parcel in
 * declaration order. Among the beans shown, this is the only fromCursor that copies columns into a
 * new bean.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class DestDataBean implements Parcelable, ICursorCreator {
	/**
	 * One shared default instance with null strings and zero counts. Its fields are public and
	 * mutable, so a change made through any reference is seen by every user of EMPTY.
	 */
	public static final DestDataBean EMPTY = new DestDataBean();
	
	@SerializedName("dest_id")
	public String destId;
	
	@SerializedName("dest_name")
	public String destName;
	
	@SerializedName("dest_pic")
	public String destPic;
	
	@SerializedName("dest_detail")
	public String destDetail;
	
	@SerializedName("SORT_ORDER")
	public long sortOrder;
	
	@SerializedName("favor_count")
	public long favorCount;
	
	@SerializedName("comment_count")
	public long commentCount;
	
	@SerializedName("C_ON")
	public String cOn;
	
	public DestDataBean(){
		
	}
	
	/**
	 * The order is four strings, three longs, then cOn, exactly as writeToParcel writes them.
	 */
	public DestDataBean(Parcel src){
		destId = src.readString();
		destName = src.readString();
		destPic = src.readString();
		destDetail = src.readString();
		sortOrder = src.readLong();
		favorCount = src.readLong();
		commentCount = src.readLong();
		cOn = src.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString(){
		// Joins all eight values with spaces and a trailing space. Null strings print as "null"
		// and unset counts as 0.
		return (destId +" "+ destName +" "+ destPic+" "+destDetail+" "+
				sortOrder+" "+favorCount+" "+commentCount+" "+cOn+" ");
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(destId);
		dest.writeString(destName);
		dest.writeString(destPic);
		dest.writeString(destDetail);
		dest.writeLong(sortOrder);
		dest.writeLong(favorCount);
		dest.writeLong(commentCount);
		dest.writeString(cOn);
	}
	
	@Override
	public final Object fromCursor(Cursor cur) {
		// The cursor must already be positioned on a row. The method reads that row and does not
		// move the cursor.
		DestDataBean bean = new DestDataBean();
		// Each value is looked up by column name. getColumnIndex returns -1 when the projection
		// lacks a column, so the query must include all eight names used here.
		bean.destId = cur.getString(cur.getColumnIndex("dest_id"));
		// The cursor column is "name", while JSON uses "dest_name". Each path has its own key for
		// the same field.
		bean.destName = cur.getString(cur.getColumnIndex("name"));
		bean.destPic = cur.getString(cur.getColumnIndex("pic_url"));
		bean.destDetail = cur.getString(cur.getColumnIndex("detail"));
		bean.sortOrder = cur.getLong(cur.getColumnIndex("sort_order"));
		bean.favorCount = cur.getLong(cur.getColumnIndex("favor_count"));
		bean.commentCount = cur.getLong(cur.getColumnIndex("comment_count"));
		bean.cOn = cur.getString(cur.getColumnIndex("c_on"));
		return bean;
	}

	public static final Parcelable.Creator<DestDataBean> CREATOR = 
			new DestDataBeanCreator();

}
