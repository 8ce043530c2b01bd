/*
 * Holds one comment on an item: ids, text, author details, a picture with its size, a numeric
 * time, a time string, a total count and the reply target. Gson fills it from JSON by the
 * serialized names. The Parcel constructor reads all fifteen fields in the exact order
 * writeToParcel writes them, so adding a field means changing both in step.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class ItemCommentBean implements Parcelable, ICursorCreator {

	@SerializedName("comment_id")
	public String commentId;
	@SerializedName("item_id")
	public String itemId;
	@SerializedName("comment")
	public String commentText;
	@SerializedName("user_id")
	public String userId;
	@SerializedName("user_name")
	public String userName;
	@SerializedName("user_avatar")
	public String userAvatar;
	
	
	@SerializedName("item_pic")
	public String itemPic;
	@SerializedName("pic_width")
	public int picWidth;
	@SerializedName("pic_height")
	public int picHeight;
	/**
	 * Kept apart from ctime: this one is a number read from the comment_time key.
	 */
	@SerializedName("comment_time")
	public long commentTime;
	@SerializedName("ctime")
	private String ctime; // here is time string
	/**
	 * Private with no accessor in this class, so it travels only through JSON and Parcels.
	 */
	@SerializedName("total_count")
	private long totalCount;

	@SerializedName("reply_to")
	public String replyTo;
	@SerializedName("reply_to_user_id")
	public String replyToUserId;
	@SerializedName("reply_to_user")
	public String replyToUser;

	public ItemCommentBean() {
	}

	/**
	 * A string, int or long read here that does not match the type written at the same position in
	 * writeToParcel would put the wrong data into every later field.
	 */
	public ItemCommentBean(Parcel inParcel) {
		commentId = inParcel.readString();
		itemId= inParcel.readString();
		commentText = inParcel.readString();
		userId = inParcel.readString();
		userName = inParcel.readString();
		userAvatar = inParcel.readString();
		itemPic = inParcel.readString();
		picWidth = inParcel.readInt();
		picHeight = inParcel.readInt();
		commentTime = inParcel.readLong();
		ctime = inParcel.readString();
		totalCount = inParcel.readLong();
		replyTo = inParcel.readString();
		replyToUserId = inParcel.readString();
		replyToUser = inParcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		// Shows only the comment id, the text and the author id.
		return commentId + " " + commentText + " " + userId + " ";
	}

	static {
		new ItemCommentBean();
	}

	public static final Parcelable.Creator<ItemCommentBean> CREATOR = new ItemCommentBeanCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(commentId);
		dest.writeString(itemId);
		dest.writeString(commentText);
		dest.writeString(userId);
		dest.writeString(userName);
		dest.writeString(userAvatar);
		dest.writeString(itemPic);
		dest.writeInt(picWidth);
		dest.writeInt(picHeight);
		dest.writeLong(commentTime);
		dest.writeString(ctime);
		dest.writeLong(totalCount);
		dest.writeString(replyTo);
		dest.writeString(replyToUserId);
		dest.writeString(replyToUser);
		

	}

	@Override
	public final Object fromCursor(Cursor cursor) {
		
		// Returns null, so this method builds no comment from a cursor.
		return null;
	}
}
