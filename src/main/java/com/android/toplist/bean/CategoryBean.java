/*
 * Combines a nested CategoryDescBean from the JSON "index" key with a list of ProductBean from
 * "list". It copies both through a Parcel, the descriptor first and the list second.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryBean implements Parcelable, ICursorCreator {
	static {
		new CategoryBean();
	}

	@SerializedName("index")
	public CategoryDescBean categoryDesc;
	
	@SerializedName("list")
    public ArrayList<ProductBean> products;
	
	public CategoryBean(){
		
	}
	
	public CategoryBean(Parcel src){
		// readParcelable reads the class name stored by writeParcelable and resolves it with the
		// given class loader. A null descriptor that was written comes back as null.
		categoryDesc = src.readParcelable(CategoryDescBean.class.getClassLoader());
		products = src.readArrayList(ProductBean.class.getClassLoader());
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString(){
		// Prints the descriptor's own toString and then the list's, so it shows every field of
		// both.
		return (categoryDesc +" "+ products);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(categoryDesc, flags);
		dest.writeList(products);
	}
	
	@Override
	public final Object fromCursor(Cursor cur) {
		return null;
	}

	public static final Parcelable.Creator<CategoryBean> CREATOR = 
			new CategoryBeanCreator();

}
