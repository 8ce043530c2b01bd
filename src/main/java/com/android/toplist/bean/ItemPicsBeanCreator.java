/*
 * Builds ItemPicsBean objects from a Parcel through its Parcel constructor, and allocates
 * ItemPicsBean arrays of the requested size for unparceling.
 */
package com.android.toplist.bean;

import android.os.Parcel;

final class ItemPicsBeanCreator implements android.os.Parcelable.Creator<ItemPicsBean> {
    @Override
    public final ItemPicsBean createFromParcel(Parcel source) {
        return new ItemPicsBean(source);
    }

    @Override
    public final ItemPicsBean[] newArray(int size) {
        return new ItemPicsBean[size];
    }
}
