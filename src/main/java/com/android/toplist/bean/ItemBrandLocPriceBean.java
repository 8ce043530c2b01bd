/*
 * Describes a tag placed on an item: an x/y position plus type, title, id, prop id and prop type.
 * Gson fills it from JSON, the Parcel constructor rebuilds it, and fromCursor maps a local row
 * whose column names partly differ from the JSON keys. The position travels as a nested
 * Parcelable, written with writeParcelable and read with XYPositionBean's class loader.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class ItemBrandLocPriceBean implements Parcelable, ICursorCreator {

	/**
	 * Created up front so fromCursor can assign the coordinates directly; the Parcel constructor
	 * replaces it with the object read back.
	 */
	@SerializedName("pos")
	public XYPositionBean position = new XYPositionBean();
	@SerializedName("type")
	public String tagType;
	@SerializedName("title")
	public String title;
	@SerializedName("id")
	public String tagId;	
	@SerializedName("prop_id")
	public String propId;
	
	@SerializedName("propType")
	private int propType;
     
	public ItemBrandLocPriceBean() {
	}

	public ItemBrandLocPriceBean(Parcel inParcel) {
		position = inParcel.readParcelable(XYPositionBean.class
				.getClassLoader());
		tagType = inParcel.readString();
		title = inParcel.readString();
		tagId = inParcel.readString();
		propId = inParcel.readString();
		propType = inParcel.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		// Omits propId and propType.
		return position + " " + tagType + " " + title + " " + tagId + " ";
	}

	public static final ItemBrandLocPriceBean EMPTY = new ItemBrandLocPriceBean();

	public static final Parcelable.Creator<ItemBrandLocPriceBean> CREATOR = new ItemBrandLocPriceBeanCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(position, flags);
		dest.writeString(tagType);
		dest.writeString(title);
		dest.writeString(tagId);
		dest.writeString(propId);
		dest.writeInt(propType);
	}

	@Override
	public final Object fromCursor(Cursor cursor) {
		ItemBrandLocPriceBean bean = new ItemBrandLocPriceBean();

		// Writes into the position object made by the new bean's own field initializer, so no
		// other bean's position is touched.
		bean.position.xPosition = cursor.getInt(cursor.getColumnIndex("x_loc"));
		bean.position.yPosition = cursor.getInt(cursor.getColumnIndex("y_loc"));
		bean.tagType = cursor.getString(cursor.getColumnIndex("tag_type"));
		bean.title = cursor.getString(cursor.getColumnIndex("name"));
		bean.tagId = cursor.getString(cursor.getColumnIndex("tag_id"));	
		bean.propType = cursor.getInt(cursor.getColumnIndex("prop_type"));
		bean.propId = cursor.getString(cursor.getColumnIndex("prop_id"));

		return bean;
	}
}
