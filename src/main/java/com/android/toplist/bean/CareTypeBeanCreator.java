/*
 * Rebuilds CareTypeBean from a Parcel through its Parcel constructor; newArray gives a typed array
 * of the requested length.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CareTypeBeanCreator implements Parcelable.Creator<CareTypeBean> {
    @Override
    public final CareTypeBean createFromParcel(Parcel source) {
        return new CareTypeBean(source);
    }

    @Override
    public final CareTypeBean[] newArray(int size) {
        return new CareTypeBean[size];
    }
}
