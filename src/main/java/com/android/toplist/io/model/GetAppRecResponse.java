/*
 * Holds a recommended-app list from the JSON key "recinfo" plus an error number, and passes
 * between Android components as a Parcelable: writeToParcel writes the list then the int, and the
 * Parcel constructor reads them back in that same order.
 */
package com.android.toplist.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.bean.RecAppBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetAppRecResponse implements Parcelable {
	@SerializedName("recinfo")
	public ArrayList<RecAppBean> recAppInfo;
	
	/**
	 * With no annotation, Gson fills this from a key named exactly "errno".
	 */
	public int errno;
	
	public GetAppRecResponse() {}
	
	public GetAppRecResponse(Parcel in) {
		recAppInfo = in.readArrayList(RecAppBean.class.getClassLoader());
		errno = in.readInt();
	}
	
	public static final Parcelable.Creator<GetAppRecResponse> CREATOR = new Parcelable.Creator<GetAppRecResponse>() {
	    @Override
	    public GetAppRecResponse createFromParcel(Parcel in) {
	        return new GetAppRecResponse(in);
	    }
	    
	    @Override
	    public GetAppRecResponse[] newArray(int size) {
	        return new GetAppRecResponse[size];
	    }
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(recAppInfo);
		dest.writeInt(errno);
	}
}
