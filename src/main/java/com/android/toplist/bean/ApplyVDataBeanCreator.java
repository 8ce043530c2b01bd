/*
 * Unmarshals ApplyVDataBean by passing the source Parcel to its Parcel constructor; newArray
 * returns an array with size slots, all null.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ApplyVDataBeanCreator implements Parcelable.Creator<ApplyVDataBean> {
    @Override
    public final ApplyVDataBean createFromParcel(Parcel source) {
        return new ApplyVDataBean(source);
    }

    @Override
    public final ApplyVDataBean[] newArray(int size) {
        return new ApplyVDataBean[size];
    }
}
