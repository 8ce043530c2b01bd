/*
 * Rebuilds a TodayBean through its Parcel constructor and allocates TodayBean arrays of the
 * requested size.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class TodayBeanCreator implements Parcelable.Creator<TodayBean> {
    @Override
    public final TodayBean createFromParcel(Parcel source) {
        return new TodayBean(source);
    }

    @Override
    public final TodayBean[] newArray(int size) {
        return new TodayBean[size];
    }
}
