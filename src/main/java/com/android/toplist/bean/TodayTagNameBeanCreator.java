/*
 * Rebuilds a TodayTagNameBean through its Parcel constructor and allocates TodayTagNameBean arrays
 * of the size the Parcel asks for.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class TodayTagNameBeanCreator implements Parcelable.Creator<TodayTagNameBean> {
    @Override
    public final TodayTagNameBean createFromParcel(Parcel source) {
        return new TodayTagNameBean(source);
    }

    @Override
    public final TodayTagNameBean[] newArray(int size) {
        return new TodayTagNameBean[size];
    }
}
