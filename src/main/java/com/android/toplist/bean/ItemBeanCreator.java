/*
 * Builds ItemBean objects from a Parcel through its Parcel constructor, and allocates ItemBean
 * arrays for Android's Parcelable machinery.
 */
package com.android.toplist.bean;

import android.os.Parcel;

final class ItemBeanCreator implements android.os.Parcelable.Creator<ItemBean> {
    @Override
    public final ItemBean createFromParcel(Parcel source) {
        return new ItemBean(source);
    }

    @Override
    public final ItemBean[] newArray(int size) {
        return new ItemBean[size];
    }
}
