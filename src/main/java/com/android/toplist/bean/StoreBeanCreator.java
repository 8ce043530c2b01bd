/*
 * Rebuilds a StoreBean through its Parcel constructor and allocates StoreBean arrays of the
 * requested size.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class StoreBeanCreator implements Parcelable.Creator<StoreBean> {
    @Override
    public final StoreBean createFromParcel(Parcel source) {
        return new StoreBean(source);
    }

    @Override
    public final StoreBean[] newArray(int size) {
        return new StoreBean[size];
    }
}
