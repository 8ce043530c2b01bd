/*
 * Response holder adding four strings to the inherited status fields; only those four strings go
 * through a Parcel, written and read in one fixed order.
 */
package com.android.toplist.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 分享微博返回的response
 */
public class PostWeiboResponse extends BaseResponse implements Parcelable {
	
	/** id */
	@SerializedName("id")
	public String id;
	
	/** request */
	@SerializedName("request")
	public String request;
	
	/** error_code */
	@SerializedName("error_code")
	public String error_code;
	
	/** error */
	@SerializedName("error")
	public String error;

	public PostWeiboResponse () {}
	
	/**
	 * Reads id, request, error_code, error in writeToParcel's order; changing the order on either
	 * side shifts every field.
	 */
	public PostWeiboResponse (Parcel in) {
		this.id = in.readString();
		this.request = in.readString();
		this.error_code = in.readString();
		this.error = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Prints the request text, or "null" if absent.
	 */
	@Override
	public String toString() {		
		return String.valueOf(request);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(id);
		out.writeString(request);
		out.writeString(error_code);
		out.writeString(error);
	}
	
}
