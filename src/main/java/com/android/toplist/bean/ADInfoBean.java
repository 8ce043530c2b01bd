/*
 * Holds seven string fields that Gson fills from JSON through the @SerializedName keys, and lets
 * the object travel inside a Parcel. writeToParcel and the Parcel constructor form a pair that
 * must handle the fields in one fixed order: id, title, pic, link, type, code, userAvatar. That
 * order is not the order the fields are declared in.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class ADInfoBean implements Parcelable, ICursorCreator {
	static {
		new ADInfoBean();
	}

	@SerializedName("id")
	private String id;

	@SerializedName("user_avatar")
	public String userAvatar;
	
	@SerializedName("title")
	public String title;
	
	@SerializedName("type")
	private String type;

	@SerializedName("code")
	public String code;
	
	@SerializedName("link")
	public String link;
	
	@SerializedName("pic")
	public String pic;
	
	
	
	public ADInfoBean(){
		
	}
	
	/**
	 * A Parcel has no field tags, so each read must follow writeToParcel's sequence exactly.
	 * Moving one line here or there shifts every later value into the wrong field.
	 */
	public ADInfoBean(Parcel src){
		id = src.readString();
		title = src.readString();
		pic = src.readString();
		link = src.readString();
		type = src.readString();
		code = src.readString();
		userAvatar = src.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString(){
		return (id +" "+ title +" "+ pic +" ");
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(title);
		dest.writeString(pic);
		dest.writeString(link);
		dest.writeString(type);
		dest.writeString(code);
		dest.writeString(userAvatar);
	}
	
	@Override
	public final Object fromCursor(Cursor cur) {
		return null;
	}

	/**
	 * Android finds the unparceling factory through a static field with exactly the name CREATOR,
	 * so renaming this field stops the type from being read back out of a Parcel.
	 */
	public static final Parcelable.Creator<ADInfoBean> CREATOR = 
			new ADInfoBeanCreator();

}
