/*
 * Implements the Parcelable creator for ItemBrandLocPriceBean: each Parcel goes to the bean's
 * Parcel constructor, and newArray returns an empty typed array of the given size.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

// 必须定义
final class ItemBrandLocPriceBeanCreator implements Parcelable.Creator<ItemBrandLocPriceBean> {
    @Override
    public final ItemBrandLocPriceBean createFromParcel(Parcel source) {
        return new ItemBrandLocPriceBean(source);
    }

    @Override
    public final ItemBrandLocPriceBean[] newArray(int size) {
        return new ItemBrandLocPriceBean[size];
    }
}
