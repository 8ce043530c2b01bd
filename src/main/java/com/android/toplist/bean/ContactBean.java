/*
 * Maps three JSON string keys onto qqGroup, wechat and sinaWeibo, and copies the three strings
 * through a Parcel in that order.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class ContactBean implements Parcelable, ICursorCreator {
	static {
		new ContactBean();
	}

	@SerializedName("qq_gorup")
	public String qqGroup;
	
	@SerializedName("wechat")
	public String wechat;
	
	@SerializedName("sina_weibo")
	public String sinaWeibo;
	
	public ContactBean(){
		
	}
	
	/**
	 * The read order is qqGroup, wechat, sinaWeibo, as in writeToParcel. All three are strings, so
	 * a swap would exchange values without any error.
	 */
	public ContactBean(Parcel src){
		qqGroup = src.readString();
		wechat = src.readString();
		sinaWeibo = src.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString(){
		// Joins the three values with spaces plus a trailing space.
		return (qqGroup +" "+ wechat +" "+ sinaWeibo +" ");
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(qqGroup);
		dest.writeString(wechat);
		dest.writeString(sinaWeibo);
	}
	
	@Override
	public final Object fromCursor(Cursor cur) {
		return null;
	}

	public static final Parcelable.Creator<ContactBean> CREATOR = 
			new ContactBeanCreator();

}
