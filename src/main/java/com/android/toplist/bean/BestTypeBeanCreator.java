/*
 * Parcelable.Creator that rebuilds BestTypeBean from a Parcel through its Parcel constructor and
 * allocates BestTypeBean arrays of the requested size.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class BestTypeBeanCreator implements Parcelable.Creator<BestTypeBean> {
    @Override
    public final BestTypeBean createFromParcel(Parcel source) {
        return new BestTypeBean(source);
    }

    @Override
    public final BestTypeBean[] newArray(int size) {
        return new BestTypeBean[size];
    }
}
