/*
 * Parcelable.Creator for CareUncareDataBean: each createFromParcel call builds a new bean from the
 * Parcel's current read position, and newArray sizes a typed array.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CareUncareDataBeanCreator implements Parcelable.Creator<CareUncareDataBean> {
    @Override
    public final CareUncareDataBean createFromParcel(Parcel source) {
        return new CareUncareDataBean(source);
    }

    @Override
    public final CareUncareDataBean[] newArray(int size) {
        return new CareUncareDataBean[size];
    }
}
