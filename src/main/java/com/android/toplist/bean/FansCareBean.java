package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

/**
 * Holds nine fields from JSON, mostly strings with an int careType in the seventh-to-last place.
 * All nine are copied through a Parcel in declaration order, including the private fields that
 * Gson sets by reflection.
 */
public class FansCareBean implements Parcelable, ICursorCreator {
	static {
		new FansCareBean();
	}

	@SerializedName("id")
	private String id;
	
	@SerializedName("user_id")
	public String userId;
	
	@SerializedName("user_name")
	public String userName;
	
	@SerializedName("user_avatar")
	public String userAvatar;
	
	@SerializedName("detail")
	public String detail;
	
	@SerializedName("is_v")
	private String isV;
	
	@SerializedName("v_type")
	private String vType;
	
	@SerializedName("care_type")
	public int careType;
	
	@SerializedName("ctime")
	private String createTime;
	
	public FansCareBean(){
		
	}
	
	/**
	 * Reads eight strings and one int, with careType read by readInt between vType and createTime.
	 * Any change to the field list must be made at the same position in writeToParcel.
	 */
	public FansCareBean(Parcel src){
		id = src.readString();
		userId = src.readString();
		userName = src.readString();
		userAvatar = src.readString();
		detail = src.readString();
		isV = src.readString();
		vType = src.readString();
		careType = src.readInt();
		createTime = src.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString(){
		// Prints only userId, userName and userAvatar with spaces. The other six fields do not
		// appear.
		return (userId +" "+ userName +" "+ userAvatar +" ");
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(userId);
		dest.writeString(userName);
		dest.writeString(userAvatar);
		dest.writeString(detail);
		dest.writeString(isV);
		dest.writeString(vType);
		// careType is the single int in the sequence. Writing it as a long here would shift
		// createTime on the reading side.
		dest.writeInt(careType);
		dest.writeString(createTime);
	}
	
	@Override
	public final Object fromCursor(Cursor cur) {
		return null;
	}

	public static final Parcelable.Creator<FansCareBean> CREATOR = 
			new FansCareBeanCreator();

}
