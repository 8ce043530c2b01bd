/*
 * Builds ItemDataBean objects from a Parcel through its Parcel constructor, and allocates
 * ItemDataBean arrays of the requested size for unparceling.
 */
package com.android.toplist.bean;

import android.os.Parcel;

final class ItemDataBeanCreator implements android.os.Parcelable.Creator<ItemDataBean> {
    @Override
    public final ItemDataBean createFromParcel(Parcel source) {
        return new ItemDataBean(source);
    }

    @Override
    public final ItemDataBean[] newArray(int size) {
        return new ItemDataBean[size];
    }
}
