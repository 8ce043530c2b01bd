/*
 * Holds seven string fields and an int nextCid that Gson fills from JSON. The Parcel constructor
 * and writeToParcel copy them in declaration order, with the int last. hits is kept as a string,
 * so any numeric use must parse it.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class CategoryDescBean implements Parcelable, ICursorCreator {
	static {
		new CategoryDescBean();
	}

	@SerializedName("id")
	private String id;
	
	@SerializedName("title")
	public String title;
	
	@SerializedName("author_uid")
	public String authorUid;
	
	@SerializedName("author_name")
	public String authorName;
	
	@SerializedName("author_avatar")
	public String authorAvatar;
	
	@SerializedName("detail")
	public String detail;
	
	@SerializedName("hits")
	public String hits;
	
	@SerializedName("next_cid")
	public int nextCid;
	
	public CategoryDescBean(){
		
	}
	
	/**
	 * Seven readString calls come before the single readInt, matching writeToParcel. Inserting a
	 * new field anywhere but the same spot on both sides misaligns everything after it.
	 */
	public CategoryDescBean(Parcel src){
		id = src.readString();
		title = src.readString();
		authorUid = src.readString();
		authorName = src.readString();
		authorAvatar = src.readString();
		detail = src.readString();
		hits = src.readString();
		nextCid = src.readInt();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString(){
		// Joins all eight values with single spaces and no trailing space. A missing string shows
		// up as "null", for example "5 null ... 0".
		return (id +" "+ title +" "+ authorUid+" "+authorName+
				" "+authorAvatar+" "+detail+" "+hits+" "+nextCid);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(title);
		dest.writeString(authorUid);
		dest.writeString(authorName);
		dest.writeString(authorAvatar);
		dest.writeString(detail);
		dest.writeString(hits);
		// nextCid is written last as an int, and the constructor reads it last with readInt.
		dest.writeInt(nextCid);
	}
	
	@Override
	public final Object fromCursor(Cursor cur) {
		return null;
	}

	public static final Parcelable.Creator<CategoryDescBean> CREATOR = 
			new CategoryDescBeanCreator();

}
